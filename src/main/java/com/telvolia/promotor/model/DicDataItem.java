/*
 * Represents one generic entry with an ID, a name and a value, plus the dictionary table it comes
 * from, a remark, an inspection result, an optional string map and a multi-select flag. ExtInfo
 * and IsCheck are transient, so Java serialization drops them: after a round trip, ExtInfo is null
 * and IsCheck is false.
 */
package com.telvolia.promotor.model;

import android.util.ArrayMap;

import java.io.Serializable;

public class DicDataItem implements Serializable {
    private int ID = 0;
    private String Name = "";
    private String Value = "";
    private String DicTableName = "";
    private String Remark = "";
    /*
     * 扩展信息
     * */
    private transient ArrayMap<String, String> ExtInfo;
    /*
     * 检查项的结果
     * */
    private InspectResult result = new InspectResult();
    /*
     是否选中，用于多选
     * */
    public transient boolean IsCheck = false;

    public DicDataItem() {
    }

    /**
     * Sets only the three given fields; DicTableName and Remark keep their empty-string defaults,
     * and result keeps its fresh InspectResult.
     */
    public DicDataItem(int id, String name, String value) {
        ID = id;
        Name = name;
        Value = value;
    }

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

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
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

    /**
     * ExtInfo has no initialiser, so this returns null until set, and null again after
     * deserialization.
     */
    public ArrayMap<String, String> getExtInfo() {
        return ExtInfo;
    }

    public void setExtInfo(ArrayMap<String, String> extInfo) {
        ExtInfo = extInfo;
    }

    /**
     * Each item starts with its own InspectResult. Because the field is not transient, serializing
     * the item writes it too, which requires InspectResult to be serializable.
     */
    public InspectResult getResult() {
        return result;
    }

    public void setResult(InspectResult result) {
        this.result = result;
    }

    /**
     * The backing field is public and transient, so it can be changed directly and reads false
     * after deserialization.
     */
    public boolean isCheck() {
        return IsCheck;
    }

    public void setCheck(boolean check) {
        IsCheck = check;
    }
}
