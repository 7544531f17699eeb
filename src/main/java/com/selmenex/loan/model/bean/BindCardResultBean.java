/*
 * Serializable holder of a status plus message title, content and button title.
 */
package com.selmenex.loan.model.bean;

import java.io.Serializable;


public class BindCardResultBean implements Serializable {

    public String buttonTitle;
    public String msgContent;
    public String msgTitle;
    public String status;

}
