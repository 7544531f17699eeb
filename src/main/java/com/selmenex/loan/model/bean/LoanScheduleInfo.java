/*
 * Describes an active loan's schedule: amount and cycle, the payout card with its description and
 * icon, and the repayment type and card with their description and icon. It also holds the amount
 * due, product type, merge flag, process id, confirm-button flag, a loan procedure link, a message
 * and a list of progress entries. Each field is private and reached through a getter and setter
 * that store and return the value unchanged, with no parsing, defaults or checks. The progress
 * list is returned as the same List object that was set, so edits made through it change this
 * object's state.
 */
package com.selmenex.loan.model.bean;

import java.util.List;

public class LoanScheduleInfo {
    private String amount;// 借款金额
    private String loanCycle;//借款周期
    private String payCard;//放款方式
    private String payCardDesc;//剩余放款时间
    private String payCardIcon;
    private String repayType;//还款方式
    private String repayCard;//下次还款日期
    private String repayCardDesc;//距月还金额
    private String repayCardIcon;
    private String shouldRepayAmount;//距还款日
    /**
     * Product kind as a string code. The setter does not check it against the values in the note,
     * so any string is accepted.
     */
    private String product;//产品类型 //1:海姆 2:借呗/金建
    /**
     * A Y/N flag kept as a String. Any other text is stored too, so do not assume only two values
     * can occur.
     */
    private String isExitLoan;//是否可以合并取现 Y 可以合并取现，N 不能合并取现
    private String pid;//当前贷款流程id
    private String isConfirmLoan;//提现按钮
    private String loanCheckHtml;//贷款手续
    private String msg;//提示消息
    /**
     * Null until setProgressList is called; there is no empty-list default.
     */
    private List<Progressl> progressList;


    public String getAmount() {
        return amount;
    }

    public String getIsConfirmLoan() {
        return isConfirmLoan;
    }

    public String getIsExitLoan() {
        return isExitLoan;
    }

    public String getLoanCheckHtml() {
        return loanCheckHtml;
    }

    public String getLoanCycle() {
        return loanCycle;
    }

    public String getMsg() {
        return msg;
    }

    public String getPayCard() {
        return payCard;
    }

    public String getPayCardDesc() {
        return payCardDesc;
    }

    public String getPayCardIcon() {
        return payCardIcon;
    }

    public String getPid() {
        return pid;
    }

    public String getProduct() {
        return product;
    }

    public List<Progressl> getProgressList() {
        return progressList;
    }

    public String getRepayCard() {
        return repayCard;
    }

    public String getRepayCardDesc() {
        return repayCardDesc;
    }

    public String getRepayCardIcon() {
        return repayCardIcon;
    }

    public String getRepayType() {
        return repayType;
    }

    public String getShouldRepayAmount() {
        return shouldRepayAmount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setIsConfirmLoan(String isConfirmLoan) {
        this.isConfirmLoan = isConfirmLoan;
    }

    public void setIsExitLoan(String isExitLoan) {
        this.isExitLoan = isExitLoan;
    }

    public void setLoanCheckHtml(String loanCheckHtml) {
        this.loanCheckHtml = loanCheckHtml;
    }

    public void setLoanCycle(String loanCycle) {
        this.loanCycle = loanCycle;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPayCard(String payCard) {
        this.payCard = payCard;
    }

    public void setPayCardDesc(String payCardDesc) {
        this.payCardDesc = payCardDesc;
    }

    public void setPayCardIcon(String payCardIcon) {
        this.payCardIcon = payCardIcon;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setProgressList(List<Progressl> progressList) {
        this.progressList = progressList;
    }

    public void setRepayCard(String repayCard) {
        this.repayCard = repayCard;
    }

    public void setRepayCardDesc(String repayCardDesc) {
        this.repayCardDesc = repayCardDesc;
    }

    public void setRepayCardIcon(String repayCardIcon) {
        this.repayCardIcon = repayCardIcon;
    }

    public void setRepayType(String repayType) {
        this.repayType = repayType;
    }

    public void setShouldRepayAmount(String shouldRepayAmount) {
        this.shouldRepayAmount = shouldRepayAmount;
    }

    /**
     * Progressl is a non-static inner class, so each entry holds a reference to its enclosing
     * LoanScheduleInfo and needs one to be created. Its four string fields use the same getter and
     * setter pattern. Entries have no ordering other than their position in the list.
     */
    public class Progressl{
        private String pstatus; //当前环节
        private String desc;//进度描述
        private String time;//进度时间
        /**
         * Has no note; like the rest, it is stored and returned without checks.
         */
        private String progressFlag;

        public String getDesc() {
            return desc;
        }

        public String getProgressFlag() {
            return progressFlag;
        }

        public String getPstatus() {
            return pstatus;
        }

        public String getTime() {
            return time;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setProgressFlag(String progressFlag) {
            this.progressFlag = progressFlag;
        }

        public void setPstatus(String pstatus) {
            this.pstatus = pstatus;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
