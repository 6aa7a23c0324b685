/*
 * Holds one attendance inspection as a serializable set of values: a state code with its display
 * name, a single Attendance, and lists of Attendance, AttendanceAICheck and Signin records. Every
 * object field and list starts non-null except the state name, so a fresh instance can be read and
 * iterated without null checks.
 */
package com.telvolia.promotor.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class InspectAttendance implements Serializable {
    private int AttendanceState;
    private String AttendanceStateName;
    private Attendance attendance = new Attendance();
    /**
     * Setters keep the list reference they receive, and getters return that same live list, so
     * adding to a returned list changes this object.
     */
    private List<Attendance> attendanceList = new ArrayList<Attendance>();//签到列表
    private List<AttendanceAICheck> attendanceAICheck=new ArrayList<>();
    private List<Signin> Signins=new ArrayList<Signin>();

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

    public Attendance getAttendance() {
        return attendance;
    }

    public void setAttendance(Attendance attendance) {
        this.attendance = attendance;
    }

    public List<AttendanceAICheck> getAttendanceAICheck() {
        return attendanceAICheck;
    }

    public void setAttendanceAICheck(List<AttendanceAICheck> attendanceAICheck) {
        this.attendanceAICheck = attendanceAICheck;
    }

    public List<Signin> getSignins() {
        return Signins;
    }

    public void setSignins(List<Signin> signins) {
        Signins = signins;
    }

    public List<Attendance> getAttendanceList() {
        return attendanceList;
    }

    public void setAttendanceList(List<Attendance> attendanceList) {
        this.attendanceList = attendanceList;
    }
}
