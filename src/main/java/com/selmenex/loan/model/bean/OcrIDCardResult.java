/*
 * Holds an ID card check result: message, tip and pass status strings.
 */
package com.selmenex.loan.model.bean;

import java.io.Serializable;

public class OcrIDCardResult implements Serializable{
    public String vertifyMessage;
    public String vertifyTip;
    public String vertifyStatus; //通过1   不通过0
}
