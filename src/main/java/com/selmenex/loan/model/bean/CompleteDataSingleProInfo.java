package com.selmenex.loan.model.bean;

import java.io.Serializable;
import java.util.List;

public class CompleteDataSingleProInfo implements Serializable {
	public List<VerifyitemlistInfo> verifyItemList;
	public String amount;
	public String buttonName;//完成资料的按钮文字
	public String buttonUrl;//完成资料的按钮链接


	public String isCompletedCustomerInfo;	//是否完善了链接人信息。Y：完善  N：未完善。
	public String isCompleteCard;			//是否绑卡。Y：绑卡  N：未绑卡。
	public String beiKeAmount;//备壳息费金额:如果大于0展示“显示出红色  如果为零 ，展示“-”灰色
	public String beiKeXieyi;//协议地址
	public String infos;// 当前下一批的，后端填充的备壳文案，直接展示  xxx
	public String isComplete;// 是否已完成最后入口。 znull"Y    是"N

	public String isShowNewUIPop;		//是否显示弹窗："Y":显示   "N":不显示;  若显示   前端需   弹窗 + 新老用户提示
	public String isOpenPhoneSMS;
	public String titleInfo;			//弹窗顶部title：  内容无格式要求，整体红色，前端不做任何处理

	public String method;
	public class VerifyitemlistInfo implements Serializable {
		public String desc;
		public String icon;
		public String name;
		public String status;
		public String typeCode;
	}
}
