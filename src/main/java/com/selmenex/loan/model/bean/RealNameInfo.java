/*
 * A serializable pair of identity and realname strings, each read and written only through its
 * getter and setter, with no validation.
 */
package com.selmenex.loan.model.bean;

import java.io.Serializable;

public class RealNameInfo implements Serializable {
	private String identity;
	private String realname;

	public String getIdentity() {
		return identity;
	}

	public String getRealname() {
		return realname;
	}

	public void setIdentity(String identity) {
		this.identity = identity;
	}

	public void setRealname(String realname) {
		this.realname = realname;
	}

}
