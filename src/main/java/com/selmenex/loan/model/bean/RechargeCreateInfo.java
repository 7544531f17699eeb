/*
 * Public string fields for a recharge creation result; poundage and realityAmount stay text, and
 * the class is not Serializable.
 */
package com.selmenex.loan.model.bean;

/**
 * 新充值创建交易接口
 */

public class RechargeCreateInfo {

    public String status;
    public String msg;
    public String rechargeHtml;
    public String chargePaySerialNo;
    public String poundage;
    public String inRepay;
    public String url;
    public String realityAmount;
}
