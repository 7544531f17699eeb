/*
 * Holds the repayment details returned by the server as strings, along with nested types for the
 * per-period rows and the cost details. Public fields are read directly, and the private ones go
 * through plain getters and setters. The amount helpers strip comma grouping before parsing to
 * double. If parsing fails or the value is missing, they log and return 0 rather than throw. This
 * lets a view do arithmetic on amounts without its own error handling.
 */
package com.selmenex.loan.model.bean;

import com.selmenex.utils.LogManager;
import com.selmenex.utils.kit.StringUtil;

import java.io.Serializable;
import java.util.List;

/**
 * 还款详情数据信息
 */
public class RepayDetailInfo implements Serializable {
    /*服务端返回参数*/

    public String isNewRepayment; // 1:老用户，按期还， 2：新用户，按笔还
    // /" 按期还"和"按笔还"降价版本信息
    public String currentCid; // 老用户：当前贷款周期，否则显示为"-"
    public String loanCycle; // 老用户：还款周期，否则显示为"-"
    public String loanDateTime; // 老用户：截止日期，否则显示为"-"
    public String overplusNum; // 老用户：剩余期数，否则显示为"-"
    public String jiadaiPid; // 老用户：加贷产品id，否则显示为"-"
    public String jiadaiAmount; // 老用户：加贷可借金额，否则显示为"-"
    public String jiadaiState; // 老用户：状态（0：可加贷，1：审核中，2：已有未提现加贷，3：在笔中，4）
    // 按笔还降价：
    public String canRepayNum; // 可还笔数
    public String preRepaymentDesc; // 提前还款提示
    public String isPreRepayment;// 是否可以提前还款(N:不可以;Y:可以)
    public String canUpdate; // N不可更改Y可更改
    /**
     * Private, unlike repayList; getResultList and setResultList pass the same list reference in
     * and out, so changes to a returned list change this object.
     */
    private List<ListItem> resultList;// 借款列表信息
    public List<PeriodListItemInfo> repayList; // 降价版本-》 还款期数列表
    public String shouldRepayAmount; //降价版本-》 共应还金额
    public String lid;// 当前借款列id
    private String rate;// 当前借款利率
    public String balance;// 账户可用余额
    /**
     * Parsed by getAccountBalanceA; balanceB is parsed by getAccountBalanceB in the same way.
     */
    public String balanceA;// 在法大大注册的可用余额，换线后此字段删除，需使用balance
    public String balanceB;// 未在法大大注册的可用余额，换线后此字段删除
    private String needCapitalTotal;// 现应还款总额
    private String loanAmount; // 借贷金额
    public String payedNotCapitalTotal;// 已还款但未还的本金总额
    public String amount; // 借款金额
    public String rechargeRoute; // 充值通道
    /**
     * Differs from the public loanCycle field only in letter case; they are distinct fields, and
     * only this one has accessors.
     */
    private String loancycle;// 贷款期数
    private String pName;// 产品名称

    /*客户端自己添加的*/
    public class PeriodListItemInfo implements Serializable {
        /**
         * Each new instance starts as "1", so rows count as selected until something sets them to
         * "0".
         */
        public String isSelect = "1"; // "1":选中（默认选中），0:没选中
        public String indexsOfloanCycle; // 当前第几期
        public String currentIndex; // 当前总期数
        public String shouldTime;// 应还日期
        public String shouldTotals;// 当期应还总额
        public String repayState; // 0：未还款 1：逾期未还 2：已还款  老版本“按期还”的UI
        public String repayStateDesc; // 0.未还款 1.逾期未还 2.已还清 3.展期 降价版
        public String rechargeRoute; // 当期充值通道
        public List<CostDetailInfo> repayCostDetailList;

