package com.selmenex.loan.model.bean;

import java.io.Serializable;

/**
 *  @describe 金建 进件信息Model
 **/
public class JinjianApplyInfo implements Serializable {


    public String H5Url;//'进件结果（审批结果通过与否）'，
    public String isCompletedCustomerInfo;//'是否完善了链接人信息。Y：完善  N：未完善。'，
    public String TXL;//'是否完善链讯录信息。Y：完善  N：未完善。'，
    public String PERS_INF;//'个人信息是否完善。Y：完善  N：未完善。'
    public String status; //"-1":已经进行中，复贷，借款利率为12%  "0": 首贷 )
    public String pid;//产品pid
    public String cid;//产品code
    public String isIdentity;// 个人资料完善 Y完善 N否定 区分老客首贷
    public String isCompleteCard;//是否完善绑卡信息
    public String isCompletedCustomerTXL;//是否完善链讯录信息。Y：完善  N：未完善。
    public String refuseRule2x;//被拒时
    public String refuseRuleMessage;//拒绝规则
    public String statusRule;//进件结果状态//1成功// 2审核中3拒绝// 4信息与系统不一致
    public String message;//提示语，内容为空则表示产品出于保护中。
    public String infoH5;//提示H5链接地址
    public String messageTitle;//头部提示 红色字标题
    public String reduceAmountFirst;//首贷档减少金额  eg:800
    public String reduceAmountSecond;//复贷档减少金额  eg:800
    public String isGoToJR;// is到金融还是原生  Y跳转到金融  N原生
    public String urlToJRAddress;//到金融地址
}
