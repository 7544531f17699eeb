/*
 * Holds one banner ad: an image address and the link opened when it is tapped.
 */
package com.selmenex.loan.model.bean;

import java.io.Serializable;

public class MyAdsBanner implements Serializable {

    //pic：图片地址类型：String
    public String myAdsBannerPic;

    //jumpUrl：点击后跳转至的活动地址类型：Stirng
    public String myAdsBannerJumpUrl;
}
