/*
 * Serializable holder whose only data is the public orderUrl string.
 */
package com.selmenex.loan.model.bean;

import java.io.Serializable;

public class WordOrderInfo implements Serializable{

    public String orderUrl;//查看详情 href
}
