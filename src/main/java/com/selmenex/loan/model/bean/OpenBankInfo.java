package com.selmenex.loan.model.bean;

/**
 *  @describe 金建选择银行流程入口开通银行卡信息
 **/
public class OpenBankInfo {
    public String bankName; //银行名
    public String bankId; //银行id
    public String quota; //额度
    public String bankIcon; //logo
}
