package com.selmenex.loan.model.bean;

import java.io.Serializable;
import java.util.List;

public class LoopLoanHistoryInfo implements Serializable {
    public List<LoanList> loanList;//还款及放款信息
    public String payCard;//收款银行卡,“XX银行 尾号XXXX”
    public String payCardDesc;//收款描述（过几个工作日到账)
    public String repayCard;//还款银行卡,“XX银行 尾号XXXX”
    public String repayCardDesc;//还款描述（每月XX日自动还款）
    public String amount;//总额,已还款为0时文案不展示
    public String loanCycle;//借款周期

    public class LoanList implements Serializable {
        public String title;//时间
        public String lid;//借款订单号
        public String loanAmount;//借款金额
        public String time;//时间  2016-6-15
    }
}
