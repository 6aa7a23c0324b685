/*
 * Shared constants: the preference key and external-storage path under which DataCenter persists
 * the device ID, integer codes named after three inspection screens, a negative sentinel value,
 * and string keys for inspection and attendance data.
 */
package com.telvolia.promotor.common;

import android.os.Environment;

import java.io.File;

public class MCode
{
    public static final String DEVICEID = "deviceId";
    /**
     * Built once when the class loads, from the external storage root, a fixed folder and a file
     * named id, so every use in the process sees the same path.
     */
    public static final String deviceIdPathPrv= Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "com.device.promotor" + File.separator + "id";

    /**
     * The three codes are distinct odd values; a new code should not reuse any of them.
     */
    public static final int InspectTaskClientActivityCode=0x01;
    public static final int InspectAttendanceADDActivityCode=0x03;
    public static final int InspectResultSubmitActivityCode=0x05;
    public static final int ABNORMITYCODE=-888888;


    public static final String INSPECTTASK="InspectTask";
    public static final String INSPECTTASKSCHEDULE="InspectTaskSchedule";
    public static final String AttendanceList="AttendanceList";
    public static final String INSPECTATTENDANCE="inspectAttendance";
    public static final String ID="ID";
    public static final String INSPECTTASKRESULT="InspectTaskResult";
    /**
     * 拜访结果
     */
    public static final String INSPECTRESULT="InspectResult";

}
