/*
 * Holds a member's identity, phone and bank card details, plus a list of withholding agreement
 * documents, each with a URL, name and sequence string.
 */
package com.selmenex.loan.model.bean;

import java.io.Serializable;
import java.util.List;

public class MemberPersonInfo implements Serializable {
    public String realName;
    public String idNum;
    public String identity;
    public String mobile;
    public String bankCardNo;
    public String cardId;
    public String bankName;
    public String name;
    public String bankCode;
    public List<WithholdDocUrlList> withholdDocUrlList;

    public class WithholdDocUrlList implements Serializable {
        public String agreeDocuUrl;
        public String agreeDocuName;
        public String agreeDocuSeqence;
    }

}
