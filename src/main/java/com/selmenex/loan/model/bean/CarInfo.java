/*
 * Car record holding an id, a brand, a success flag as text, and two lists of key, status and
 * value string triples, one for total amounts and one for monthly amounts.
 */
package com.selmenex.loan.model.bean;

import java.util.List;


public class CarInfo {

    public String id;
    public String brand;
    public String isSuccess;
    public List<AmountValue> amountValue;
    public List<MontyAmountValue> montyAmountValue;

    /**
     * Non-static inner class, so each instance is bound to an enclosing CarInfo and must be
     * created through one.
     */
    public class AmountValue {
        public String carTotalMoneyKey;
        public String carTotalMoneyStatus;
        public String carTotalMoneyValue;
    }

    /**
     * Same key, status and value shape as AmountValue, but a separate type, so one list cannot
     * hold the other's entries.
     */
    public class MontyAmountValue {
        public String carMonthMoneyKey;
        public String carMonthMoneyStatus;
        public String carMonthMoneyValue;
    }
}
