/*
 * Reads the remote_request_setting XML resource and turns each item element into a RequestInfo,
 * returning them in a map keyed by each item's key attribute. The parser walks events from the
 * start of the document to its end and acts only on start tags named item; any attribute left out
 * falls back to a fixed default. A parse or read error is logged and ends the walk, so the caller
 * gets whatever entries were built before it.
 */
package com.selmenex.network.config;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.selmenex.moduleloancommon.R;
import com.selmenex.utils.LogManager;

import java.io.IOException;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParserException;

/**
 * 解析http请求配置文件
 */
public class ConfigXMLParser {

    /**
     * 解析xml文件
     */
    public static HashMap<String, RequestInfo> parseRequestInfos(Context context) {
        // 得到xml
        XmlResourceParser xmlParser = context.getResources().getXml(R.xml.remote_request_setting);
        HashMap<String, RequestInfo> requestInfoHashMap = new HashMap<>();

        try {
            // next() runs at the bottom of the loop, so the first event checked is the document
            // start; every START_TAG not named item, the root element included, is passed over.
            while (xmlParser.getEventType() != XmlResourceParser.END_DOCUMENT) {
                if (xmlParser.getEventType() == XmlResourceParser.START_TAG) {
                    String tagName = xmlParser.getName();
                    if (tagName.equals("item")) {
                        RequestInfo requestInfo = new RequestInfo();
                        String key = xmlParser.getAttributeValue(null, "key");
                        requestInfo.setKey(key);
                        requestInfo.setUrl(xmlParser.getAttributeValue(null, "url"));
                        requestInfo.setRequestType(xmlParser.getAttributeValue(null, "requestType"));
                        String contentType = xmlParser.getAttributeValue(null, "contentType");
                        // A missing or empty contentType becomes "json", so every stored entry has
                        // a non-null content type.
                        if (contentType == null || "".equals(contentType)) {
                            contentType = "json";
                        }
                        requestInfo.setContentType(contentType);
                        // The boolean and int attribute getters return the given default when the
                        // attribute is absent, e.g. an item without isNeedCache gets false and one
                        // without timeToLive gets 20.
                        requestInfo.setAddNormParam(xmlParser.getAttributeBooleanValue(null, "isAddNormParam", true));
                        requestInfo.setCheckSign(xmlParser.getAttributeBooleanValue(null, "isCheckSign", true));
                        requestInfo.setWithTime(xmlParser.getAttributeBooleanValue(null, "isWithTime", true));
                        requestInfo.setResultInfoName(xmlParser.getAttributeValue(null, "resultInfoName"));
                        requestInfo.setNoneRespons(xmlParser.getAttributeBooleanValue(null, "isNoneRespons", false));
                        requestInfo.setNeedUid(xmlParser.getAttributeBooleanValue(null, "isNeedUid", false));
                        requestInfo.setNeedGZIPBack(xmlParser.getAttributeBooleanValue(null, "isNeedGZIPBack", true));
                        requestInfo.setNeedCache(xmlParser.getAttributeBooleanValue(null, "isNeedCache", false));
                        requestInfo.setTimeToLive(xmlParser.getAttributeIntValue(null, "timeToLive", 20));
                        requestInfo.setSoftTimeToLive(xmlParser.getAttributeIntValue(null, "softTimeToLive", 20));
                        // A later item with the same key replaces the earlier one, and an item
                        // with no key attribute is stored under the null key, which HashMap
                        // allows.
                        requestInfoHashMap.put(key, requestInfo);
                    }
                }

                xmlParser.next();
            }
        } catch (XmlPullParserException e) {
            LogManager.error(e.getMessage());
        } catch (IOException e) {
            LogManager.error(e.getMessage());
        }
        return requestInfoHashMap;
    }
}
