/*
 * Serializable data holder for one app module entry: its id, name, menu, icon, page or activity
 * target, extra params and display flags. It has plain getters and setters and no logic. Several
 * Is and flag fields hold strings rather than booleans.
 */
package com.telvolia.promotor.model;

import java.io.Serializable;

public class AppModule implements Serializable {
	/**
	 * A fixed serialVersionUID keeps Java-serialized instances readable after fields are added, as
	 * long as the changes stay compatible.
	 */
	private static final long serialVersionUID = 1L;
	private int ID;
	private String Name;
	private int Menu;
	private String DefaultIcon;
	private String Description;
	private String IsAnonymous;
	private String IsHttp;
	private String PageUrl;
	private String ActivityName;
	private String Params;
	private String BackFlag;
	private String Params2;
	private String Params3;
	/**
	 * Defaults to N instead of null, so a module built without this value reads as N.
	 */
	private String IsMustRelateVehicle="N";
	/**
	 * MessageCount and Sort are public with no accessors, so callers read and write them directly.
	 * MessageCount starts as the string 0.
	 */
	public  String MessageCount="0";
	private String Remark="";
	/**
	 * Remark and DeliveryClassiy also get non-null defaults. Every other reference field starts as
	 * null until it is set.
	 */
	private int DeliveryClassiy =0;
	public  int Sort;
	public String getBackFlag() {
		return BackFlag;
	}
	public void setBackFlag(String backFlag) {
		this.BackFlag = backFlag;
	}

	public String getIsMustRelateVehicle() {
		return IsMustRelateVehicle;
	}
	public void setIsMustRelateVehicle(String isMustRelateVehicle) {
		IsMustRelateVehicle = isMustRelateVehicle;
	}

	public int getID() {
		return ID;
	}
	public void setID(int iD) {
		ID = iD;
	}
	public String getName() {
		return Name;
	}
	public void setName(String name) {
		Name = name;
	}
	public int getMenu() {
		return Menu;
	}
	public void setMenu(int menu) {
		Menu = menu;
	}
	public String getDefaultIcon() {
		return DefaultIcon;
	}
	public void setDefaultIcon(String defaultIcon) {
		DefaultIcon = defaultIcon;
	}
	public String getDescription() {
		return Description;
	}
	public void setDescription(String description) {
		Description = description;
	}
	public String getIsAnonymous() {
		return IsAnonymous;
	}
	public void setIsAnonymous(String isAnonymous) {
		IsAnonymous = isAnonymous;
	}
	public String getIsHttp() {
		return IsHttp;
	}
	public void setIsHttp(String isHttp) {
		IsHttp = isHttp;
	}
	public String getPageUrl() {
		return PageUrl;
	}
	public void setPageUrl(String pageUrl) {
		PageUrl = pageUrl;
	}
	public String getActivityName() {
		return ActivityName;
	}
	public void setActivityName(String activityName) {
		ActivityName = activityName;
	}
	public String getParams() {
		return Params;
	}
	public void setParams(String params) {
		Params = params;
	}
	public String getRemark() {
		return Remark;
	}
	public void setRemark(String remark) {
		Remark = remark;
	}

	public String getParams2() {
		return Params2;
	}

	public void setParams2(String params2) {
		Params2 = params2;
	}

	public int getDeliveryClassiy() {
		return DeliveryClassiy;
	}
	public void setDeliveryClassiy(int deliveryClassiy) {
		DeliveryClassiy = deliveryClassiy;
	}

	public String getParams3() {
		return Params3;
	}

	public void setParams3(String params3) {
		Params3 = params3;
	}
}
