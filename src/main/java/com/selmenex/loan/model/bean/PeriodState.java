/*
 * Defines installment states as int constants, each built from the previous one.
 */
package com.selmenex.loan.model.bean;

/**
 * 还款信息页面分期状态：逾期1/应还2/应还却无需还3/已还4。
 * 应还和逾期只允许选中一个，最多全部状态可选择。
 */
public class PeriodState {
    public final static int PERIOD_OVERDUE=1;//逾期
    /**
     * Chained from the previous constant: 1+1=2, then 3 and 4. Changing PERIOD_OVERDUE shifts
     * every later code.
     */
    public final static int PERIOD_NEED_PAY=PERIOD_OVERDUE+1;//应还
    public final static int PERIOD_NO_NEED_PAYING=PERIOD_NEED_PAY+1;//应还却无需还
    public final static int PERIOD_PAYED=PERIOD_NO_NEED_PAYING+1;//已还
}
