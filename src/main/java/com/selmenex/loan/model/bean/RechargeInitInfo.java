/*
 * Public string fields for recharge setup, including balance as text.
 */
package com.selmenex.loan.model.bean;

/**
 * 新充值初始化接口
 */

public class RechargeInitInfo {

    public String status;
    public String msg;
    public String balance;
    public String certIdentity;
}
