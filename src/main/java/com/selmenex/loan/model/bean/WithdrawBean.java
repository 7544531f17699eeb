package com.selmenex.loan.model.bean;

import java.io.Serializable;

/**
 * Description 提现中
 */
public class WithdrawBean implements Serializable{

    public String status;

    public String confirmUrl;// 按钮跳转的链接
    public String loanOrderNo;// 借据号
    public String msgTitle;// 消息 标题
    public String msgContent;// 消息 内容
    public String buttonTitle;// 消息 按钮
}
