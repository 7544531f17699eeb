/*
 * Holds repayment data as public string fields plus lists of inner row types: Bills_reslut rows in
 * resultList, LoanList rows in both loanList and loanListJR, CouponsList rows and LoanShortListMap
 * rows. Amounts are text that may contain comma separators. The double getters strip the commas
 * and parse, and they log and fall back to 0 when the value is null or cannot be parsed.
 * Bills_reslut first substitutes "0.00" for a blank total, so only text that is present but
 * malformed reaches its logging path.
 */
package com.selmenex.loan.model.bean;

import com.selmenex.utils.LogManager;
import com.selmenex.utils.kit.StringUtil;

import java.io.Serializable;
import java.util.List;

/**
 * 还款数据信息
 */
public class RepayMentInfo implements Serializable {
    /*服务端返回参数*/
    public String pid; // 产品id
    public String needCapitalTotal;// 现应还款总额
    public String shouldNum; // 本期应还笔数
    public String overplusNum; // 剩余期数
    public String canRepayNum; // 可还笔数
    /**
     * Each row carries its own shouldTotals, which the Bills_reslut helpers parse separately from
     * needCapitalTotal.
     */
    public List<Bills_reslut> resultList;// 笔数列表信息
    public String lid;// 当前借款id
    public String cid;// 当前借款周期id
    public String desc; // 提示语句
    public String balance;// 账户可用余额(合并移线)
    public String balanceA;// 在法大大注册的可用余额，换线后此字段删除，需使用balance
    public String balanceB;// 未在法大大注册的可用余额，换线后此字段删除
    public String isOverdue;// N.未逾期Y.已逾期D.部分逾期(展期变更适用)
    public String currentDate;// 逾期前当期本期使用
    public String overplusCurrentDate;// 逾期前剩余天数当期使用
    public String jiadaiPid; // 老用户：加贷产品id，否则显示为"-"
    public String jiadaiShowState; // 老用户：状态（0:把加贷按钮灰掉，1:点击加贷时提示系统错误，请稍后仕,2:正常逻辑）
    public List<LoanShortListMap> loanShortListMap; // 债权角标(未标注逾期)
    public String hasDelayRepayVip; // 是否有 延迟扣款VIP（lg端返回)
    //还款状态（借款状态逾期,展期,债权需要显示多笔还款页面）0 已结清,1已到期,2逾期,3展期,4债权
    public String repaymentStatus;
    //还款按钮文案
    public String repaymentBtn;
    //还款描述
    public String repaymentDesc;
    //还款描述跳转URL(为空不显示跳转箭头)
    public String repaymentDescUrl;
    //还款信息展示头
    public String repaymenteTitle;
    //正常借款列表对应页面文案(从还款信息里取值)
    public String repaymentMessage;
    //是="线上"，否="线下"
    public String isGoToKF;
    public String urlToKFAddress;//头部跳转地址
    //是="线上"，否="线下"
    public String isGoToJR;
    public String urlToJRAddress;//头部跳转地址
    public String isArbitratePopUp;//是:当接口返回 指定code 弹框,否:不弹框
    /**
     * loanList and loanListJR share the LoanList row type, so the same code can read either list.
     */
    public List<LoanList> loanList; // 借款列表（老版本）
    public List<LoanList> loanListJR;
    public String rechargeRoute; // 当期充值通道
    public List<CouponsList> repaymentListCoupons;// 优惠券信息
    public String isPreRepayment;// 是否可以提前还款(N:不可以;Y:可以)
    public String preRepaymentDesc;// 不能提前还款描述
    public String canUpdate; // N不可更改Y可更改
    public String showRepayJumpUrl;// 还款详情入口跳转路径（原生or中间页）
    public String showRepayPic;//jpg格式图片地址

    /*客户端自己添加的*/

    public double getShouldTotalsDouble() {
        // Parses needCapitalTotal with its commas removed, e.g. "1,250.00" becomes 1250.0. A null
        // value throws inside the try and ends as 0, as does text such as "--".
        try {
            return Double.valueOf(needCapitalTotal.replaceAll(",", ""));
        } catch (Exception e) {
            LogManager.log("shouldTotals is Not Double!");
        }
        // A zero result cannot be told apart from a real zero total; only the log records the
        // failure.
        return 0;
    }

