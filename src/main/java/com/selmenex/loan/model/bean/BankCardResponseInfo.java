/*
 * Serializable wrapper for a list of BankCardInfo entries; the list stays null until assigned.
 */
package com.selmenex.loan.model.bean;

import java.io.Serializable;
import java.util.List;

public class BankCardResponseInfo implements Serializable {

    public List<BankCardInfo> cardList;

}
