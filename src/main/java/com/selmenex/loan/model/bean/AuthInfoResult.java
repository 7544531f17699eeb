/*
 * Plain holder of status, message, random value and account HTML strings.
 */
package com.selmenex.loan.model.bean;


public class AuthInfoResult {
    public String status;
    public String mesage;
    public String random;
    public String authAccountHtml;
}
