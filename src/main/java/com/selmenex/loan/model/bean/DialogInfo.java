/*
 * Gathers the content for pop-up dialogs and floating widgets: a red-packet link and image,
 * several banner slots, a pop-up list, a gift package, a timed coupon pop-up, and a title and
 * message. All fields are public and are read and written directly, with no accessors or checks.
 * Any object or list field left unset stays null.
 */
package com.selmenex.loan.model.bean;

import com.selmenex.model.bean.BannerInfo;

import java.util.List;

public class DialogInfo {

    public String luck_money_url;//红包跳转链接
    public String luck_money_image;//红包图片url
    public BannerInfo popUpFudai;//福袋点击的图片
    public BannerInfo popUpShoudai;//首贷点击的图片
    public String isPopUp;//0不弹浮层，1首贷，2复贷，3福袋
    public String isReloan;//0:首贷 其他:复贷

    public String button;//内容真实，暂时不包装

    //弹框广告相关
    public List<BannerInfo> popUpInfo;
    // 神策弹出特征类
    public BannerInfo mapShouNoCid;
    //抖音相关
    public BannerInfo douyinInfo;
    // 悬浮球相关
    public BannerInfo xuanfuInfo;
    //领礼券
    public GiftInfo giftInfo;
    //优惠券弹定时弹框
    public CouponRegistInfo couponRegistInfo;
    /**
     * CouponRegistInfo and GiftInfo are non-static inner classes, so their instances need an
     * enclosing DialogInfo.
     */
    public class CouponRegistInfo {
        public String showCouponRegist;
        public String upPic2x;
        public String downPic2x;
        public String amountEndTime;
    }
    public class GiftInfo {
        public String showGiftCoupon;// 是否展示toast
        public String giftNote;// 礼包说明语句
        public String giftName;// 礼包名称
        public String backgroudPic2x;// 礼包背景图
        public List<GiftListInfo> includeList;
        public String foregroundPic2x;// 礼包前景图
        public String closebuttonPic2x;// 关闭按钮

        public class GiftListInfo {
            public String worth;// 礼包内含优惠券价格
            public String title;// 标题
            public String endTime;// 截止日期
            public String middleinfoPic2x;// 优惠券背景图
        }
    }

    public String message;



    public String title;


}
