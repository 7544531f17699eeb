/*
 * Serializable data holder for account data with no logic of its own. It has public string fields,
 * a member-level item, two lists of entries that share one shape (name, icon, icon3, value, url,
 * typeCode), message and notice fields, one more nested item, and a set of typeCode string
 * constants. Callers read and write the fields directly.
 */
package com.selmenex.loan.model.bean;

import java.io.Serializable;
import java.util.List;

public class AccountInfo implements Serializable {
    public String username;
    public String realname;
    public String cert_identity;
    public String photo_url;

    public String myAdsBannerJumpUrl;
    public String myAdsBannerPic;

    public MemLevelItem memLevelItem;

    public List<VerticalItem> verticalItemList;

    public List<CrossItem> crossItemList;

    /**
     * Flags and counts are strings, so msgCount needs parsing before numeric use and stays null
     * until it is set.
     */
    public String msgFlag;

    public String msgCount;


    public String isOpenNotice;


    public MrqdItem mrqdItem;

    /**
     * The nested item types are non-static inner classes, so each instance keeps a reference to an
     * enclosing AccountInfo that Java serialization writes along with it, and they can only be
     * created through an AccountInfo instance.
     */
    public class MrqdItem implements Serializable {
        public String icon;
        public String icon3;
        public String name;
        public String url;
    }


    public class VerticalItem implements Serializable {
        public String vertical_name;
        public String vertical_icon;
        public String vertical_icon3;
        public String vertical_value;
        public String vertical_url;
        public String vertical_typeCode;
    }


    public class CrossItem implements Serializable {
        public String cross_name;
        public String cross_icon;
        public String cross_icon3;
        public String cross_value;
        public String cross_url;
        public String cross_typeCode;
    }

    public class MemLevelItem implements Serializable {
        public String memberImg;
        public String memberImg3x;
        public String memberLevel;
        public String memberLevelUrl;
        public String memberGradeSwitch;
    }




    /**
     * Fixed type code strings, each ending in 5; none of them is referenced inside this class.
     */
    public static final String typeCode_ABOUTUS = "ABOUTUS5";

    public static final String typeCode_COUPON = "COUPON5";

    public static final String typeCode_FEEDBACK = "FEEDBACK5";

    public static final String typeCode_HELPCENTER5 = "HELPCENTER5";

    public static final String typeCode_JIFEN = "JIFEN5";

    public static final String typeCode_MESSAGEINFO5 = "MESSAGEINFO5";

    public static final String typeCode_OWNLOAN = "OWNLOAN5";

    public static final String typeCode_RECEIVEITEM = "RECEIVEITEM5";

    public static final String typeCode_WECHATITEM = "WECHATITEM5";

}
