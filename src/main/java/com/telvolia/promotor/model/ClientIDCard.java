/*
 * Serializable holder for one client ID card entry. It holds the client id, the card code, state
 * and approval codes with their names, coordinates, a remark, attachments and a GUID. Every field
 * starts non-null and is read and written only through plain getters and setters.
 */
package com.telvolia.promotor.model;

import com.telvolia.mcsappframework.entity.Attachment;

import java.io.Serializable;
import java.util.ArrayList;

public class ClientIDCard implements Serializable {

    private int ID = 0;
    private int Client = 0;
    private String IDCode = "";
    private int State = 0;
    private String StateName = "";
    /**
     * Coordinates start at 0,0 and are stored without range checks.
     */
    private double Longitude = 0;
    private double Latitude = 0;
    private String Remark = "";
    private int ApproveFlag = 0;
    private String ApproveFlagName = "";
    /**
     * Atts is declared as ArrayList, not List, so setAtts accepts only ArrayList values. The
     * getter returns the same list instance.
     */
    private ArrayList<Attachment> Atts = new ArrayList<Attachment>();
    private String GUID = "00000000-0000-0000-0000-000000000000";

    public int getID() {
        return ID;
    }

    public void setID(int iD) {
        ID = iD;
    }

    public int getClient() {
        return Client;
    }

    public void setClient(int client) {
        Client = client;
    }

    public String getIDCode() {
        return IDCode;
    }

    /**
     * IDCode is stored as given; no format or length check happens here.
     */
    public void setIDCode(String iDCode) {
        IDCode = iDCode;
    }

    public int getState() {
        return State;
    }

    public void setState(int state) {
        State = state;
    }

    public String getStateName() {
        return StateName;
    }

    public void setStateName(String stateName) {
        StateName = stateName;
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

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public int getApproveFlag() {
        return ApproveFlag;
    }

    /**
     * ApproveFlag and ApproveFlagName are independent, so setting the code does not update the
     * name. The same goes for State and StateName.
     */
    public void setApproveFlag(int approveFlag) {
        ApproveFlag = approveFlag;
    }

    public String getApproveFlagName() {
        return ApproveFlagName;
    }

    public void setApproveFlagName(String approveFlagName) {
        ApproveFlagName = approveFlagName;
    }

    public ArrayList<Attachment> getAtts() {
        return Atts;
    }

    public void setAtts(ArrayList<Attachment> atts) {
        Atts = atts;
    }

    public String getGUID() {
        return GUID;
    }

    public void setGUID(String GUID) {
        this.GUID = GUID;
    }
}
