/*
 * Result of confirming a loan: a withdrawal status plus a refusal reason and title.
 */
package com.selmenex.loan.model.bean;

import java.io.Serializable;

public class LoanConfirmResultInfo implements Serializable{
    public String withdrawStatus; //进件结果（审批结果通过与否）"Y"或"N"
    public String refuseMsg;//拒绝原因
    public String refuseTitle;//拒绝标题
}
