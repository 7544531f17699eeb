/*
 * Holds the state of an application's data-completion step: order and approved amounts, progress
 * step, status and product code, a jump link, two flags for the overlay shown on returning to this
 * step, and a list of verification items. Each value is a String that its getter and setter pass
 * through unchanged, with no parsing or checks. Null or empty values therefore reach callers
 * exactly as they were set. The item list is stored and returned by reference, so changes made
 * through the returned list show up in this object.
 */
package com.selmenex.loan.model.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class CompleteDataInfo implements Serializable{
    /**
     * Null until setVerifyItemList is called; getVerifyItemList returns this same list object, not
     * a copy of it.
     */
    private ArrayList<VerifyitemlistInfo> verifyItemList;
    private String amount;//订单总金额
    private String step;//进件流程进度
    private String pStatus;//返回进件状态
    private String pTypeCode;//进件产品code
    private String approveAmount;//审批金额（额度）
    /**
     * Public, unlike the other fields, so callers can read or write it directly without going
     * through an accessor.
     */
    public String url;//跳转链接
    private String verifyCacheExists;//完成资料回退到完成资料是否显示浮层
    private String verifyCacheToast;//完成资料回退到完成资料是否显示浮层

	public String getAmount() {
		return amount;
	}
    public String getApproveAmount() {
		return approveAmount;
	}
	public String getStep() {
		return step;
	}
	public String getVerifyCacheExists() {
		return verifyCacheExists;
	}
	public String getVerifyCacheToast() {
		return verifyCacheToast;
	}
	public ArrayList<VerifyitemlistInfo> getVerifyItemList() {
		return verifyItemList;
	}
	public String getpStatus(){
        return pStatus;
    }
    public String getpTypeCode() { return pTypeCode; }
	public void setAmount(String amount) {
		this.amount = amount;
	}
	public void setApproveAmount(String approveAmount) {
		this.approveAmount = approveAmount;
	}
	public void setStep(String step) {
		this.step = step;
	}
	public void setVerifyCacheExists(String verifyCacheExists) {
		this.verifyCacheExists = verifyCacheExists;
	}
	public void setVerifyCacheToast(String verifyCacheToast) {
		this.verifyCacheToast = verifyCacheToast;
	}
	public void setVerifyItemList(ArrayList<VerifyitemlistInfo> verifyItemList) {
		this.verifyItemList = verifyItemList;
	}
    public void setpStatus(String pStatus) {
        this.pStatus = pStatus;
    }
    public void setpTypeCode(String pTypeCode) {
        this.pTypeCode = pTypeCode;
    }

    /**
     * Non-static inner class, so each item is tied to an enclosing CompleteDataInfo and cannot be
     * created without one. Serializing an item therefore also writes its enclosing object.
     */
    public class VerifyitemlistInfo implements Serializable{
		private String desc;
	    private String icon;
	    private String iconRecommend2x;
	    private String iconRecommend3x;
	    private String isNecessary;
	    private String name;
	    private String status;
	    private String typeCode;
	    
	    /**
	     * tips and showTips have no accessors. showTips is a primitive, so it stays false if it is
	     * never set.
	     */
	    public String tips;//添加到首页完成资料提示信息
	    public boolean showTips;//是否显示完成资料红色提示
	    
	    
		public String getDesc() {
			return desc;
		}
		public String getIcon() {
			return icon;
		}
		public String getIconRecommend2x() {
			return iconRecommend2x;
		}
		public String getIconRecommend3x() {
			return iconRecommend3x;
		}
		public String getIsNecessary() {
			return isNecessary;
		}
		public String getName() {
			return name;
		}
		public String getStatus() {
			return status;
		}
		public String getTypeCode() {
			return typeCode;
		}
		public void setDesc(String desc) {
			this.desc = desc;
		}
		public void setIcon(String icon) {
			this.icon = icon;
		}
		public void setIconRecommend2x(String iconRecommend2x) {
			this.iconRecommend2x = iconRecommend2x;
		}
		public void setIconRecommend3x(String iconRecommend3x) {
			this.iconRecommend3x = iconRecommend3x;
		}
		public void setIsNecessary(String isNecessary) {
			this.isNecessary = isNecessary;
		}
		public void setName(String name) {
			this.name = name;
		}
		public void setStatus(String status) {
			this.status = status;
		}
		public void setTypeCode(String typeCode) {
			this.typeCode = typeCode;
		}
    	
    }


}
