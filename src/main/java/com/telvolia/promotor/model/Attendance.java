/*
 * Serializable record of one attendance entry. It holds start and end times as text, two
 * coordinate pairs with addresses, and the related retailer, client, staff and schedules. It also
 * holds on-state and off-state codes with their names, meeting notes and a list of attachments. It
 * only holds data: each field has a getter and a setter that store and return it without checks or
 * conversion.
 */
package com.telvolia.promotor.model;

import com.telvolia.mcsappframework.entity.Attachment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Attendance implements Serializable {

    /**
     * Every field starts non-null. Gson skips null fields by default, so it writes all of them
     * unless a setter stores null.
     */
    private int ID = 0;
    private int Classify = 0;
    private String ClassifyName = "";
    /**
     * Times are plain strings that this class never parses. The default is the date-only text
     * 1900-01-01, and any format the caller sets is kept as given.
     */
    private String BeginTime = "1900-01-01";
    private String EndTime = "1900-01-01";
    private int Schedule = 0;
    /**
     * Longitude/Latitude and EndWorkLongitude/EndWorkLatitude are separate pairs that both start
     * at 0,0. Nothing here keeps them, or Address and EndAddress, in step.
     */
    private double Longitude = 0;
    private double Latitude = 0;
    private double EndWorkLongitude = 0;
    private double EndWorkLatitude = 0;
    private String Address = "";
    private String EndAddress = "";
    private int Retailer = 0;
    private String RetailerName = "";
    private int Client = 0;
    private String ClientName = "";
    private int InspectSchedule = 0;
    private String InspectScheduleOnTime = "1900-01-01";
    private String InspectScheduleOffTime = "1900-01-01";
    private int OnState = 0;
    private String OnStateName = "";
    private int OffState = 0;
    private String OffStateName = "";
    private String Remark = "";
    private String ImageGUID = "00000000-0000-0000-0000-000000000000";
    private String MeetingSubject = "";
    private String MeetingContent = "";
    private String MeetingNextPlan = "";
    private String MeetingNextPlanCompleteDate = "";
    private String MeetingPerson = "";
    /**
     * Atts starts as an empty list, and getAtts returns that same list, so callers that add to it
     * change this object. setAtts replaces it outright, null included.
     */
    private List<Attachment> Atts = new ArrayList<Attachment>();

    private int Staff = 0;
    private String StaffName = "";

    public int getStaff() {
        return Staff;
    }

    /**
     * StaffName is stored separately from Staff, so changing the id does not refresh the name. The
     * same holds for each id and name pair, such as Classify, Retailer, Client, OnState and
     * OffState.
     */
    public void setStaff(int staff) {
        this.Staff = staff;
    }

    public String getStaffName() {
        return StaffName;
    }

    public void setStaffName(String staffName) {
        this.StaffName = staffName;
    }

    public int getID() {
        return ID;
    }

    public void setID(int iD) {
        ID = iD;
    }

    public int getClassify() {
        return Classify;
    }

    public void setClassify(int classify) {
        Classify = classify;
    }

    public String getClassifyName() {
        return ClassifyName;
    }

    public void setClassifyName(String classifyName) {
        ClassifyName = classifyName;
    }

    public String getBeginTime() {
        return BeginTime;
    }

    /**
     * setBeginTime and setEndTime do not compare the two values, so an end before the start is
     * stored as is.
     */
    public void setBeginTime(String beginTime) {
        BeginTime = beginTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public int getSchedule() {
        return Schedule;
    }

    public void setSchedule(int schedule) {
        Schedule = schedule;
    }

    public double getLongitude() {
        return Longitude;
    }

    /**
     * Coordinates are stored unchecked, so a longitude of 200 is kept as 200.
     */
    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    public double getLatitude() {
        return Latitude;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    public double getEndWorkLongitude() {
        return EndWorkLongitude;
    }

    public void setEndWorkLongitude(double endWorkLongitude) {
        EndWorkLongitude = endWorkLongitude;
    }

    public double getEndWorkLatitude() {
        return EndWorkLatitude;
    }

    public void setEndWorkLatitude(double endWorkLatitude) {
        EndWorkLatitude = endWorkLatitude;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getEndAddress() {
        return EndAddress;
    }

    public void setEndAddress(String endAddress) {
        EndAddress = endAddress;
    }

    public int getRetailer() {
        return Retailer;
    }

    public void setRetailer(int retailer) {
        Retailer = retailer;
    }

    public String getRetailerName() {
        return RetailerName;
    }

    public void setRetailerName(String retailerName) {
        RetailerName = retailerName;
    }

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

    public int getInspectSchedule() {
        return InspectSchedule;
    }

    /**
     * InspectSchedule and its on and off times are three unrelated fields here; setting the
     * schedule id does not fill in the times.
     */
    public void setInspectSchedule(int inspectSchedule) {
        InspectSchedule = inspectSchedule;
    }

    public String getInspectScheduleOnTime() {
        return InspectScheduleOnTime;
    }

    public void setInspectScheduleOnTime(String inspectScheduleOnTime) {
        InspectScheduleOnTime = inspectScheduleOnTime;
    }

    public String getInspectScheduleOffTime() {
        return InspectScheduleOffTime;
    }

    public void setInspectScheduleOffTime(String inspectScheduleOffTime) {
        InspectScheduleOffTime = inspectScheduleOffTime;
    }

    public int getOnState() {
        return OnState;
    }

    public void setOnState(int onState) {
        OnState = onState;
    }

    public String getOnStateName() {
        return OnStateName;
    }

    public void setOnStateName(String onStateName) {
        OnStateName = onStateName;
    }

    public int getOffState() {
        return OffState;
    }

    public void setOffState(int offState) {
        OffState = offState;
    }

    public String getOffStateName() {
        return OffStateName;
    }

    public void setOffStateName(String offStateName) {
        OffStateName = offStateName;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getImageGUID() {
        return ImageGUID;
    }

    /**
     * setImageGUID accepts any string, including one that is not GUID-shaped, and replaces the
     * default.
     */
    public void setImageGUID(String imageGUID) {
        ImageGUID = imageGUID;
    }

    public String getMeetingSubject() {
        return MeetingSubject;
    }

    public void setMeetingSubject(String meetingSubject) {
        this.MeetingSubject = meetingSubject;
    }

    public String getMeetingContent() {
        return MeetingContent;
    }

    public void setMeetingContent(String meetingContent) {
        this.MeetingContent = meetingContent;
    }

    public String getMeetingNextPlan() {
        return MeetingNextPlan;
    }

    public void setMeetingNextPlan(String meetingNextPlan) {
        this.MeetingNextPlan = meetingNextPlan;
    }

    public String getMeetingNextPlanCompleteDate() {
        return MeetingNextPlanCompleteDate;
    }

    /**
     * The plan completion date defaults to an empty string, not to 1900-01-01 like the other date
     * fields.
     */
    public void setMeetingNextPlanCompleteDate(String meetingNextPlanCompleteDate) {
        this.MeetingNextPlanCompleteDate = meetingNextPlanCompleteDate;
    }

    public String getMeetingPerson() {
        return MeetingPerson;
    }

    public void setMeetingPerson(String meetingPerson) {
        this.MeetingPerson = meetingPerson;
    }

    public List<Attachment> getAtts() {
        return Atts;
    }

    /**
     * Java serialization of this object succeeds only if every Attachment in the list is itself
     * serializable.
     */
    public void setAtts(List<Attachment> atts) {
        Atts = atts;
    }
}
