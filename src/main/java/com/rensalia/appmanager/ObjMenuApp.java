/*
 * Serializable value object for one promoted app, built by AppCommon.getTopHot from enabled JSON
 * entries and kept in the cached ObjMenuAppCenter.
 */
package com.rensalia.appmanager;

import android.app.Activity;

import java.io.Serializable;

public class ObjMenuApp implements Serializable {
	
	private static final long serialVersionUID = 1L;

	private String iconUrl;
	private String packageName;
	private String packageNameUpdate;
	private String name;
	/**
	 * The constructor does not set this; it stays false until setInstall is called.
	 */
	private boolean isInstall = false;
	private boolean enable = true;
	private String versionCode = "";
	private String versionName = "";
	private String desc = "";

	public ObjMenuApp(Activity mActivity, String iconUrl, String packageName,
			String name, boolean enable, String versionCode,
			String versionName, String desc, String packageNameUpdate) {
		super();
		// A value containing http anywhere is kept as it is. Any other value is treated as a path
		// and prefixed with AppCommon.hostName, so icons/a.png becomes hostName followed by
		// icons/a.png. A null iconUrl throws here.
		if (iconUrl.contains("http")) {
			this.iconUrl = iconUrl;
		} else {
			this.iconUrl = AppCommon.hostName + iconUrl;
		}
		this.packageName = packageName;
		this.packageNameUpdate = packageNameUpdate;
		this.name = name;
		this.enable = enable;
		this.versionCode = versionCode;
		this.versionName = versionName;
		this.desc = desc;
	}
	

	public String getPackageNameUpdate() {
		return packageNameUpdate;
	}
	public void setPackageNameUpdate(String packageNameUpdate) {
		this.packageNameUpdate = packageNameUpdate;
	}
	public String getIcon() {
		return iconUrl;
	}

	public String getPackageName() {
		return packageName;
	}

	public boolean isInstall() {
		return isInstall;
	}

	public boolean isEnable() {
		return enable;
	}

	public String getName() {
		return name;
	}

	public void setInstall(boolean isInstall) {
		this.isInstall = isInstall;
	}

	public String getVersionCode() {
		return versionCode;
	}

	public String getVersionName() {
		return versionName;
	}

	public String getDesc() {
		return desc;
	}

}
