/*
 * Integer identifiers for remote operations, numbered one after another from 1001 to 1013, each
 * described beside its constant. The values are all distinct, so a new entry should take the next
 * unused number, 1014, rather than reuse an existing one.
 */
package com.telvolia.promotor.common;

public class Sequence
{


    /**
     * 取得促销员拜访计划
     */
    public static final int GetInspectTaskScheduleByPromotor = 1001;

    /**
     * 取得轮播广告
     */
    public static final int GetRotateAdvList = 1002;

    /**
     * 通过计划获取签到列表
     */
    public static final int GetInspectAttendanceListBySchedule = 1003;

    /**
     * 通过ID获取任务
     */
    public static final int GetInspectTaskByID = 1004;

    /**
     * 取得促销员任务列表
     */
    public static final int GetInspectTaskListsByPromtor = 1005;

    /**
     * 终端拜访签到上传
     */
    public static final int InspectAttendanceADDJson = 1006;

    /**
     * 通过计划获取拜访结果
     */
    public static final int InspectResultGetByInspectSchedule = 1007;

    /**
     * 取得拜访模板接口
     */
    public static final int GetInspectTemplate = 1008;

    /**
     * 上传拜访结果
     */
    public static final int InspectResultSubmit = 1009;

    /**
     * 上传签到图片
     */
    public static final int UploadAttendancePicture = 1010;

    /**
     * 上传拜访图片
     */
    public static final int UploadInspectPicture = 1011;

    /**
     * 通过ID获取计划
     */
    public static final int GetInspectScheduleByID = 1012;

    /**
     * 上传通用图片接口
     */
    public static final int UploadPicture = 1013;
}
