/*
 * Holder of a password status string and a URL string, read and written through plain getters and
 * setters.
 */
package com.selmenex.loan.model.bean;

public class CGPassWordInfo {

	/**
	 * Kept as a string, so callers compare text rather than a boolean.
	 */
	private String isPwdStatus;
	private String setPwdFromUrl;

	public String getIsPwdStatus() {
		return isPwdStatus;
	}

	public String getSetPwdFromUrl() {
		return setPwdFromUrl;
	}

	public void setIsPwdStatus(String isPwdStatus) {
		this.isPwdStatus = isPwdStatus;
	}

	public void setSetPwdFromUrl(String setPwdFromUrl) {
		this.setPwdFromUrl = setPwdFromUrl;
	}
}
