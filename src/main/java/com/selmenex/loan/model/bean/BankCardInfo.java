/*
 * Serializable bank card entry whose public fields are read and written directly, with no accessor
 * logic.
 */
package com.selmenex.loan.model.bean;

import java.io.Serializable;

public class BankCardInfo implements Serializable {

    /**
     * The only numeric field; it starts at 0 when never assigned, while every String field starts
     * null.
     */
    public int defaultCard;
    public String cardId;
    public String bankCode;
    public String bankName;
    public String bankLogo;
    public String name;
    public String idNum;
    public String bankCardNo;
    public String mobile;
    public String bankBackLogoUrl;
    public String bankBackgroundUrl;
}
