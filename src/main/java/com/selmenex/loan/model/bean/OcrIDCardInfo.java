/*
 * Holds fields read from an identity card by OCR: card number, validity period and real name. Each
 * is a private String with a plain getter and setter. Nothing checks the number's length or
 * format, so callers receive whatever was set, null included.
 */
package com.selmenex.loan.model.bean;

import java.io.Serializable;

public class OcrIDCardInfo implements Serializable {
    private String idCardNo;
    private String idenEfftTime;
    private String realName;

    public String getIdCardNo() {
        return idCardNo;
    }

    public String getIdenEfftTime() {
        return idenEfftTime;
    }

    public String getRealName() {
        return realName;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public void setIdenEfftTime(String idenEfftTime) {
        this.idenEfftTime = idenEfftTime;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }
}
