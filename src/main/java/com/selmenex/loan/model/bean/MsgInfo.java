package com.selmenex.loan.model.bean;

import java.util.ArrayList;

public class MsgInfo {
    public ArrayList<Msg> msgList;
	
	public class Msg {
			public String id;//消息编码
			public String title;//消息标题
			public String content;//消息内容
			public String msgDate;//消息日期
			public String readFlg;//消息标志[Y：已读,N：未读]
			public String canJump;//是否允许跳转 Y允许 N不允许
			public String jumpUrl;//跳转的URL
	}
}
