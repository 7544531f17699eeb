package com.selmenex.loan.model.bean;

import java.io.Serializable;

/**
 * 我的->个人信息、个人消息 中的内部页面
 */
public class PersonalInfo implements Serializable {

    public String realName; // 真实姓名
    public String certIdentity; // 身份证号
    public String sex;     // 性别
    public String relationPhone;// 紧急联系人电话
}
