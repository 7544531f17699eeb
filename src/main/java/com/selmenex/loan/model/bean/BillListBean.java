/*
 * Serializable bill summary: totals and loan count held as strings, plus a list of
 * RepaymentOrderBean entries.
 */
package com.selmenex.loan.model.bean;

import java.io.Serializable;
import java.util.List;


public class BillListBean implements Serializable {
    public String allSumAmount;
    public String loanNums;
    public String remainSumAmount;
    public List<RepaymentOrderBean> bills;
}
