/*
 * Serializable value object holding five integer fields and five string fields, with getters and
 * setters that pass values through unchanged and apply no validation.
 */
package com.telvolia.promotor.model;

import java.io.Serializable;

public class ToStaffsBean implements Serializable {

    /**
     * Integer fields default to 0 and accept any int, including negatives.
     */
    private int ID;
    private int Position;
    /**
     * String fields start as "" so getters never return null unless a setter is given null.
     */
    private String PositionName = "";
    private int Staff;
    private String StaffName = "";
    private String StaffPositionName = "";
    private int Template;
    private String TemplateName = "";
    private int TargetQty;
    private String Remark = "";

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        // The parameter has the same name as the field, so the this. prefix is what makes the
        // write reach the field; without it the parameter would be assigned to itself and the bean
        // left unchanged.
        this.ID = ID;
    }

    public int getPosition() {
        return Position;
    }

    public void setPosition(int Position) {
        this.Position = Position;
    }

    public String getPositionName() {
        return PositionName;
    }

    public void setPositionName(String PositionName) {
        this.PositionName = PositionName;
    }

    public int getStaff() {
        return Staff;
    }

    public void setStaff(int Staff) {
        this.Staff = Staff;
    }

    public String getStaffName() {
        return StaffName;
    }

    public void setStaffName(String StaffName) {
        this.StaffName = StaffName;
    }

    public String getStaffPositionName() {
        return StaffPositionName;
    }

    public void setStaffPositionName(String StaffPositionName) {
        this.StaffPositionName = StaffPositionName;
    }

    public int getTemplate() {
        return Template;
    }

    public void setTemplate(int Template) {
        this.Template = Template;
    }

    public String getTemplateName() {
        return TemplateName;
    }

    public void setTemplateName(String TemplateName) {
        this.TemplateName = TemplateName;
    }

    public int getTargetQty() {
        return TargetQty;
    }

    public void setTargetQty(int TargetQty) {
        this.TargetQty = TargetQty;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }
}
