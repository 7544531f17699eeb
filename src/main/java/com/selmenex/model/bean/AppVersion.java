/*
 * Serializable record of an update offer: the new version, a force-update flag held as a string,
 * the package download URL and a list of content entries. Plain getters and setters store and
 * return the values unchanged.
 */
package com.selmenex.model.bean;

import java.io.Serializable;
import java.util.List;

public class AppVersion implements Serializable {

	private static final long serialVersionUID = 3031093069053012939L;
	private String newVersion;
	private String forceUpdate;
	private String apkUrl;
	private List<AppVersionContent> contentList;

	public String getApkUrl() {
		return apkUrl;
	}

	/**
	 * Reads the contentList field; the accessor name differs from the field name.
	 */
	public List<AppVersionContent> getContents() {
		return contentList;
	}

	public String getForceUpdate() {
		return forceUpdate;
	}

	public String getNewVersion() {
		return newVersion;
	}

	public void setApkUrl(String apkUrl) {
		this.apkUrl = apkUrl;
	}

	/**
	 * Stores the list reference it is given as contentList.
	 */
	public void setContents(List<AppVersionContent> contentList) {
		this.contentList = contentList;
	}

	public void setForceUpdate(String forceUpdate) {
		this.forceUpdate = forceUpdate;
	}

	public void setNewVersion(String newVersion) {
		this.newVersion = newVersion;
	}

}
