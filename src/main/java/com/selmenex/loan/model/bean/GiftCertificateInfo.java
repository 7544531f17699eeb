/*
 * Describes one coupon: its amount, name and new name, type, validity end, usage state, purpose
 * note and usage note. Each field is a private String with a getter and setter that pass the value
 * through unchanged. Amounts and dates are not parsed, so any numeric or format checks are left to
 * the caller.
 */
package com.selmenex.loan.model.bean;

import java.io.Serializable;

public class GiftCertificateInfo implements Serializable{
	private String couponsAmount;//优惠卷金额
	/**
	 * Has no note of its own; it is stored and returned as given, like the other fields.
	 */
	private String couponsFreeIndex;
	private String couponsName;//优惠卷名称
	private String couponsNewName;//优惠卷名称（新）
	private String couponsType;//优惠卷类型
	private String endTime;//优惠卷有效期
	private String isUse;//优惠卷状态
	private String note;//优惠卷用途
	/**
	 * Separate from note; the class keeps both and never combines them.
	 */
	private String useNote;
	public String getCouponsAmount() {
		return couponsAmount;
	}
	public String getCouponsFreeIndex() {
		return couponsFreeIndex;
	}
	public String getCouponsName() {
		return couponsName;
	}
	public String getCouponsNewName() {
		return couponsNewName;
	}
	public String getCouponsType() {
		return couponsType;
	}
	public String getEndTime() {
		return endTime;
	}
	public String getIsUse() {
		return isUse;
	}
	public String getNote() {
		return note;
	}
	public String getUseNote() {
		return useNote;
	}
	public void setCouponsAmount(String couponsAmount) {
		this.couponsAmount = couponsAmount;
	}
	public void setCouponsFreeIndex(String couponsFreeIndex) {
		this.couponsFreeIndex = couponsFreeIndex;
	}
	public void setCouponsName(String couponsName) {
		this.couponsName = couponsName;
	}
	public void setCouponsNewName(String couponsNewName) {
		this.couponsNewName = couponsNewName;
	}
	public void setCouponsType(String couponsType) {
		this.couponsType = couponsType;
	}
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
	public void setIsUse(String isUse) {
		this.isUse = isUse;
	}
	public void setNote(String note) {
		this.note = note;
	}
	public void setUseNote(String useNote) {
		this.useNote = useNote;
	}
	
}
