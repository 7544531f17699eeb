/*
 * Carries loan confirmation data: agreement links, amount limits and pace, bank cards, usage
 * options and rate entries. These are public strings, a string array and lists of inner
 * serializable classes, with no methods or checks.
 */
package com.selmenex.loan.model.bean;

import java.io.Serializable;
import java.util.List;

public class LoanConfirmDetail implements Serializable{
    public List<AgreeDocUrl> agreeDocUrlList;
    public String approvalAmount;
    // 可申请的最大金额
    public String maxApplyAmount;
    // 可申请的最小金额
    public String minApplyAmount;
    // 可申请的基数，用来判断滑动借款金额的跨度
    public String applyAmountPace;
    public class AgreeDocUrl implements Serializable {
        public String agreeDocuUrl;
        public String agreeDocuName;
        public String agreeDocuSeqence;
        public String bankName;
    }

    public List<BankCard> bankCards;
    public String loanCommitment;
    public String[] loanUsageDics;
    public List<RateInfo> rateInfos;

    /**
     * Like the other inner classes here, each instance keeps a reference to an enclosing
     * LoanConfirmDetail.
     */
    public class BankCard implements Serializable {
        public String bankCardNo;
        public String bankName;
        public String bankLogo;
        public String cardId;
    }

    public class RateInfo implements Serializable {
        public String riskLevel;
        public String termNum;
    }
}
