/*
 * One fee row: a public title string paired with its amount string.
 */
package com.selmenex.loan.model.bean;

import java.io.Serializable;

/**
 * 还款费用信息
 * （逾期服务费，逾期恢复服务费，滞纳金，逾期天数，展期服务费，展期天数）
 */

public class RepaymentFeeBean implements Serializable {

    public String title;
    public String amount;
}
