/*
 * Public string fields for the recharge SMS code step, carrying chargePaySerialNo and
 * chargePaySerialNoNew.
 */
package com.selmenex.loan.model.bean;

/**
 * 充值短信验证码接口
 */

public class RechargeMsgCodeInfo {

    public String status;
    public String msg;
    public String chargePaySerialNo;
    public String chargePaySerialNoNew;
}
