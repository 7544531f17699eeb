package com.selmenex.loan.model.bean;

public class IdentityAuthInfo {
    public String step;//当前所处的身份步骤，// *实名认证第一步 0，*活体第一步  1，拍摄身份证人像照 2，拍摄身份证国徽照 3  ，添加紧急联系人  4，添加备用联系人  5，绑卡  6，紧急联系人，备用联系人、绑卡完成  7
    public String userName; //姓名

    public String idNumber;//身份证号
    public String isPolicePhoto;//是否允许上传芝麻

}
