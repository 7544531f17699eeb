package com.selmenex.loan.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 还款借据信息
 */
public class RepaymentOrderBean implements Serializable {

    public String loanNumber;
    /**
     * 0 还款中
     * 1 已结清
     * 2 逾期
     * 3 展期
     * 4 债权
     */
    public int status;

    public String statusText;
    public String sumAmount;
    public String repayDate;
    public String isOverdue;//逾期状态 0 未逾期 1 逾期
    public List<RepaymentFeeBean> fees;

}
