/*
 * Serializable bank card record whose fields are all strings, read and written through getters and
 * setters that only copy a reference in or out. Many values appear under two spellings (bankid and
 * bank_id, phoneNo and phoneno, cityName and cityname, branchCode and branchcode, provinceName and
 * provincename), and each spelling is its own field. Setting one leaves its twin unchanged, so a
 * reader must use the accessor that matches the field the data was stored under. Unset fields stay
 * null, and no value is checked or trimmed.
 */
package com.selmenex.loan.model.bean;

import java.io.Serializable;

public class BankCardDetailInfo implements Serializable {
	/**
	 * Distinct from bank_name below; each has its own getter and setter.
	 */
	private String bankname;
	private String bankid;
	/**
	 * Separate from phoneno further down; getPhoneNo and getPhoneno each read only their own
	 * field.
	 */
	private String  phoneNo;
	private String branch;
	private String cardno;
	private String bcid;
	private String bind_id;
	private String city;
	private String province;
	private String citycode;
	private String provincename;
	/**
	 * Lower-case twin of cityName; the two are never synchronised.
	 */
	private String cityname;
	private String valid;
	private String bid_id;
	private String branchname;
	/**
	 * Set only through setPhoneno, never by setPhoneNo.
	 */
	private String phoneno;
	private String branchcode;
	/**
	 * Returned by getCityName, while getCityname returns the field above.
	 */
	private String cityName;
	private String bank_name;
	private String provinceName;
	/**
	 * Underscore form of bankid; a value stored in one is not seen through the other.
	 */
	private String bank_id;
	/**
	 * Kept apart from cardno; both may hold data at the same time.
	 */
	private String card_number;
	/**
	 * Paired with branchcode above; the accessor name's letter case picks which field is read.
	 */
	private String branchCode;
	

	public String getBank_id() {
		return bank_id;
	}
	public String getBank_name() {
		return bank_name;
	}
	public String getBankid() {
		return bankid;
	}
	public String getBankname() {
		return bankname;
	}
	public String getBcid() {
		return bcid;
	}
	public String getBid_id() {
		return bid_id;
	}
	public String getBind_id() {
		return bind_id;
	}
	public String getBranch() {
		return branch;
	}
	public String getBranchCode() {
		return branchCode;
	}
	/**
	 * Reads the all-lower-case branchcode field, not branchCode.
	 */
	public String getBranchcode() {
		return branchcode;
	}
	public String getBranchname() {
		return branchname;
	}
	public String getCard_number() {
		return card_number;
	}
	public String getCardno() {
		return cardno;
	}
	public String getCity() {
		return city;
	}
	public String getCityName() {
		return cityName;
	}
	public String getCitycode() {
		return citycode;
	}
	public String getCityname() {
		return cityname;
	}
	public String getPhoneNo() {
		return phoneNo;
	}
	public String getPhoneno() {
		return phoneno;
	}
	public String getProvince() {
		return province;
	}
	public String getProvinceName() {
		return provinceName;
	}
	/**
	 * Reads provincecode, which is declared after the accessors; Java allows a field to be used
	 * before its declaration inside a class body.
	 */
	public String getProvincecode() {
		return provincecode;
	}
	public String getProvincename() {
		return provincename;
	}
	
	public String getValid() {
		return valid;
	}
	public void setBank_id(String bank_id) {
		this.bank_id = bank_id;
	}
	public void setBank_name(String bank_name) {
		this.bank_name = bank_name;
	}
	public void setBankid(String bankid) {
		this.bankid = bankid;
	}
	public void setBankname(String bankname) {
		this.bankname = bankname;
	}
	public void setBcid(String bcid) {
		this.bcid = bcid;
	}
	public void setBid_id(String bid_id) {
		this.bid_id = bid_id;
	}
	public void setBind_id(String bind_id) {
		this.bind_id = bind_id;
	}
	public void setBranch(String branch) {
		this.branch = branch;
	}
	public void setBranchCode(String branchCode) {
		this.branchCode = branchCode;
	}
	public void setBranchcode(String branchcode) {
		this.branchcode = branchcode;
	}
	public void setBranchname(String branchname) {
		this.branchname = branchname;
	}
	public void setCard_number(String card_number) {
		this.card_number = card_number;
	}
	public void setCardno(String cardno) {
		this.cardno = cardno;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
	public void setCitycode(String citycode) {
		this.citycode = citycode;
	}
	public void setCityname(String cityname) {
		this.cityname = cityname;
	}
	public void setPhoneNo(String phoneNo) {
		this.phoneNo = phoneNo;
	}
	public void setPhoneno(String phoneno) {
		this.phoneno = phoneno;
	}
	public void setProvince(String province) {
		this.province = province;
	}
	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}
	public void setProvincecode(String provincecode) {
		this.provincecode = provincecode;
	}
	public void setProvincename(String provincename) {
		this.provincename = provincename;
	}
	public void setValid(String valid) {
		this.valid = valid;
	}
	/**
	 * The only field declared below the methods; it still belongs to each instance like the others
	 * and stays null until setProvincecode runs.
	 */
	private String provincecode;
	
	
	
	
	
	
	
}
