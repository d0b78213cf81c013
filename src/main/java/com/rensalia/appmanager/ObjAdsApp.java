/*
 * Serializable value object for one ad entry, parsed by AppCommon.getAdsApps and stored inside the
 * cached ObjMenuAppCenter. After construction, only priority, the icon flag and the two video
 * strings can change.
 */
package com.rensalia.appmanager;

import java.io.Serializable;

public class ObjAdsApp implements Serializable{
	
	/**
	 * Kept fixed so that cache files written earlier still deserialize; an incompatible change
	 * makes AppCommon's read fail, and it then downloads fresh data.
	 */
	private static final long serialVersionUID = 1L;
	
	private int id;
	private String iconUrl;
	private String packageName;
	private String packageId;
	private String name1;
	private String mes1;
	private boolean isShortcut = false;
	private boolean isIcon = false;
	private boolean enable = true;
	/**
	 * ObjMenuAppCenter.getListAdsAppFull remaps or removes values 3 and 4 and treats anything
	 * above 1 as high priority; CProirity orders higher values first.
	 */
	private int priority;
	private String youtubePopup;
	private String youtubeResuilt;
	
	
	/**
	 * Parameter order puts enable before isIcon, unlike the JSON read order in
	 * AppCommon.getAdsApps.
	 */
	public ObjAdsApp(int id, boolean isShortcut, boolean enable,boolean isIcon, String iconUrl,
			String packageName, String packageId, String name1, String mes1,
			int priority, String youPopup, String youResuilt) {
		super();
		this.id = id;
		this.isShortcut = isShortcut;
		this.isIcon = isIcon;
		this.enable = enable;
		this.priority = priority;
		this.iconUrl = iconUrl;
		this.packageName = packageName;
		this.packageId = packageId;
		this.name1 = name1;
		this.mes1 = mes1;
		this.youtubePopup = youPopup;
		this.youtubeResuilt = youResuilt;
	}

	
	
	public String getYoutubePopup() {
		return youtubePopup;
	}



	public void setYoutubePopup(String youtubePopup) {
		this.youtubePopup = youtubePopup;
	}



	public String getYoutubeResuilt() {
		return youtubeResuilt;
	}



	public void setYoutubeResuilt(String youtubeResuilt) {
		this.youtubeResuilt = youtubeResuilt;
	}



	public int getId() {
		return id;
	}


	public String getIconUrl() {
		return iconUrl;
	}


	public String getPackageName() {
		return packageName;
	}


	public String getPackageId() {
		return packageId;
	}


	public String getName1() {
		return name1;
	}


	public String getMes1() {
		return mes1;
	}


	public boolean isShortcut() {
		return isShortcut;
	}

	public boolean isEnable() {
		return enable;
	}

	public int getPriority() {
		return priority;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public boolean isIcon() {
		return isIcon;
	}

	public void setIcon(boolean isIcon) {
		this.isIcon = isIcon;
	}

}
