/*
 * A serializable holder of product values. Scalar values are kept as strings behind getter and
 * setter pairs, and a few extra values are public fields. Three non-static inner types describe
 * list rows: fee and monthFee both hold Amount_reslu rows of param_name, param_value and
 * param_url, loan_cycle holds Loan_cycle rows, and resultMapList holds Protocol rows. No method
 * computes anything, since each accessor only reads or writes one field.
 */
package com.selmenex.loan.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 主界面内容连接
 */
public class ProductMainInfo implements Serializable {

    /**
     * Fixes the serialization stream version, so saved instances stay readable after compatible
     * field changes as long as this stays 1L; Java rejects a stream whose UID differs.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Shares the Amount_reslu row type with monthFee, so code that renders one list can take the
     * other.
     */
    private List<Amount_reslu> fee;
    private List<Amount_reslu> monthFee;
    /**
     * In a Loan_cycle row, checked and fudaiChecked are strings, so a selected state must be
     * compared as text rather than tested as a boolean.
     */
    private List<Loan_cycle> loan_cycle;
    private String msg;
    private String type;
    private String cid;
    private String vflag;
    private String url;
    /**
     * Amounts here and below are kept as text, so any arithmetic must parse them first; nothing in
     * this class validates or formats them.
     */
    private String loanAmount;
    private String amount;
    private String payAmount;
    private String monthRepayAmount;
    private String totalAmount;
    private String desc;
    private String loan_topImageUrl;
    private String loan_detail_url;
    private String isOverTime;
    private String purposeText;
    private String loan_amount_desc;
    /**
     * lower_limit_amount, upper_limit_amount and increase_amount are not checked against each
     * other here, so a lower bound above the upper one passes through unchanged.
     */
    private String lower_limit_amount;
    private String upper_limit_amount;
    private String increase_amount;
    /**
     * Public with no accessors, unlike the private fields above, so code reads and writes it
     * directly.
     */
    public List<Protocol> resultMapList;
    private String proId;

    /**
     * The fields from here down are also public and have no getters or setters.
     */
    public String loanCheckHtml;// 借贷检测仪
    public String insuranceURL;//点击早还半个月时，弹出的url
    public String protocolBaoEDaiName;//保e贷的名称
    public String protocolBaoEDaiUrl;//保e贷的地址
    public String agreementInfo;//信息确认协议
    public String agreementInfoBed;//e贷宠按协议


    public List<Amount_reslu> getFee() {
        return fee;
    }

    public List<Amount_reslu> getMonthFee() {
        return monthFee;
    }

    public List<Loan_cycle> getLoan_cycle() {
        return loan_cycle;
    }

    public String getMsg() {
        return msg;
    }

    public String getType() {
        return type;
    }

    public String getCid() {
        return cid;
    }

    public String getVflag() {
        return vflag;
    }

    public String getUrl() {
        return url;
    }

    public String getLoanAmount() {
        return loanAmount;
    }

    public String getAmount() {
        return amount;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public String getMonthRepayAmount() {
        return monthRepayAmount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getDesc() {
        return desc;
    }

    public String getLoan_topImageUrl() {
        return loan_topImageUrl;
    }

    public String getLoan_detail_url() {
        return loan_detail_url;
    }


    public String getPurposeText() {
        return purposeText;
    }

    public String getProId() {
        return proId;
    }

    public String getLoan_amount_desc() {
        return loan_amount_desc;
    }

    public String getLower_limit_amount() {
        return lower_limit_amount;
    }

    public String getUpper_limit_amount() {
        return upper_limit_amount;
    }

    public String getIncrease_amount() {
        return increase_amount;
    }

    /**
     * Non-static inner class: each instance keeps a hidden reference to its enclosing
     * ProductMainInfo, so it can only be created through one, and Java serialization of a Protocol
     * also writes that enclosing object. It declares no serialVersionUID, so its stream version is
     * computed from the class shape and changes when its members change.
     */
    public class Protocol implements Serializable{
        public String protocolNewUrl;
        public String protocolNewName;
    }

    /**
     * Row type of both fee and monthFee; like the other inner classes, it holds a reference to its
     * enclosing instance.
     */
    public class Amount_reslu implements Serializable {

        private static final long serialVersionUID = 1L;
        public String param_name;
        public String param_value;
        public String param_url;
    }

    /**
     * Mixes access styles: cycle, checked and did are public and also have accessors, while
     * fudaiChecked and unit are reachable only through their getters and setters.
     */
    public class Loan_cycle implements Serializable {

        private static final long serialVersionUID = 1L;
        public String cycle;
        private String fudaiChecked;
        public String checked;
        public String did;// 贷款周期ID
        private String unit;// 周期单位

        public String getChecked() {
            return checked;
        }

        public String getCycle() {
            return cycle;
        }

        public String getDid() {
            return did;
        }

        public String getUnit() {
            return unit;
        }

        public String getFudaiChecked() {
            return fudaiChecked;
        }

        /**
         * A plain field write that clears no other row, so keeping a single checked row across the
         * loan_cycle list is left to the caller.
         */
        public void setChecked(String checked) {
            this.checked = checked;
        }

        public void setCycle(String cycle) {
            this.cycle = cycle;
        }

        public void setDid(String did) {
            this.did = did;
        }

        public void setFudaiChecked(String fudaiChecked) {
            this.fudaiChecked = fudaiChecked;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setFee(List<Amount_reslu> fee) {
        this.fee = fee;
    }


    public void setLoan_detail_url(String loan_detail_url) {
        this.loan_detail_url = loan_detail_url;
    }

    public void setLoan_topImageUrl(String loan_topImageUrl) {
        this.loan_topImageUrl = loan_topImageUrl;
    }

    public void setLoan_amount_desc(String loan_amount_desc) {
        this.loan_amount_desc = loan_amount_desc;
    }

    public void setLoanAmount(String loanAmount) {
        this.loanAmount = loanAmount;
    }

    public void setLoan_cycle(List<Loan_cycle> loan_cycle) {
        this.loan_cycle = loan_cycle;
    }

    public void setMonthFee(List<Amount_reslu> monthFee) {
        this.monthFee = monthFee;
    }

    public void setMonthRepayAmount(String monthRepayAmount) {
        this.monthRepayAmount = monthRepayAmount;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public void setProId(String proId) {
        this.proId = proId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setPurposeText(String purposeText) {
        this.purposeText = purposeText;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setVflag(String vflag) {
        this.vflag = vflag;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setLower_limit_amount(String lower_limit_amount) {
        this.lower_limit_amount = lower_limit_amount;
    }

    public void setUpper_limit_amount(String upper_limit_amount) {
        this.upper_limit_amount = upper_limit_amount;
    }

    public void setIncrease_amount(String increase_amount) {
        this.increase_amount = increase_amount;
    }

    /**
     * isOverTime is a string flag with no parsing here, so callers compare its text.
     */
    public String getIsOverTime() {
        return isOverTime;
    }

    public void setIsOverTime(String isOverTime) {
        this.isOverTime = isOverTime;
    }
}
