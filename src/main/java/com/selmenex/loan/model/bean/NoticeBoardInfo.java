/*
 * Holds one notice board entry: title, time and content. Each is a private String with a getter
 * and setter that pass it through unchanged, so the time is not parsed here.
 */
package com.selmenex.loan.model.bean;

import java.io.Serializable;

public class NoticeBoardInfo implements Serializable {
	private String web_view_title;//通告栏title
	private String artAddtime;//通告栏时间
	private String artContent;//通告栏内容
	
	public String getArtAddtime() {
		return artAddtime;
	}
	public String getArtContent() {
		return artContent;
	}
	public String getWeb_view_title() {
		return web_view_title;
	}
	public void setArtAddtime(String artAddtime) {
		this.artAddtime = artAddtime;
	}
	public void setArtContent(String artContent) {
		this.artContent = artContent;
	}
	public void setWeb_view_title(String web_view_title) {
		this.web_view_title = web_view_title;
	}
	
}
