/*
 * Serializable holder for one store's details on a route card: id, name, address, phone,
 * sign-board photo identifier, coordinates, distance and whether it has been signed in. Every
 * field has a default (0, empty string or false), and the setters store values unchanged with no
 * range checks. The one derived value is the combined name-and-address text, which is built on
 * demand from the name and address fields.
 */
package com.telvolia.promotor.model;

import java.io.Serializable;

/**
 * 处理路线卡片中的药店具体信息
 */
public class TaskClientDetail implements Serializable {

    /**
     * 门店Id
     */
    private int Client = 0;

    /**
     * 门店名称
     */
    private String ClientName = "";
    /**
     * 门店地址
     */
    private String ClientAddr = "";
    /**
     * 门店电话
     */
    private String ClientMobile = "";
    /**
     * 门店招牌相片标识
     */
    private String ClientPhotoGUID = "";
    /**
     * 门店经度
     */
    private double Longitude = 0;
    /**
     * 门店纬度
     */
    private double Latitude = 0;

    /**
     * 距当前位置的距离
     */
    private float distance = 0;


    /**
     * Only setClientNameAndClientAddr writes this field; getClientNameAndClientAddr does not read
     * it, so a value stored here is not what that getter returns.
     */
    private String ClientNameAndClientAddr =  "";
    /**
     * 是否已签到
     */
    private boolean   isSignClient = false;




    public int getClient() {
        return Client;
    }

    public void setClient(int client) {
        Client = client;
    }

    public String getClientName() {
        return ClientName;
    }

    public void setClientName(String clientName) {
        ClientName = clientName;

    }

    public String getClientAddr() {
        return ClientAddr;
    }

    public void setClientAddr(String clientAddr) {
        ClientAddr = clientAddr;
    }

    public String getClientMobile() {
        return ClientMobile;
    }

    public void setClientMobile(String clientMobile) {
        ClientMobile = clientMobile;
    }

    public String getClientPhotoGUID() {
        return ClientPhotoGUID;
    }

    public void setClientPhotoGUID(String clientPhotoGUID) {
        ClientPhotoGUID = clientPhotoGUID;
    }

    public double getLongitude() {
        return Longitude;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    public double getLatitude() {
        return Latitude;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    /**
     * Built fresh on each call, so it follows later name or address changes; for name "A" and
     * address "B" it gives "A", a line break, then "门店地址：B".
     */
    public String getClientNameAndClientAddr() {
        return ClientName + "\n" + "门店地址："+ClientAddr;
    }

    public void setClientNameAndClientAddr(String clientNameAndClientAddr) {
        ClientNameAndClientAddr = clientNameAndClientAddr;
    }

    public boolean isSignClient() {
        return isSignClient;
    }

    public void setSignClient(boolean signClient) {
        isSignClient = signClient;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }
}
