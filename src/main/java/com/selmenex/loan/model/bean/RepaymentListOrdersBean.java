/*
 * Wraps a list of Orders rows, each made of public display strings such as titles, amounts, dates
 * and a repayUrl. Orders is a non-static inner class, so each row references its enclosing bean.
 */
package com.selmenex.loan.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 本期的数据类
 */

public class RepaymentListOrdersBean implements Serializable {


    public List<Orders> orders;


    public class Orders implements Serializable {

        public String repayStatus;
        public String loanOrderNo;
        public String repayTitleText;
        public String allSumAmountText;
        public String currentBillDateText;
        public String productName;
        public String remainBillDaysText;
        public String billOverDueStatus;//1逾期，0未逾期
        public String repayUrl;
    }
}
