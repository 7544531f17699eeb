/*
 * Holds one bank card record for card binding: the bank, the card holder, the bound phone, region
 * codes, the full and short card numbers, and a bind flag. Each field is a private String reached
 * only through a getter and setter pair, which stores and returns the value unchanged with no
 * format or length checks. Any field left unset stays null, so callers must handle null for every
 * one of them.
 */
package com.selmenex.loan.model.bean;

import java.io.Serializable;

public class CreditCardListInfo implements Serializable {
    private String bcid;//获取验证码接口数据
    private String phoneno;//绑卡手机号
    private String realname;
    private String bankid;
    private String bank_icon;//银行卡logo
    private String cityname;
    private String provincecode;
    private String citycode;
    private String bank_name;
    /**
     * Kept apart from card_number, which per its note holds only the last four digits. Nothing
     * here derives one from the other, so both must be set separately.
     */
    private String true_card_number;
    private String card_number;//银行卡后四位
    /**
     * A String rather than a boolean, so the setter keeps whatever value it receives.
     */
    private String isBind;
	
	public String getBank_icon() {
		return bank_icon;
	}
	public String getBank_name() {
		return bank_name;
	}
	public String getBankid() {
		return bankid;
	}
	public String getBcid() {
		return bcid;
	}
	public String getCard_number() {
		return card_number;
	}
	public String getCitycode() {
		return citycode;
	}
	public String getCityname() {
		return cityname;
	}
	public String getIsBind() {
		return isBind;
	}
	public String getPhoneno() {
		return phoneno;
	}
	public String getProvincecode() {
		return provincecode;
	}
	public String getRealname() {
		return realname;
	}
	public String getTrue_card_number() {
		return true_card_number;
	}
	public void setBank_icon(String bank_icon) {
		this.bank_icon = bank_icon;
	}
	public void setBank_name(String bank_name) {
		this.bank_name = bank_name;
	}
	public void setBankid(String bankid) {
		this.bankid = bankid;
	}
	public void setBcid(String bcid) {
		this.bcid = bcid;
	}
	public void setCard_number(String card_number) {
		this.card_number = card_number;
	}
	public void setCitycode(String citycode) {
		this.citycode = citycode;
	}
	public void setCityname(String cityname) {
		this.cityname = cityname;
	}
	public void setIsBind(String isBind) {
		this.isBind = isBind;
	}
	public void setPhoneno(String phoneno) {
		this.phoneno = phoneno;
	}
	public void setProvincecode(String provincecode) {
		this.provincecode = provincecode;
	}
	public void setRealname(String realname) {
		this.realname = realname;
	}
	public void setTrue_card_number(String true_card_number) {
		this.true_card_number = true_card_number;
	}
	
}
