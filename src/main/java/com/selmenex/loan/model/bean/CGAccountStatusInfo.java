/*
 * Account status record made of four string fields and a list of agreement title and URL pairs,
 * accessed through getters and setters. The class is not Serializable, unlike several neighbouring
 * holders. Setters store the given reference as is, with no null or range checks.
 */
package com.selmenex.loan.model.bean;

import java.util.List;

public class CGAccountStatusInfo {
	/**
	 * A count kept as text; parse it before comparing numerically.
	 */
	private String bankCount;
	private String depositStatus;
	private String passwordStatus;
	private String  depositCardStatus;
	private List<AgreementMap> agreementMapList;
	/**
	 * Returns the stored list itself, so changes made through the returned list are seen by this
	 * object as well.
	 */
	public List<AgreementMap> getAgreementMapList() {
		return agreementMapList;
	}
	public String getBankCount() {
		return bankCount;
	}
	public String getDepositCardStatus() {
		return depositCardStatus;
	}
	public String getDepositStatus() {
		return depositStatus;
	}
	public String getPasswordStatus() {
		return passwordStatus;
	}
	/**
	 * Stores the caller's list reference directly rather than copying it.
	 */
	public void setAgreementMapList(List<AgreementMap> agreementMapList) {
		this.agreementMapList = agreementMapList;
	}
	public void setBankCount(String bankCount) {
		this.bankCount = bankCount;
	}
	public void setDepositCardStatus(String depositCardStatus) {
		this.depositCardStatus = depositCardStatus;
	}
	public void setDepositStatus(String depositStatus) {
		this.depositStatus = depositStatus;
	}
	public void setPasswordStatus(String passwordStatus) {
		this.passwordStatus = passwordStatus;
	}
	/**
	 * Non-static inner class: each AgreementMap holds a link to an enclosing CGAccountStatusInfo,
	 * so code outside must create it through an instance, as in outer.new AgreementMap().
	 */
	public class AgreementMap{
		public String agreementTitle;
		public String agreementUrl;
	}
	
	

	
}
