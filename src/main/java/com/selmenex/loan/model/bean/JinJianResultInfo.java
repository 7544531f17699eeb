package com.selmenex.loan.model.bean;

import java.io.Serializable;

/**
 *  @describe 金建进件 最终结果页
 **/
public class JinJianResultInfo implements Serializable {

    //进件结果（审批结果通过与否）
    // approve通过  review审核中  reject拒贷
    public String approvalStatus;
}
