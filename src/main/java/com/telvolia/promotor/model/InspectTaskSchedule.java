/*
 * Holds one task schedule for promotion and inspection work as a serializable data object. It
 * carries the task and its classification, the client store with its address and coordinates, the
 * assigned promoter and product, working and rest time strings, and an attendance record. It can
 * nest further schedules of its own type in two lists, list the candidate stores of the task and
 * keep the currently chosen one. Every member is a plain field with a getter and setter, so no
 * call order is needed. Object-valued fields start as empty instances rather than null.
 */
package com.telvolia.promotor.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 助销/巡检管理--任务排期DTO
 */
public class InspectTaskSchedule implements Serializable {
    /**
     * Defaults to 0 like the other numeric IDs, so an object never filled from data reads as ID 0.
     */
    private int ID = 0;
    private int Task = 0;//任务单
    private String TaskName = "";//任务单名称
    private int Client = 0;//客户
    private String ClientName = "";//客户名称
    private String ClientAddr = "";//客户地址

    /**
     * Stored as double with default 0, so an unset schedule reports the point 0,0; these fields
     * alone cannot tell that apart from a real location.
     */
    private double Longitude = 0;//经度
    private double Latitude = 0;//纬度


    private int TaskClient = 0;//任务客户关系
    private int Promotor = 0;
    private String PromotorName = "";
    /**
     * Held as plain text with no format enforced here; the setters accept any string, including
     * null.
     */
    private String OnTime = "";//开始时间
    private String OffTime = "";//结束时间
    private int Product = 0;
    private String ProductName = "";
    private String Remark = "";
    /**
     * Public, so these two can be read or written directly as well as through the accessors below;
     * both start as the same fixed date text rather than empty.
     */
    public String RestOnTime = "1900-01-01";
    public String RestOffTime = "1900-01-01";

    /**
     * Created eagerly so getInspectAttendance returns an object unless a caller sets null;
     * serializing a schedule serializes this record too, so InspectAttendance must be
     * Serializable.
     */
    private InspectAttendance inspectAttendance = new InspectAttendance();

    /**
     * Both lists hold more InspectTaskSchedule objects, so a schedule can carry a tree of
     * schedules; each nested one starts with its own empty lists.
     */
    private List<InspectTaskSchedule> inspectTaskScheduleList = new ArrayList<>();

    /**
     * Declared as ArrayList rather than List, so its setter accepts only an ArrayList.
     */
    private ArrayList<InspectTaskSchedule> AssistSchedules = new ArrayList<>();

    /**
     * A String, not a boolean, unlike the other flags in this class.
     */
    private String IsAssist = "";

    /**
     * No initializer, so it starts at the int default 0.
     */
    private int RelateSchedule;//关联的排期ID

    private List<TaskClientDetail> Clients = new ArrayList<>();

    private boolean isMINI = false;//是否是mini活动

    /**
     * A separate object from the entries in Clients; setting it does not check that it belongs to
     * that list.
     */
    private TaskClientDetail selectClient = new TaskClientDetail();//当前所选择的店

    private boolean IsListSign = false;//是否设置了排面

    private int TaskClassify = 0;//任务单分类
    private String TaskClassifyName = "";//任务单分类名称

    private boolean isReMai = false;//是否复陈


    public String getRestOnTime() {
        return RestOnTime;
    }

    public void setRestOnTime(String restOnTime) {
        RestOnTime = restOnTime;
    }

    public String getRestOffTime() {
        return RestOffTime;
    }

    public void setRestOffTime(String restOffTime) {
        RestOffTime = restOffTime;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getTask() {
        return Task;
    }

    public void setTask(int task) {
        Task = task;
    }

    public String getTaskName() {
        return TaskName;
    }

    public void setTaskName(String taskName) {
        TaskName = taskName;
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

    public String getClientAddr() {
        return ClientAddr;
    }

    public void setClientAddr(String clientAddr) {
        ClientAddr = clientAddr;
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

    public int getTaskClient() {
        return TaskClient;
    }

    public void setTaskClient(int taskClient) {
        TaskClient = taskClient;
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

    public String getOnTime() {
        return OnTime;
    }

    public void setOnTime(String onTime) {
        OnTime = onTime;
    }

    public String getOffTime() {
        return OffTime;
    }

    public void setOffTime(String offTime) {
        OffTime = offTime;
    }

    public int getProduct() {
        return Product;
    }

    public void setProduct(int product) {
        Product = product;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public InspectAttendance getInspectAttendance() {
        return inspectAttendance;
    }

    public void setInspectAttendance(InspectAttendance inspectAttendance) {
        this.inspectAttendance = inspectAttendance;
    }

    public List<InspectTaskSchedule> getInspectTaskScheduleList() {
        return inspectTaskScheduleList;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through this
     * object, and a null argument replaces the empty default.
     */
    public void setInspectTaskScheduleList(List<InspectTaskSchedule> inspectTaskScheduleList) {
        this.inspectTaskScheduleList = inspectTaskScheduleList;
    }

    public ArrayList<InspectTaskSchedule> getAssistSchedules() {
        return AssistSchedules;
    }

    public void setAssistSchedules(ArrayList<InspectTaskSchedule> assistSchedules) {
        AssistSchedules = assistSchedules;
    }

    public String getIsAssist() {
        return IsAssist;
    }

    public void setIsAssist(String isAssist) {
        IsAssist = isAssist;
    }

    public int getRelateSchedule() {
        return RelateSchedule;
    }

    public void setRelateSchedule(int relateSchedule) {
        RelateSchedule = relateSchedule;
    }

    public List<TaskClientDetail> getClients() {
        return Clients;
    }

    public void setClients(List<TaskClientDetail> clients) {
        Clients = clients;
    }

    /**
     * The accessors for isMINI and isReMai drop the "is" prefix of the field name (setMINI,
     * setReMai), in the JavaBeans style for boolean properties.
     */
    public boolean isMINI() {
        return isMINI;
    }

    public void setMINI(boolean MINI) {
        isMINI = MINI;
    }

    public TaskClientDetail getSelectClient() {
        return selectClient;
    }

    public void setSelectClient(TaskClientDetail selectClient) {
        this.selectClient = selectClient;
    }

    public boolean isListSign() {
        return IsListSign;
    }

    public void setListSign(boolean listSign) {
        IsListSign = listSign;
    }

    public int getTaskClassify() {
        return TaskClassify;
    }

    public void setTaskClassify(int taskClassify) {
        TaskClassify = taskClassify;
    }

    public String getTaskClassifyName() {
        return TaskClassifyName;
    }

    public void setTaskClassifyName(String taskClassifyName) {
        TaskClassifyName = taskClassifyName;
    }

    public boolean isReMai() {
        return isReMai;
    }

    public void setReMai(boolean reMai) {
        isReMai = reMai;
    }
}
