/*
 * Holds a login result and account values in two styles: private fields behind getter and setter
 * pairs, and public fields read directly. Every value is a String, including status codes and
 * counts, so callers compare text or parse numbers themselves. No accessor transforms or checks
 * its value.
 */
package com.selmenex.loan.model.bean;

import java.io.Serializable;

public class UserInfo implements Serializable {
	private String token;// // 唯一身份标识
	private String mid; // 用户id（判断登录用）
	private String real_name;
	private String user_name;// 明文用户名
	private String mobile;// 用户手机号
	private String logStatus;// 0:登录成功，-20001:无效的uid，-20002:用户在异地登录，-20003:Token已过期
	private String logMsg;// 返回消息
	private String custid;

	/**
	 * status, errorMsg, the finance fields, remindMessage and codeLimit have no accessors, so code
	 * that only uses getters will not see them.
	 */
	public String status;// 状态判断
	public String errorMsg;
	public String isOpenFinance;
	public String financeUrl;
	public String financeName;
	private String logTitle;
	/**
	 * A count stored as text, like codeLimit; any numeric comparison needs both values parsed.
	 */
	private String loginByPwdCount;
	public String remindMessage; // 账户锁定提示文案
	public String codeLimit; // 图形验证码错误次数限制，达到此限制时显示图形验证码

	public String getCustid() {
		return custid;
	}

	public String getLogMsg() {
		return logMsg;
	}

	/*-20003:USER_Redis_No_UserInfo登录异常
	 * -10000:其他，
	 * 00:登录成功，
	 * -20001:无效的uid，
	 * -20002:用户在异地登录，
	 * -20003:Token已过期
	 * -10001 ：无效的短信验证码
	 * */
	public String getLogStatus() {
		// Returns the raw code text, e.g. "00" or "-20003". A numeric compare would treat "00" and
		// "0" alike, but a string compare would not.
		return logStatus;
	}

	public String getLogTitle() {
		return logTitle;
	}

	public String getLoginByPwdCount() {
		return loginByPwdCount;
	}

	public String getMid() {
		return mid;
	}

	public String getMobile() {
		return mobile;
	}

	public String getReal_name() {
		return real_name;
	}

	public String getToken() {
		return token;
	}

	public String getUser_name() {
		return user_name;
	}

	public void setCustid(String custid) {
		this.custid = custid;
	}

	public void setLogMsg(String logMsg) {
		this.logMsg = logMsg;
	}

	public void setLogStatus(String logStatus) {
		this.logStatus = logStatus;
	}

	public void setLogTitle(String logTitle) {
		this.logTitle = logTitle;
	}

	public void setLoginByPwdCount(String loginByPwdCount) {
		this.loginByPwdCount = loginByPwdCount;
	}

	public void setMid(String mid) {
		this.mid = mid;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setReal_name(String real_name) {
		this.real_name = real_name;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

}
