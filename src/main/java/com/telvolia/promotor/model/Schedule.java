/*
 * Pairs a promoter with on and off times and an attendance state code with its display name, as a
 * serializable holder with plain accessors.
 */
package com.telvolia.promotor.model;

import java.io.Serializable;

public class Schedule implements Serializable {

    private int Promotor = 0;
    private String PromotorName = "";
    /**
     * Times are kept as strings; no parsing or format check happens here.
     */
    private String OnTime = "";
    private String OffTime = "";
    /**
     * No initializers, so AttendanceState starts at 0 and AttendanceStateName at null, unlike the
     * empty-string defaults of the other text fields; code that displays the name should expect
     * null.
     */
    private int AttendanceState;
    private String AttendanceStateName;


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

    public int getAttendanceState() {
        return AttendanceState;
    }

    public void setAttendanceState(int attendanceState) {
        AttendanceState = attendanceState;
    }

    public String getAttendanceStateName() {
        return AttendanceStateName;
    }

    public void setAttendanceStateName(String attendanceStateName) {
        AttendanceStateName = attendanceStateName;
    }
}
