/*
 * Serializable entry for one card in a card list, holding twelve string fields behind plain
 * getters and setters. Each accessor only copies a reference, so no value is checked, converted or
 * trimmed, and unset fields read back as null.
 */
package com.selmenex.loan.model.bean;

import java.io.Serializable;


public class BankCardListInfo implements Serializable{

	private String bankId;
	private String bankName;
	/**
	 * Stored apart from cardNo; the two are set independently and nothing derives one from the
	 * other.
	 */
	private String cardNoFull;
	private String cardNo;
	/**
	 * Held as text, so any arithmetic on it needs the caller to parse it first.
	 */
	private String quota;
	private String bankbgpic;
	private String bankpic;
	private String bcid;
	private String phone;
	/**
	 * All status values here are strings; a caller compares text, not booleans.
	 */
	private String valid;
	/**
	 * A string, not a boolean; its allowed values are not fixed by this class.
	 */
	private String isDepositCard;
	private String isSign;

	public String getBankId() {
		return bankId;
	}
	public String getBankName() {
		return bankName;
	}
	public String getBankbgpic() {
		return bankbgpic;
	}
	public String getBankpic() {
		return bankpic;
	}
	public String getBcid() {
		return bcid;
	}
	public String getCardNo() {
		return cardNo;
	}
	/**
	 * Returns the full-number field, not cardNo.
	 */
	public String getCardNoFull() {
		return cardNoFull;
	}
	public String getIsDepositCard() {
		return isDepositCard;
	}
	public String getIsSign() {
		return isSign;
	}
	public String getPhone() {
		return phone;
	}
	public String getQuota() {
		return quota;
	}
	public String getValid() {
		return valid;
	}
	/**
	 * All setters below overwrite their field unconditionally, including with null.
	 */
	public void setBankId(String bankId) {
		this.bankId = bankId;
	}
	public void setBankName(String bankName) {
		this.bankName = bankName;
	}
	public void setBankbgpic(String bankbgpic) {
		this.bankbgpic = bankbgpic;
	}
	public void setBankpic(String bankpic) {
		this.bankpic = bankpic;
	}
	public void setBcid(String bcid) {
		this.bcid = bcid;
	}
	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}
	public void setCardNoFull(String cardNoFull) {
		this.cardNoFull = cardNoFull;
	}
	public void setIsDepositCard(String isDepositCard) {
		this.isDepositCard = isDepositCard;
	}
	public void setIsSign(String isSign) {
		this.isSign = isSign;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public void setQuota(String quota) {
		this.quota = quota;
	}
	public void setValid(String valid) {
		this.valid = valid;
	}

}
