/*
 * Carries one filled-in inspection record: the client and promotor it concerns, its template, task
 * and visit links, its state and improvement follow-up, a score, a location, audit fields, and
 * three child lists of detail rows, issues and attachments. Most String fields start as "" and
 * ints at zero, so an unfilled record holds values rather than nulls. InspectTemplateName is the
 * exception and starts null. The one piece of logic, isFillComplete, walks the detail rows and
 * reads each row's must-fill flag with its FillValue and FillName to decide whether the form
 * counts as complete.
 */
package com.telvolia.promotor.model;

import android.text.TextUtils;

import com.telvolia.mcsappframework.entity.Attachment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class InspectResult implements Serializable {
    /**
     * InspectSchedule and Classify have no initializer and rely on Java's int default of zero,
     * which matches the explicit zeros on the other int fields.
     */
    private int InspectSchedule;
    private int ID = 0;
    private int Client = 0;
    private String ClientName = "";
    private int Promotor = 0;
    private String PromotorName = "";
    private int InspectTemplate = 0;
    /**
     * Unlike the other String fields this one has no initializer, so getInspectTemplateName
     * returns null until it is set.
     */
    private String InspectTemplateName;
    private int Dim2KeyMode = 0;
    private int VisitJob = 0;
    private int VisitTemplate = 0;
    private String VisitTemplateName = "";
    private int InspectTask = 0;
    private String InspectTaskName = "";
    private String NoticeRole = "";
    private String InspectText = "";
    private String PreImproveDate = "1900-01-01";
    private int State = 0;
    private String StateName = "";
    private String ImproveText = "";
    private String ActImproveDate = "1900-01-01";
    private int ActImproveStaff = 0;
    private String ActImproveStaffName = "";
    /**
     * TotalScore is stored as given. Nothing in this class sums it from the Score values of the
     * detail rows.
     */
    private double TotalScore = 0;
    private String PhotosGUID = "00000000-0000-0000-0000-000000000000";
    /**
     * Longitude and Latitude default to zero. Nothing here records whether they were ever set.
     */
    private double Longitude = 0;
    private double Latitude = 0;
    private String Remark = "";
    private String InsertTime = "1900-01-01";
    private int InsertStaff = 0;
    private String InsertStaffName = "";
    private int Classify;
    private String ClassifyName = "";
    /**
     * The three child lists start empty, and the setters and getters pass the list reference
     * through unchanged, so a change made through a getter changes this record. Default
     * serialization also walks these lists, so their element types must be serializable.
     */
    private List<InspectResult_Detail> Items = new ArrayList<>();
    private List<InspectResult_Issue> Issues = new ArrayList<>();
    private List<Attachment> Atts = new ArrayList<>();
    private int WareHouse = 0;
    private String WareHouseName = "";
    private int GeoOffset = 0;

    public int getInspectSchedule() {
        return InspectSchedule;
    }

    public void setInspectSchedule(int inspectSchedule) {
        InspectSchedule = inspectSchedule;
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

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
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

    public int getPromotor() {
        return Promotor;
    }

    public void setPromotor(int promotor) {
        Promotor = promotor;
    }

    public String getPromotorName() {
        return PromotorName;
    }

    public void setPromotorName(String promotorName) {
        PromotorName = promotorName;
    }

    public int getInspectTemplate() {
        return InspectTemplate;
    }

    public void setInspectTemplate(int inspectTemplate) {
        InspectTemplate = inspectTemplate;
    }

    public String getInspectTemplateName() {
        return InspectTemplateName;
    }

    public void setInspectTemplateName(String inspectTemplateName) {
        InspectTemplateName = inspectTemplateName;
    }

    public int getDim2KeyMode() {
        return Dim2KeyMode;
    }

    public void setDim2KeyMode(int dim2KeyMode) {
        Dim2KeyMode = dim2KeyMode;
    }

    public int getVisitJob() {
        return VisitJob;
    }

    public void setVisitJob(int visitJob) {
        VisitJob = visitJob;
    }

    public int getVisitTemplate() {
        return VisitTemplate;
    }

    public void setVisitTemplate(int visitTemplate) {
        VisitTemplate = visitTemplate;
    }

    public String getVisitTemplateName() {
        return VisitTemplateName;
    }

    public void setVisitTemplateName(String visitTemplateName) {
        VisitTemplateName = visitTemplateName;
    }

    public int getInspectTask() {
        return InspectTask;
    }

    public void setInspectTask(int inspectTask) {
        InspectTask = inspectTask;
    }

    public String getInspectTaskName() {
        return InspectTaskName;
    }

    public void setInspectTaskName(String inspectTaskName) {
        InspectTaskName = inspectTaskName;
    }

    public String getNoticeRole() {
        return NoticeRole;
    }

    public void setNoticeRole(String noticeRole) {
        NoticeRole = noticeRole;
    }

    public String getInspectText() {
        return InspectText;
    }

    public void setInspectText(String inspectText) {
        InspectText = inspectText;
    }

    public String getPreImproveDate() {
        return PreImproveDate;
    }

    public void setPreImproveDate(String preImproveDate) {
        PreImproveDate = preImproveDate;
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

    public String getImproveText() {
        return ImproveText;
    }

    public void setImproveText(String improveText) {
        ImproveText = improveText;
    }

    public String getActImproveDate() {
        return ActImproveDate;
    }

    public void setActImproveDate(String actImproveDate) {
        ActImproveDate = actImproveDate;
    }

    public int getActImproveStaff() {
        return ActImproveStaff;
    }

    public void setActImproveStaff(int actImproveStaff) {
        ActImproveStaff = actImproveStaff;
    }

    public String getActImproveStaffName() {
        return ActImproveStaffName;
    }

    public void setActImproveStaffName(String actImproveStaffName) {
        ActImproveStaffName = actImproveStaffName;
    }

    public double getTotalScore() {
        return TotalScore;
    }

    public void setTotalScore(double totalScore) {
        TotalScore = totalScore;
    }

    public String getPhotosGUID() {
        return PhotosGUID;
    }

    public void setPhotosGUID(String photosGUID) {
        PhotosGUID = photosGUID;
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

    public String getInsertTime() {
        return InsertTime;
    }

    public void setInsertTime(String insertTime) {
        InsertTime = insertTime;
    }

    public int getInsertStaff() {
        return InsertStaff;
    }

    public void setInsertStaff(int insertStaff) {
        InsertStaff = insertStaff;
    }

    public String getInsertStaffName() {
        return InsertStaffName;
    }

    public void setInsertStaffName(String insertStaffName) {
        InsertStaffName = insertStaffName;
    }

    public List<InspectResult_Detail> getItems() {
        return Items;
    }

    /**
     * Keep Items non-null, because isFillComplete calls Items.size() without a check.
     */
    public void setItems(List<InspectResult_Detail> items) {
        Items = items;
    }

    public List<InspectResult_Issue> getIssues() {
        return Issues;
    }

    public void setIssues(List<InspectResult_Issue> issues) {
        Issues = issues;
    }

    public List<Attachment> getAtts() {
        return Atts;
    }

    public void setAtts(List<Attachment> atts) {
        Atts = atts;
    }

    public int getWareHouse() {
        return WareHouse;
    }

    public void setWareHouse(int wareHouse) {
        WareHouse = wareHouse;
    }

    public String getWareHouseName() {
        return WareHouseName;
    }

    public void setWareHouseName(String wareHouseName) {
        WareHouseName = wareHouseName;
    }

    public int getGeoOffset() {
        return GeoOffset;
    }

    public void setGeoOffset(int geoOffset) {
        GeoOffset = geoOffset;
    }

    // 是否填写完整
    public boolean isFillComplete() {
        // Starts from the total row count and subtracts each optional row left blank. It returns
        // false at once when a required row is blank. A row counts as blank when either FillValue
        // or FillName is null or empty, as TextUtils.isEmpty tests.
        int itemCount = Items.size();
        for (InspectResult_Detail item : Items) {
            // Only the value 1 marks a row as required. Any other value, including the default 0,
            // is treated as optional.
            if (item.getIsMustFill() == 1) { // 必填
                if (TextUtils.isEmpty(item.getFillValue()) || TextUtils.isEmpty(item.getFillName())) {
                    return false;
                }
            } else if (TextUtils.isEmpty(item.getFillValue()) || TextUtils.isEmpty(item.getFillName())) {
                // Optional blank rows are removed from the count, while filled rows, required or
                // optional, stay counted.
                itemCount--;
            }
        }
        // The result is true only when no required row is blank and at least one row is filled.
        // Example: three rows, one required and filled and two optional and blank, give 3 - 2 = 1,
        // so the result is true. Two optional blank rows give 0, so it is false, and an empty
        // Items list also gives 0 and false.
        return itemCount != 0;
    }
}
