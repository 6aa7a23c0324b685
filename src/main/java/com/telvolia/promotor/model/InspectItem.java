/*
 * Describes one inspectable item as plain serializable state: identity, display text, fill
 * settings, value limits, template link and a list of selectable options. Every String field
 * starts as an empty string and each int at zero, so getters never return null until a setter is
 * given null. Nothing here checks one value against another. MaxValue, MinValue, DefaultValue and
 * RegularExpression are kept as raw text for callers to parse or apply.
 */
package com.telvolia.promotor.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class InspectItem implements Serializable {
    private int ID = 0;
    private String Code = "";
    private String Name = "";
    private int FillMode = 0;
    private String Unit = "";
    private String ItemGroup = "";
    private String SubTitle = "";
    /**
     * MaxValue and MinValue are Strings, so any numeric comparison needs a parse first, and the
     * empty default would fail such a parse.
     */
    private String MaxValue = "";
    private String MinValue = "";
    private String DefaultValue = "";
    private String RegularExpression = "";
    private String NeedExtRemark = "";
    private String Remark = "";
    private String DicTableName = "";
    /**
     * IsSum is an int while IsDisplaySKU is a String, so code that compares them must use == for
     * one and equals for the other.
     */
    private int IsSum = 0;
    private String IsDisplaySKU = "";
    private String InspectTemplateCode = "";
    private String FreshStatus = "";


    /**
     * The options list starts empty rather than null. setOptions replaces it by reference and
     * getOptions hands out the same list, so callers share it and can change it. Default
     * serialization walks this list, which works because InspectItemOption is Serializable.
     */
    private List<InspectItemOption> Options = new ArrayList<>();

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public int getFillMode() {
        return FillMode;
    }

    public void setFillMode(int fillMode) {
        FillMode = fillMode;
    }

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }

    public String getSubTitle() {
        return SubTitle;
    }

    public void setSubTitle(String subTitle) {
        SubTitle = subTitle;
    }

    public String getMaxValue() {
        return MaxValue;
    }

    public void setMaxValue(String maxValue) {
        MaxValue = maxValue;
    }

    public String getMinValue() {
        return MinValue;
    }

    public void setMinValue(String minValue) {
        MinValue = minValue;
    }

    public String getDefaultValue() {
        return DefaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        DefaultValue = defaultValue;
    }

    public String getRegularExpression() {
        return RegularExpression;
    }

    public void setRegularExpression(String regularExpression) {
        RegularExpression = regularExpression;
    }

    public String getNeedExtRemark() {
        return NeedExtRemark;
    }

    public void setNeedExtRemark(String needExtRemark) {
        NeedExtRemark = needExtRemark;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getDicTableName() {
        return DicTableName;
    }

    public void setDicTableName(String dicTableName) {
        DicTableName = dicTableName;
    }

    public int getIsSum() {
        return IsSum;
    }

    public void setIsSum(int isSum) {
        IsSum = isSum;
    }

    public String getIsDisplaySKU() {
        return IsDisplaySKU;
    }

    public void setIsDisplaySKU(String isDisplaySKU) {
        IsDisplaySKU = isDisplaySKU;
    }

    public String getInspectTemplateCode() {
        return InspectTemplateCode;
    }

    public void setInspectTemplateCode(String inspectTemplateCode) {
        InspectTemplateCode = inspectTemplateCode;
    }

    public String getFreshStatus() {
        return FreshStatus;
    }

    public void setFreshStatus(String freshStatus) {
        FreshStatus = freshStatus;
    }

    public String getItemGroup() {
        return ItemGroup;
    }

    public void setItemGroup(String itemGroup) {
        ItemGroup = itemGroup;
    }

    public List<InspectItemOption> getOptions() {
        return Options;
    }

    /**
     * Passing null here makes getOptions return null, which drops the empty-list guarantee set by
     * the field initializer.
     */
    public void setOptions(List<InspectItemOption> options) {
        Options = options;
    }
}
