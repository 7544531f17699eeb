/*
 * Holds member center data: the user's name and photo, a currency with its icons and link, and a
 * lottery link, image and switch. It also holds the member grade and two link lists, one for
 * ordinary perks and one for exclusive perks. All fields are public, with no accessors.
 */
package com.selmenex.loan.model.bean;

import java.util.List;

public class MemberCenterInfo {
    public Currency currency; //乐币

    public String realname; //真实姓名
    public String photo_url;//用户头像
    public String currencyPrizeUrl;//乐币抽奖跳转链接
    public String currencyPrizeImg;//乐币抽奖按钮图片
    public String currencyPrizeSwitch;//乐币抽奖开关
    public MemGrade memGrade;//会员等级
    public String moreUrl;//会员中心直达优惠
    public List<GealInfoList> gealInfoList;//普通会员跳转链接
    public List<SpecialGealInfoList> specialGealInfoList;//会员尊享跳转链接

    /**
     * The two list entry classes are static, so they can be built without a MemberCenterInfo.
     * Currency and MemGrade are inner classes and cannot.
     */
    public static class GealInfoList {
        public String name;
        public String icon;
        public String url;
        public String status;
    }

    public static class SpecialGealInfoList {
        public String name;
        public String icon;
        public String url;
        public String cornermark;
        public String gealInfo;
    }

    public class Currency {
        public String name;
        public String value;
        public String icon;
        public String icon3;
        public String url;
    }

    public class MemGrade {
        public String gradeName;
        public String memberImg;
        public String memberLevelUrl;
        public String memberLevel;
    }
}