        /**
         * Goes through getShouldTotals, so a null or empty value becomes "0.00" and parses to 0.0.
         * "1,234.50" loses its comma and becomes 1234.5. Text such as "abc" throws
         * NumberFormatException, which is caught and logged, and the method returns 0.
         */
        public double getShouldTotalsDouble() {
            try {
                return Double.valueOf(getShouldTotals().replaceAll(",", ""));
            } catch (Exception e) {
                LogManager.log("shouldTotals is Not Double!");
            }
            return 0;
        }

        /**
         * Returns the raw string unchanged, commas included, whenever StringUtil.isEmptyOrNull
         * does not report it as empty or null. The display text can therefore differ from the
         * parsed value.
         */
        public String getShouldTotals() {
            if (StringUtil.isEmptyOrNull(shouldTotals)) {
                return "0.00";
            } else {
                return shouldTotals;
            }
        }
    }

    /**
     * A name/value pair; a period row holds a list of these in repayCostDetailList.
     */
    public class CostDetailInfo implements Serializable {
        public String param_name;
        public String param_value;
    }

    public class ListItem implements Serializable {
        private String indexsOfloanCycle; // 当前期数
        private String shouldTime;// 应还日期"
        private String state;// 该期还款状态:0.还款中1.正常还款结清2.展期结清3.展期未还款结清(不显示还款按钮)
        private String shouldTotals;// 当期应还总额

        public String getIndexsOfloanCycle() {
            return indexsOfloanCycle;
        }

        public void setIndexsOfloanCycle(String indexsOfloanCycle) {
            this.indexsOfloanCycle = indexsOfloanCycle;
        }

        public String getShouldTime() {
            return shouldTime;
        }

        public void setShouldTime(String shouldTime) {
            this.shouldTime = shouldTime;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getShouldTotals() {
            return shouldTotals;
        }

        public void setShouldTotals(String shouldTotals) {
            this.shouldTotals = shouldTotals;
        }

    }

    /**
     * A null balance throws NullPointerException inside the try. The catch takes any Exception, so
     * null also logs and returns 0. For example, "12,000.00" becomes 12000.0.
     */
    public double getAccountBalance() {
        try {
            return Double.valueOf(balance.replaceAll(",", ""));
        } catch (Exception e) {
            LogManager.log("PreactinfoInfo.balance is Not Double!");
        }
        return 0;
    }

    public String getRate() {
        return rate;
    }

    /**
     * Same parsing as getAccountBalance, but on balanceA. All three balance helpers log the same
     * message, so the log alone does not show which field failed.
     */
    public double getAccountBalanceA() {
        try {
            return Double.valueOf(balanceA.replaceAll(",", ""));
        } catch (Exception e) {
            LogManager.log("PreactinfoInfo.balance is Not Double!");
        }
        return 0;
    }

    /**
     * Same parsing on balanceB; a null or non-numeric value gives 0.
     */
    public double getAccountBalanceB() {
        try {
            return Double.valueOf(balanceB.replaceAll(",", ""));
        } catch (Exception e) {
            LogManager.log("PreactinfoInfo.balance is Not Double!");
        }
        return 0;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getLoanAmount() {
        return loanAmount;
    }

    public void setLoanAmount(String loanAmount) {
        this.loanAmount = loanAmount;
    }

    public String getNeedCapitalTotal() {
        return needCapitalTotal;
    }

    public void setNeedCapitalTotal(String needCapitalTotal) {
        this.needCapitalTotal = needCapitalTotal;
    }

    public String getPayedNotCapitalTotal() {
        return payedNotCapitalTotal;
    }

    public void setPayedNotCapitalTotal(String payedNotCapitalTotal) {
        this.payedNotCapitalTotal = payedNotCapitalTotal;
    }

    public List<ListItem> getResultList() {
        return resultList;
    }

    public void setResultList(List<ListItem> resultList) {
        this.resultList = resultList;
    }

    public String getLoancycle() {
        return loancycle;
    }

    public void setLoancycle(String loancycle) {
        this.loancycle = loancycle;
    }

    public String getpName() {
        return pName;
    }

    public void setpName(String pName) {
        this.pName = pName;
    }


}
