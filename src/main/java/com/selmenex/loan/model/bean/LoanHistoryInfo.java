package com.selmenex.loan.model.bean;

import java.io.Serializable;
import java.util.List;

public class LoanHistoryInfo implements Serializable {
	 public List<RepayLoanListVo> resultlist;//循环List
	 
	 /**
	  * Non-static inner class: serializing an entry also serializes the enclosing LoanHistoryInfo
	  * with its whole list.
	  */
	 public class RepayLoanListVo implements Serializable {
	     public String endDate;//截止时间
	     public String loanAmount;//借款总额(带有￥符号)
	     public String loanNumber;//借款编号
	     public String loanOrderNo;//订单号
	     public String lentTime;//借款时间
	     public String payStatus;//支付状态 ：已逾期/待还款，应显示红色字体，其他文字显示灰色字体
	     public String loanApplyTime;//申请时间	 已逾期显示  最晚还款日， 待还款、其他显示 申请
	     public String paidCapital;//已偿金额(带有￥符号)
	     public String payType;//产品类型
	     public String productName;
	 }
}
