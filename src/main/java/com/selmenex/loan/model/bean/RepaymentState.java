package com.selmenex.loan.model.bean;

/**
 * 还款状态信息
 */

public class RepaymentState {
    /**
     * 还款中
     */
    public static final int REPAYMENT_PAYING = 0;
    /**
     * 已结清
     */
    public static final int REPAYMENT_PAYED = 1;
}
