/*
 * Groups a pending repayment query result as public fields: one BankCards object, a type string, a
 * list of Orders and a list of RepayTips. Each Orders row nests its own list of ToBeRepaidBills,
 * so bills are reached through their order. All four inner classes are non-static, so each
 * instance keeps a reference to its enclosing bean.
 */
package com.selmenex.loan.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 查询待还款订单
 */

public class RepaymentOrdersBean implements Serializable {

    public BankCards bankCards;
    public String type;
    public List<Orders> orders;
    public List<RepayTips> repayTips;


    /**
     * This Orders is a different type from RepaymentListOrdersBean.Orders, even though many field
     * names match, so values cannot be assigned between the two.
     */
    public class Orders implements Serializable {

        public String loanOrderNo;
        public String repayStatus;
        public String repayTitleText;
        public String allSumAmountText;
        public String currentBillDate;
        public String remainBillDays;
        public String productName;
        public String currentBillDateText;
        public String remainBillDaysText;
        public String billOverDueStatus;
        public List<ToBeRepaidBills> toBeRepaidBills;
    }

    public class BankCards implements Serializable {

        public String bankCode;
        public String bankLogo;
        public String idNum;
        public String bankBackgroundUrl;
        public String name;
        public String bankName;
        public String mobile;
        public String bankCardNo;
        public String cardId;//lg 还款用的的id,查询银行卡时返回
    }


    public class RepayTips implements Serializable {

        public String content;
        public String url;
    }

    public class ToBeRepaidBills implements Serializable {

        public String remainDaysText;
        public String loanNumber;
        public String repayDate;
        public String overdueDays;
        public String isOverdue;
        public String sumAmount;
        /**
         * The only boolean here; the other status values, such as isOverdue and billOverDueStatus,
         * are strings.
         */
        public boolean isChecked;
    }
}
