/*
 * Holder of status and message, two HTML strings, and a url with its title.
 */
package com.selmenex.loan.model.bean;

public class BindCardResultInfo {

    public String status;
    public String msg;

    public String changeBankCardHtml;
    public String changePhoneBankCardHtml;

    public String url;
    public String title;

}
