/*
 * Describes a promotion and inspection template header: code, name, classification, enabled flag
 * and remark. It also holds an integer mode that selects the second key dimension, with the
 * dictionary items for that dimension. The ordered list of template items makes up the form. It is
 * a serializable holder with plain getters and setters and no behaviour of its own.
 */
package com.telvolia.promotor.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 助销巡检管理--助销巡检主表
 */
public class InspectTemplate implements Serializable {

    private int ID = 0;                              //单据ID
    private String Code = "";                          //单据编号
    private String Name = "";                          //单据名称
    private int Classify = 0;                          //单据分类
    private String ClassifyName = "";
    /**
     * A string, with no check here on which values it may hold.
     */
    private String EnabledFlag = "";                //启用标志
    private String Remark = "";                //备注
    /**
     * The setter takes any int, and nothing here ties this mode to the contents of Dim2KeyItems.
     */
    private int Dim2KeyMode = 0;                        //二维关键：0无，1品规，2牌名
    private List<DicDataItem> Dim2KeyItems = new ArrayList<>();
    /**
     * Both lists start empty rather than null, and the setters store the caller's list as is, so
     * edits made through the getters change this template directly.
     */
    private List<InspectTemplate_Item> Items = new ArrayList<>();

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

    public int getClassify() {
        return Classify;
    }

    public void setClassify(int classify) {
        Classify = classify;
    }

    public String getEnabledFlag() {
        return EnabledFlag;
    }

    public void setEnabledFlag(String enabledFlag) {
        EnabledFlag = enabledFlag;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public int getDim2KeyMode() {
        return Dim2KeyMode;
    }

    public void setDim2KeyMode(int dim2KeyMode) {
        Dim2KeyMode = dim2KeyMode;
    }

    public String getClassifyName() {
        return ClassifyName;
    }

    public void setClassifyName(String classifyName) {
        ClassifyName = classifyName;
    }

    public List<DicDataItem> getDim2KeyItems() {
        return Dim2KeyItems;
    }

    public void setDim2KeyItems(List<DicDataItem> dim2KeyItems) {
        Dim2KeyItems = dim2KeyItems;
    }

    public List<InspectTemplate_Item> getItems() {
        return Items;
    }

    public void setItems(List<InspectTemplate_Item> items) {
        Items = items;
    }
}
