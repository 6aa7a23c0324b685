/*
 * Describes one inspect task as serializable state: identity and name, a date range and close
 * date, classification, template, city and city level, content, state, a related product, supplier
 * and agency, audit fields, count fields, a fee-apply link, and a list of ToStaffsBean entries.
 * Dates and times are Strings, so callers must parse them to compare or format them. Every field
 * starts at zero or an empty string except Content, which starts null. InsertStaffName is typed
 * Object.
 */
package com.telvolia.promotor.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class InspectTask implements Serializable {
    private int ID = 0;
    private String Name = "";//任务名称
    /**
     * BeginDate, EndDate and CloseDate are independent strings. Nothing here checks that they
     * parse or that one comes before another.
     */
    private String BeginDate = "";//开始时间
    private String EndDate = "";//终止时间
    private String CloseDate = "";
    /**
     * Classify and ClassifyName, like State and StateName and the other code and name pairs, are
     * set separately, so nothing keeps a code and its name in step.
     */
    private int Classify = 0;
    private String ClassifyName = "";//任务类型
    private int Template = 0;
    private int City = 0;
    private String CityName = "";
    private int CityLevel = 0;//区域级别
    /**
     * This field has no initializer, so getContent returns null until setContent is called, unlike
     * the other String fields.
     */
    private String Content;//任务描述
    private int State = 0;
    private String StateName = "";
    private int RelateProduct = 0;
    private String RelateProductName = "";
    private String Remark = "";
    private String InsertTime = "";
    private int InsertStaff = 0;
    /**
     * Although it starts as a String, the field is typed Object and can hold any value a setter
     * receives. Callers that need text must check its type or call toString, which throws if null
     * was set.
     */
    private Object InsertStaffName = "";//创建人
    /**
     * TargetQty, ActCount and PreActCounts are separate stored numbers. None is computed here from
     * another or from the ToStaffs list.
     */
    private int TargetQty = 0;
    private int ActCount = 0;
    private int PromotorTemplate = 0;
    private int PreActCounts = 0;
    private int FeeApply = 0;
    private String FeeApplyCode = "";
    private int RelateSupplier = 0;
    private String RelateSupplierName = "";
    private int RelateAgency = 0;
    private String RelateAgencyName = "";
    /**
     * The list starts empty. setToStaffs keeps the given reference and getToStaffs returns it, so
     * callers share one mutable list. Default serialization needs ToStaffsBean to be serializable
     * for a task with entries to serialize.
     */
    private List<ToStaffsBean> ToStaffs = new ArrayList<>();

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getBeginDate() {
        return BeginDate;
    }

    public void setBeginDate(String beginDate) {
        BeginDate = beginDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public String getCloseDate() {
        return CloseDate;
    }

    public void setCloseDate(String closeDate) {
        CloseDate = closeDate;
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

    public int getTemplate() {
        return Template;
    }

    public void setTemplate(int template) {
        Template = template;
    }

    public int getCity() {
        return City;
    }

    public void setCity(int city) {
        City = city;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }

    public int getCityLevel() {
        return CityLevel;
    }

    public void setCityLevel(int cityLevel) {
        CityLevel = cityLevel;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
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

    public int getRelateProduct() {
        return RelateProduct;
    }

    public void setRelateProduct(int relateProduct) {
        RelateProduct = relateProduct;
    }

    public String getRelateProductName() {
        return RelateProductName;
    }

    public void setRelateProductName(String relateProductName) {
        RelateProductName = relateProductName;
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

    public Object getInsertStaffName() {
        return InsertStaffName;
    }

    /**
     * Any Object is accepted, so a value of an unexpected type passes without error and only shows
     * up when it is read.
     */
    public void setInsertStaffName(Object insertStaffName) {
        InsertStaffName = insertStaffName;
    }

    public int getTargetQty() {
        return TargetQty;
    }

    public void setTargetQty(int targetQty) {
        TargetQty = targetQty;
    }

    public int getActCount() {
        return ActCount;
    }

    public void setActCount(int actCount) {
        ActCount = actCount;
    }

    public int getPromotorTemplate() {
        return PromotorTemplate;
    }

    public void setPromotorTemplate(int promotorTemplate) {
        PromotorTemplate = promotorTemplate;
    }

    public int getPreActCounts() {
        return PreActCounts;
    }

    public void setPreActCounts(int preActCounts) {
        PreActCounts = preActCounts;
    }

    public int getFeeApply() {
        return FeeApply;
    }

    public void setFeeApply(int feeApply) {
        FeeApply = feeApply;
    }

    public String getFeeApplyCode() {
        return FeeApplyCode;
    }

    public void setFeeApplyCode(String feeApplyCode) {
        FeeApplyCode = feeApplyCode;
    }

    public int getRelateSupplier() {
        return RelateSupplier;
    }

    public void setRelateSupplier(int relateSupplier) {
        RelateSupplier = relateSupplier;
    }

    public String getRelateSupplierName() {
        return RelateSupplierName;
    }

    public void setRelateSupplierName(String relateSupplierName) {
        RelateSupplierName = relateSupplierName;
    }

    public int getRelateAgency() {
        return RelateAgency;
    }

    public void setRelateAgency(int relateAgency) {
        RelateAgency = relateAgency;
    }

    public String getRelateAgencyName() {
        return RelateAgencyName;
    }

    public void setRelateAgencyName(String relateAgencyName) {
        RelateAgencyName = relateAgencyName;
    }

    public List<ToStaffsBean> getToStaffs() {
        return ToStaffs;
    }

    /**
     * Passing null here replaces the empty-list default, so later callers of getToStaffs would
     * need a null check.
     */
    public void setToStaffs(List<ToStaffsBean> toStaffs) {
        ToStaffs = toStaffs;
    }
}
