package com.telvolia.promotor.model;

/**
 * One row of an attendance time line: a label (e.g. "打卡时间：") and its value.
 */
public class AttendanceTimeLine {
    private String Name;
    private String Value;

    public AttendanceTimeLine(String name, String value) {
        Name = name;
        Value = value;
    }

    public String getName() {
        return Name;
    }

    public String getValue() {
        return Value;
    }
}
