/*
 * Serializable holder of the logged-in user's details: account and staff identity, position,
 * client and organisation ids, device and app version, a head-image file id and a role list. Each
 * setter stores its argument as given, with no checks or derived fields. Each getter returns the
 * stored value, so the object reflects exactly what was last set.
 */
package com.telvolia.promotor.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 登陆信息实体类
 */
public class UserInfo implements Serializable {



    /**
     * These four fields are set and read only through their own setters and getters further down;
     * no other member touches them.
     */
    private String Mall = "";
    private String MallShop = "";
    private String OutSourcingCompany = "";
    /**
     * Independent of OrganizeCity: setting either one leaves the other unchanged.
     */
    private int OrganizeCity_V2 = 0;

    /**
     * String fields here start as "" and int fields as 0, so a new object returns those values
     * until they are set.
     */
    private String aspnetUserId="";
    private String UserName="";
    private int AccountType=0;
    private boolean IsAnonymous=false;
    private int StaffID=0;
    private String StaffCode="";
    private String StaffName="";
    private String StaffMobile="";
    private int StaffPosition=0;
    private String StaffPositionName="";
    private int ClientID=0;
    private String ClientName="";
    private int OwnerType=0;
    private int OrganizeCity=0;
    private int ClientType=0;
    private int RelateManufaturer=0;
    private String DeviceCode="";
    private String AppVersion="";
    private int CustomerID=0;
    /**
     * Unlike the other strings this has no initializer, so getHeadImg returns null until
     * setHeadImg is called.
     */
    private String HeadImg;// 用户头像文件ID
    /**
     * Each instance gets its own empty ArrayList, so getUserInRoles returns an empty list rather
     * than null on a fresh object.
     */
    private List<String> UserInRoles=new ArrayList<>();// 角色权限列表

    public String getHeadImg() {
        return HeadImg;
    }

    public void setHeadImg(String headImg) {
        HeadImg = headImg;
    }

    public String getAspnetUserId() {
        return aspnetUserId;
    }

    public void setAspnetUserId(String aspnetUserId) {
        this.aspnetUserId = aspnetUserId;
    }

    public String getUserName() {
        return UserName;
    }

    /**
     * The this. prefix is required because the parameter shadows the field; the Mall-style setters
     * further down use lower-case parameter names and so can assign without it.
     */
    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public int getAccountType() {
        return AccountType;
    }

    public void setAccountType(int AccountType) {
        this.AccountType = AccountType;
    }

    /**
     * Bean-style getter for IsAnonymous; its name follows the field, giving isIsAnonymous.
     */
    public boolean isIsAnonymous() {
        return IsAnonymous;
    }

    public void setIsAnonymous(boolean IsAnonymous) {
        this.IsAnonymous = IsAnonymous;
    }

    public int getStaffID() {
        return StaffID;
    }

    public void setStaffID(int StaffID) {
        this.StaffID = StaffID;
    }

    public String getStaffCode() {
        return StaffCode;
    }

    public void setStaffCode(String StaffCode) {
        this.StaffCode = StaffCode;
    }

    public String getStaffName() {
        return StaffName;
    }

    public void setStaffName(String StaffName) {
        this.StaffName = StaffName;
    }

    public String getStaffMobile() {
        return StaffMobile;
    }

    public void setStaffMobile(String StaffMobile) {
        this.StaffMobile = StaffMobile;
    }

    public int getStaffPosition() {
        return StaffPosition;
    }

    public void setStaffPosition(int StaffPosition) {
        this.StaffPosition = StaffPosition;
    }

    public String getStaffPositionName() {
        return StaffPositionName;
    }

    public void setStaffPositionName(String StaffPositionName) {
        this.StaffPositionName = StaffPositionName;
    }

    public int getClientID() {
        return ClientID;
    }

    public void setClientID(int ClientID) {
        this.ClientID = ClientID;
    }

    public String getClientName() {
        return ClientName;
    }

    public void setClientName(String ClientName) {
        this.ClientName = ClientName;
    }

    public int getOwnerType() {
        return OwnerType;
    }

    public void setOwnerType(int OwnerType) {
        this.OwnerType = OwnerType;
    }

    public int getOrganizeCity() {
        return OrganizeCity;
    }

    public void setOrganizeCity(int OrganizeCity) {
        this.OrganizeCity = OrganizeCity;
    }

    public int getClientType() {
        return ClientType;
    }

    public void setClientType(int ClientType) {
        this.ClientType = ClientType;
    }

    public int getRelateManufaturer() {
        return RelateManufaturer;
    }

    public void setRelateManufaturer(int RelateManufaturer) {
        this.RelateManufaturer = RelateManufaturer;
    }

    public String getDeviceCode() {
        return DeviceCode;
    }

    public void setDeviceCode(String DeviceCode) {
        this.DeviceCode = DeviceCode;
    }

    public String getAppVersion() {
        return AppVersion;
    }

    public void setAppVersion(String AppVersion) {
        this.AppVersion = AppVersion;
    }

    public int getCustomerID() {
        return CustomerID;
    }

    public void setCustomerID(int CustomerID) {
        this.CustomerID = CustomerID;
    }


    public String getMall() {
        return Mall;
    }

    public void setMall(String mall) {
        Mall = mall;
    }

    public String getMallShop() {
        return MallShop;
    }

    public void setMallShop(String mallShop) {
        MallShop = mallShop;
    }

    public String getOutSourcingCompany() {
        return OutSourcingCompany;
    }

    public void setOutSourcingCompany(String outSourcingCompany) {
        OutSourcingCompany = outSourcingCompany;
    }

    public int getOrganizeCity_V2() {
        return OrganizeCity_V2;
    }

    public void setOrganizeCity_V2(int organizeCity_V2) {
        OrganizeCity_V2 = organizeCity_V2;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing roles through the result
     * changes this object.
     */
    public List<String> getUserInRoles() {
        return UserInRoles;
    }

    /**
     * Keeps the caller's list reference as is: later changes to that list show up here, and
     * passing null makes getUserInRoles return null.
     */
    public void setUserInRoles(List<String> userInRoles) {
        UserInRoles = userInRoles;
    }
}
