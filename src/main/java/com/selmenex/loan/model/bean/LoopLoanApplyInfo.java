package com.selmenex.loan.model.bean;

import java.io.Serializable;

public class LoopLoanApplyInfo implements Serializable {
    public String isIdentity;//个人资料是否完善  Y完善 N否定
    public String url;//弹窗标题
    public String msgTitle;//弹窗标题
    public String msg;//弹窗提示语  json格式  换行传“\n”
    public String amount;//借款金额
    public String loanCheckHtml;// 借款协议链接
    public String pid;// 进件编码
    public String urlToJRAddress;//到金融地址
    public String cid;// cid
    public String vflag;//vflag
}
