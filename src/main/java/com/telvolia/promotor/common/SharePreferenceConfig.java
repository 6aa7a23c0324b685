/*
 * Key names for persisted values such as login state, server addresses, refresh and cache flags,
 * version and download details, and cached module and menu data. Every key string differs from the
 * others, and a saved value is only found again under exactly the same string.
 */
package com.telvolia.promotor.common;

public class SharePreferenceConfig
{
    /**
     * The store name is private here, so other classes see only the entry keys.
     */
    private static final String PREFERENCESNAME = "MCSPreferences";
    /**
     * 账号
     */
    public static final String PREFERENCES_USERNAME = "N";
    /**
     * 密码
     */
    public static final String PREFERENCES_PASSWORD = "P";
    //界面密码
    public static final String PREFERENCES_AUTHKEY = "AuthKey";
    /**
     * Short keys like this one are the stored text itself, so changing the text leaves any data
     * saved under the old text unreachable.
     */
    public static final String PREFERENCES_USERINFO = "ui";
    /**
     * 记住密码
     */
    public static final String PREFERENCES_KEEPPWD = "KP";
    /**
     * 自动登录
     */
    public static final String PREFERENCES_AUTOLOGIN = "AL";
    /**
     * 取得连接地址
     */
    public static final String PREFERENCES_REMOTE = "Remote";

    /**
     * 是否离线
     */
    public static final String PREFERENCES_OFFLINE = "OL";

    /**
     * 首次登录
     */
    public static final String PREFERENCES_ISFIRSTLOGIN = "IsFirstLogin";


    /**
     * These two keys carry no description; their text still has to stay distinct from every other
     * key in this class.
     */
    public static final String PREFERENCES_REFRESH = "Re";

    public static final String PREFERENCES_ASKCHANGE = "ACG";

    /**
     * 历史/档案
     */
    public static final String PREFERENCES_CALLBACK = "CB";

    /**
     * 客户档案
     */
    public static final String PREFERENCES_CUSTOMER = "CU";

    /**
     * 网站地址
     */
    public static final String PREFERENCES_WEBSITEURL = "ws";
    /**
     * 门户地址
     */
    public static final String PREFERENCES_HTTPCUSTOMER = "HCU";

    /**
     * 坐标获取 Activity 的 vstLocation 在切出应用再返回的时候使用
     */
    public static final String PREFERENCES_VSTLOCATION = "vstLocation";

    /**
     * 最后一次执行更新的时间地址
     */
    public static final String PREFERENCES_LASTUPDATETIME = "LastUpdateTime";

    /**
     * 最后活跃时间
     */
    public static final String PREFERENCES_LASTACTIVETIME = "LastActiveTime";


    /**
     * 最后刷新时间(用最后刷新时间取代最后更新时间)
     */
    public static final String PREFERENCES_LASTREFRESHPDTTIME="LastRefreshPDTTime";

    /**
     * 是否清空缓存
     */
    public static final String PREFERENCES_CLEARCACHE = "cc";
    /**
     * 是否主界面需要清空数据
     */
    public static final String PREFERENCES_CLEARCACHEMAIN = "ccm";

    /**
     * 官方客户版本
     */
    public static final String PREFERENCES_OFFICIALCITYV = "OCV";

    /**
     * 服务端版本
     */
    public static final String PREFERENCES_SERVERVERISON = "ServerVerison";

    /**
     * 下载app地址
     */
    public static final String PREFERENCES_DOWNLOADURL = "DownLoadUrl";

    /**
     * 引导页是否需要显示更新的提示
     */
    public static final String PREFERENCES_ISSHOWUPDATEDIALOG = "IsShowUPdateDialog";

    /**
     * 是否正在下载APP最新版
     */
    public static final String PREFERENCES_ISDOWNAPPING = "ISDownAPPIng";

    /**
     * 基础信息是否初始化完成
     */
    public static final String PREFERENCES_ISINITDATA = "ISInitData";

    /**
     * 产品订单
     */
    public static final String PREFERENCES_ORDER = "od";

    /**
     * 备份文件是否打印标签
     */
    public static final String PREFERENCES_ISFRISTTAG = "isFristTagNum";

    /**
     * 应用模块
     */
    public static final String PREFERENCES_APPMODULE = "ml";

    /**
     * 应用菜单
     */
    public static final String PREFERENCES_APPMENU = "mu";

    /**
     * 设备码编号
     */
    public static final String PREFERENCES_DEVICECODE = "dc";

    /**
     * 创建任务计划时间
     */
    public static final String PREFERENCES_SCHEDULE_TIME = "ScheduleTime";
    /**
     * 上次刷新缓存之后是否刷新失败
     */
    public static final String PREFERENCES_WILLLOST= "WillLost";

    /**
     * 轮播广告
     */
    public static final String PREFERENCES_ROTATEADV = "RotateAdv";
    /**
     * 拜访结果提交后刷新
     */
    public static final String InspectResultSubmit_REFRESH="InspectResultSubmitRefresh";
    /**
     * Unlike the other keys, this one and InspectResultSubmit_REFRESH have no PREFERENCES_ prefix;
     * their text must still stay distinct from every other key.
     */
    public static final String AttendanceADD_REFRESH="attendanceAddRefresh";

}
