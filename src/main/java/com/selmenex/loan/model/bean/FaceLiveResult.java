/*
 * Holds a liveness check outcome: message, tip and status as public strings.
 */
package com.selmenex.loan.model.bean;

import java.io.Serializable;

public class FaceLiveResult implements Serializable{
    public String vertifyMessage;
    public String vertifyTip;
    public String vertifyStatus;
}