    public double getAccountBalance() {
        try {
            // Same pattern for balance: commas are stripped, and a null or malformed value is
            // logged and returned as 0.
            return Double.valueOf(balance.replaceAll(",", ""));
        } catch (Exception e) {
            LogManager.log("PreactinfoInfo.balance is Not Double!");
        }
        return 0;
    }

    /**
     * Parses balanceA the same way as getAccountBalance, returning 0 when it is missing or
     * malformed.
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
     * Same parsing and fallback to 0 for balanceB.
     */
    public double getAccountBalanceB() {
        try {
            return Double.valueOf(balanceB.replaceAll(",", ""));
        } catch (Exception e) {
            LogManager.log("PreactinfoInfo.balance is Not Double!");
        }
        return 0;
    }

    /**
     * Row type of resultList; selected is a boolean kept on the row, unlike the string state
     * fields beside it.
     */
    public class Bills_reslut implements Serializable {
        public String indexsOfloanCycle; // 第几期
        public String shouldTime;// 应还日期"
        public String shouldTotals;// 当期应还总额
        public String currentIndex; // 总期数
        public String repayState; // 0：未还款 1：逾期未还 2：已还款  老版本“按期还”的UI
        public String repayStateDesc; // 0.未还款 1.逾期未还 2.已还清 3.展期 降价版
        public String rechargeRoute; // 当期充值通道
        public String overCurrentDateDesc; // 应根描述
        public boolean selected;

        public String getShouldTotals() {
            // Blank or null totals become "0.00", so getShouldTotalsDouble receives a parsable
            // value and returns 0.0 without logging.
            if (StringUtil.isEmptyOrNull(shouldTotals)) {
                return "0.00";
            } else {
                return shouldTotals;
            }
        }

        public double getShouldTotalsDouble() {
            try {
                // Goes through getShouldTotals rather than the field: null gives "0.00" and then
                // 0.0, while "1,000" gives 1000.0.
                return Double.valueOf(getShouldTotals().replaceAll(",", ""));
            } catch (Exception e) {
                LogManager.log("shouldTotals is Not Double!");
            }
            return 0;
        }
    }

    /**
     * 普通借款信息
     */
    public class LoanList implements Serializable {
        /**
         * Every LoanList field is text, including indexTotal and the day counts, so any arithmetic
         * on them needs parsing first.
         */
        public String indexTotal;// 期数
        public String shouldTime;// 应还日期
        public String needCapitalTotal;// 现应还款总额，推荐使用,已扣除逾期服务费
        public String shouldNum; // 本期应还笔数
        public String lid;// 当前借款id
        public String loanAmount;//借款金额
        public String pid;// 产品id
        public String name;// 产品名字(还款详情标题)
        public String currentDate; // 返回当期天数（整数），根据每月天数计算，一般为30天，2月份为28天，每月天数返回后端决定；
        public String overplusCurrentDate; // #剩余天数当期使用，在逾期以后不加1，由于UI标签问题
        public String isOverdue; // #1：LG端未逾期0：LG端逾期2：中风仪逾期
        public String urlToJRAddress;//借款列表中跳转至还款详情的跳转地址（中风控那边用，根据userToken获取）
    }

    //优惠券信息
    public class CouponsList implements Serializable {
        /**
         * All coupon values are strings, including isCheck and couponsAmount, so numeric use
         * requires parsing.
         */
        public String couponsType; // 选中(3:,2:)
        public String isCheck; //是否可用(1,0)
        public String couponsNewName; //优惠券名称
        public String couponsAmount; //金额或利率
        public String endTime;
        public String useNote;
        public String couponsId;
    }

    /**
     * 债权角标(未标注逾期)
     */
    public class LoanShortListMap implements Serializable {
        //借款id(表明选中还款的借款id)
        public String lid;
        //产品id(展示产品图片)
        public String pid;
        //产品名称
        public String name;
        //是否选中
        public String isCheck;
    }

}
