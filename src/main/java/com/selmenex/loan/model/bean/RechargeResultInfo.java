/*
 * Public string fields for a recharge result lookup; amount and poundage are text.
 */
package com.selmenex.loan.model.bean;

/**
 * 充值结果查询接口
 */

public class RechargeResultInfo {

    public String status;
    public String msg;
    public String chargePaySerialNo;
    public String amount;
    public String poundage;
}
