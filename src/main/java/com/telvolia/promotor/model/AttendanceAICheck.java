/*
 * Serializable holder for one check entry. It holds classify and check-classify codes with their
 * names, the result and info text, a remark, attachments, a business id and a cheat marker. It
 * holds data only, through plain getters and setters.
 */
package com.telvolia.promotor.model;

import com.telvolia.mcsappframework.entity.Attachment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AttendanceAICheck implements Serializable {

    /**
     * ID and Attendance are longs, unlike the int ids in Attendance. Attendance here is a number,
     * not an Attendance object.
     */
    private long ID = 0;
    private long Attendance = 0;
    private int Classify = 0;
    private String ClassifyName = "";
    private int CheckClassify = 0;
    private String CheckClassifyName = "";
    private String CheckResult = "";
    private String CheckInfo = "";
    private String Remark = "";
    private List<Attachment> Atts = new ArrayList<Attachment>();
    private String BusinessID = "";
    /**
     * Cheat is a String, not a boolean, so isCheat returns text and callers must compare it, for
     * example with "true".
     */
    public String isCheat() {
        return Cheat;
    }
    public void setCheat(String cheat) {
        this.Cheat = cheat;
    }
    /**
     * Declared after its accessors, but Java still initializes it to "false" before any
     * constructor body runs. isCheat therefore never sees null unless setCheat stores it.
     */
    private String Cheat= "false";
    public String getBusinessID() {
        return BusinessID;
    }
    public void setBusinessID(String businessID) {
        this.BusinessID = businessID;
    }

    public long getID() {
        return ID;
    }

    public void setID(long iD) {
        ID = iD;
    }

    public long getAttendance() {
        return Attendance;
    }

    public void setAttendance(long attendance) {
        Attendance = attendance;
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

    public int getCheckClassify() {
        return CheckClassify;
    }

    public void setCheckClassify(int checkClassify) {
        this.CheckClassify = checkClassify;
    }

    public String getCheckClassifyName() {
        return CheckClassifyName;
    }

    public void setCheckClassifyName(String checkClassifyName) {
        this.CheckClassifyName = checkClassifyName;
    }


    public String getCheckResult() {
        return CheckResult;
    }

    public void setCheckResult(String checkResult) {
        CheckResult = checkResult;
    }

    public String getCheckInfo() {
        return CheckInfo;
    }

    public void setCheckInfo(String checkInfo) {
        CheckInfo = checkInfo;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    /**
     * getAtts returns the live list, so additions through it change this object.
     */
    public List<Attachment> getAtts() {
        return Atts;
    }

    public void setAtts(List<Attachment> atts) {
        Atts = atts;
    }
}
