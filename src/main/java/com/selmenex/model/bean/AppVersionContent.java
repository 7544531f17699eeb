package com.selmenex.model.bean;

import java.io.Serializable;

/**
 * 版本更新说明的一条内容
 */
public class AppVersionContent implements Serializable {

	private String content;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
