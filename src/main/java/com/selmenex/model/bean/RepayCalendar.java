/*
 * Repayment reminder with a default title and description and optional start and end times stored
 * as Long.
 */
package com.selmenex.model.bean;

import java.io.Serializable;

public class RepayCalendar implements Serializable {

    public String title = "示例贷还款日提醒";
    public String description = "近期是您的【示例贷】还款日，请您记得及时还款，如已还款请忽略此提醒。";
    public Long starttime;
    public Long endtime;
}
