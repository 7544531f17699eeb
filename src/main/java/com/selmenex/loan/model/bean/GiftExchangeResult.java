/*
 * Result of a gift exchange: an error message, or the granted coupon's name, amount and end time.
 */
package com.selmenex.loan.model.bean;

import java.io.Serializable;

public class GiftExchangeResult implements Serializable{
    public String errorMsg;
    public Coupon couponInfo;
    public class Coupon implements Serializable{
        public String name;
        public String amount;
        public String endTime;
    }
}
