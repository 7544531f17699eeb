/*
 * Trial calculation shown before loan confirmation, with all amounts kept as unparsed strings.
 */
package com.selmenex.loan.model.bean;

import java.io.Serializable;

public class LoanConfirmTrialDetail implements Serializable {
    public String receivedAmount;//借款金额
    public String everySumAmount;//每期应还金额
    public String shouldRepaidRemark;//应还金额变动描述
    public String firstTwoSumAmount;//前期还款金额
}
