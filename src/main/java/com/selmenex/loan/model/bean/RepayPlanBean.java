/*
 * Holds one loan order's id and status, plus its repayment plan rows. Each row is an inner-class
 * instance with a due date, loan number, total amount, status and interset, all kept as strings.
 */
package com.selmenex.loan.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 查询还款计划列表
 */

public class RepayPlanBean implements Serializable {

    public String loanOrderId;
    public String loanStatus;
    public List<RepayPlanListBean> repayPlanList;

    public class RepayPlanListBean implements Serializable {

        public String shouldpayDate;
        public String loanNumber;
        public String totalAmount;
        public String status;
        public String interset;
    }
}
