/*
 * Serializable record of availability flags, a phone number and a protocol name and URL. Two toast
 * fields are public and used directly, while the other six are private and reached only through
 * getters and setters. Each setter stores its argument unchanged, so null or empty text is kept as
 * given.
 */
package com.selmenex.loan.model.bean;

import java.io.Serializable;

public class CommunicateInfo implements Serializable {
	/**
	 * Public fields are read and written without accessors, unlike the private fields below.
	 */
	public String isReportToast;
	public String isReportToastMessage;
	/**
	 * Availability flags are strings, so their meaning depends on the text the caller compares
	 * against.
	 */
	private String IS_USERINFO_AVAILABLE;
	private String JXL_IS_AVAILABLE;
	private String MOXIE_IS_AVAILABLE;
	private String phoneNo;
	private String protocol_name;
	private String protocol_url;

	public String getIS_USERINFO_AVAILABLE() {
		return IS_USERINFO_AVAILABLE;
	}

	public String getJXL_IS_AVAILABLE() {
		return JXL_IS_AVAILABLE;
	}

	public String getMOXIE_IS_AVAILABLE() {
		return MOXIE_IS_AVAILABLE;
	}

	public String getPhoneNo() {
		return phoneNo;
	}

	public String getProtocol_name() {
		return protocol_name;
	}

	public String getProtocol_url() {
		return protocol_url;
	}

	/**
	 * The parameter name differs from the field only in its first letter, so the plain assignment
	 * reaches the field without needing this.
	 */
	public void setIS_USERINFO_AVAILABLE(String iS_USERINFO_AVAILABLE) {
		IS_USERINFO_AVAILABLE = iS_USERINFO_AVAILABLE;
	}

	/**
	 * Same assignment pattern as the setter above: the differently cased parameter avoids
	 * shadowing the field.
	 */
	public void setJXL_IS_AVAILABLE(String jXL_IS_AVAILABLE) {
		JXL_IS_AVAILABLE = jXL_IS_AVAILABLE;
	}

	public void setMOXIE_IS_AVAILABLE(String mOXIE_IS_AVAILABLE) {
		MOXIE_IS_AVAILABLE = mOXIE_IS_AVAILABLE;
	}

	public void setPhoneNo(String phoneNo) {
		this.phoneNo = phoneNo;
	}

	public void setProtocol_name(String protocol_name) {
		this.protocol_name = protocol_name;
	}

	public void setProtocol_url(String protocol_url) {
		this.protocol_url = protocol_url;
	}

}
