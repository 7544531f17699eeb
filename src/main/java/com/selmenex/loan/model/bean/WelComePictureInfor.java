/*
 * Extends BannerInfo with five private string properties, each reached only through a getter and
 * setter that store and return the value unchanged. No checks or conversions are made, so values
 * such as available or effectTime stay as the raw strings they were set to.
 */
package com.selmenex.loan.model.bean;

import com.selmenex.model.bean.BannerInfo;

public class WelComePictureInfor extends BannerInfo {
    private String imageURL;//正常的图片
    private String imageURLForward;//向前推的图片
    private String available;
    private String effectTime;
    private String isNewYearTime;
    /**
     * Unlike the other fields, this one is public and has no getter or setter, so callers read and
     * write it directly.
     */
    public String isAppList;       //是否是APP列表

    public String getAvailable() {
        return available;
    }

    public String getEffectTime() {
        return effectTime;
    }

    public String getImageURL() {
        return imageURL;
    }

    public String getImageURLForward() {
        return imageURLForward;
    }

    public String getIsNewYearTime() {
        return isNewYearTime;
    }

    public void setAvailable(String available) {
        this.available = available;
    }

    public void setEffectTime(String effectTime) {
        this.effectTime = effectTime;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public void setImageURLForward(String imageURLForward) {
        this.imageURLForward = imageURLForward;
    }

    public void setIsNewYearTime(String isNewYearTime) {
        this.isNewYearTime = isNewYearTime;
    }
}
