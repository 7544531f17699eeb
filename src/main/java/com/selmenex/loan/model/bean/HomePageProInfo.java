/*
 * Holds home page loan data as public String fields, with agreement documents in a list of the
 * inner AgreeDocUrlList class; it has no methods, so callers set and read the fields directly.
 */
package com.selmenex.loan.model.bean;

import java.io.Serializable;
import java.util.List;

public class HomePageProInfo implements Serializable {

    public String loanOrderNo;//订单编号，目前只在vip才会返回
    public String currentRepayAmount;//当前待还总金额（没有待还显示0）
    public String maxApplyAmount; //最大可申请金额
    public String minApplyAmount; //最小可申请金额
    public String preApplyAmount; //最大可申请减去最小可申请之间的数字
    public String approveAmount;  //当前额度
    public String isAuthorization; //授权码是否需要显示
    public String needRedirectToLogin; //NO:非vip，不需要跳转至登录页面;Y/其他,需要跳转到登录页面
    public String helpCenterUrl;//帮助中心
    public String productIntroduceUrl;//产品介绍产品code
    public String homeLoanType;    //首页展示课切换的form入口
    public String repayUrl;//跳转还款的链接
    public List<AgreeDocUrlList> agreeDocUrlList;//授权书
    public String applyAmountPace;//金额阶梯

    /**
     * This is a non-static inner class, so serializing one of its instances also serializes the
     * enclosing HomePageProInfo it refers to.
     */
    public class AgreeDocUrlList implements Serializable {
        public String agreeDocuName;//协议名称
        public String agreeDocuUrl;//协议URL
        public String agreeDocuSeqence;//排序
    }

}
