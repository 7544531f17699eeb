/*
 * Mutable holder for one configured request, filled in attribute by attribute by ConfigXMLParser
 * and read back through its getters. Fields keep Java defaults (null, false, 0) until a setter
 * runs, so an instance not built by the parser has no content type and zero lifetimes.
 */
package com.selmenex.network.config;

/**
 * 请求的属性信息
 */
public class RequestInfo {


    /**
     * Names the request; ConfigXMLParser uses the same value as the map key, so it is how an entry
     * is looked up.
     */
    private String key;
    private boolean needGZIPBack;
    private boolean checkSign;
    private String contentType;
    private boolean noneRespons;
    /**
     * Both lifetimes come from the item's timeToLive and softTimeToLive attributes, each set to 20
     * by the parser when the attribute is missing.
     */
    private int timeToLive;
    private int softTimeToLive;
    /**
     * The parser sets needCache to false when the XML omits it, unlike needGZIPBack and checkSign,
     * which it sets to true.
     */
    private boolean needCache;

    public boolean isNoneRespons() {
        return noneRespons;
    }

    public void setNoneRespons(boolean noneRespons) {
        this.noneRespons = noneRespons;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public boolean isNeedGZIPBack() {
        return needGZIPBack;
    }


    public void setNeedGZIPBack(boolean needGZIPBack) {
        this.needGZIPBack = needGZIPBack;
    }


    public boolean isCheckSign() {
        return checkSign;
    }


    public void setCheckSign(boolean checkSign) {
        this.checkSign = checkSign;
    }

    public void setResultInfoName(String resultInfoName) {
        
    }

    public void setUrl(String url) {
        
    }

    public void setTimeToLive(int timeToLive) {
        this.timeToLive = timeToLive;
    }

    public void setSoftTimeToLive(int softTimeToLive) {
        this.softTimeToLive = softTimeToLive;
    }

    public void setRequestType(String requestTypeValue) {
        
    }

    public void setNeedUid(boolean needUid) {
        
    }

    public void setAddNormParam(boolean addNormParamValue) {
        
    }

    public void setWithTime(boolean withTimeValue) {
        
    }

    public int getSoftTimeToLive() {
        return softTimeToLive;
    }

    public int getTimeToLive() {
        return timeToLive;
    }

    public boolean isNeedCache() {
        return needCache;
    }

    public void setNeedCache(boolean needCache) {
        this.needCache = needCache;
    }
}
