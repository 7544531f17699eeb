package com.selmenex.loan.model.bean;

import java.io.Serializable;

public class RepayResultInfo implements Serializable {
    public String result; // 还款结果 0000-提交成功 1111-提交失败（重试）9999-忙绿中
    public String msg; // 提示信息 如果status是9999的情况下有该信息
    public String title; // 界面文案
    public String productOverUrl; // 产品结束页面地址
    public String status; // 是否过期
    public String repaymentActUrl; // 网贷还款活动链接
    public String repayOverDesc; // 还款活动文案
    public String jiadaiAdUrl2x; //加贷广告图
    public String noRepaymentStatus; //点击查看详情
}
