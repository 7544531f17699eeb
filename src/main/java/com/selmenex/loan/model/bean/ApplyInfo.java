/*
 * Serializable holder for an error code, error message and node string.
 */
package com.selmenex.loan.model.bean;

import java.io.Serializable;

public class ApplyInfo implements Serializable {

    public String errorCode;

    public String errorMessage;

    public String node;

}
