/*
 * Exposes the main view's data as LiveData and starts requests through the shared
 * MainRequestManager: a version check, inspect task schedules for a date window, one schedule by
 * ID, and a face registration picture upload. Each request method returns nothing and hands the
 * manager the showDialog flag plus the LiveData meant to receive the outcome, so callers observe
 * those LiveData instead of reading return values. User info and the rotating advertisement come
 * from stored preferences through the inherited util.
 */
package com.telvolia.promotor.vm;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.telvolia.mcsappframework.entity.AppVersion;
import com.telvolia.mcsappframework.utils.DateUtil;
import com.telvolia.mcsappframework.utils.Tools;
import com.telvolia.promotor.R;
import com.telvolia.promotor.model.InspectTaskSchedule;
import com.telvolia.promotor.model.Picture;
import com.telvolia.promotor.model.RotateAdv;
import com.telvolia.promotor.model.UserInfo;
import com.telvolia.promotor.repository.MainRequestManager;

import java.util.List;

public class MainVM extends MyAndroidViewModel {
    private Context context;
    private MutableLiveData<UserInfo> userInfo;
    private MutableLiveData<AppVersion> appVersion;
    private MutableLiveData<InspectTaskSchedule> inspectTaskSchedule;
    private MutableLiveData<List<InspectTaskSchedule>> inspectTaskScheduleList;
    private MutableLiveData<Boolean> uploadPic;

    /**
     * Created on first use and then returned as the same instance, so the upload call and any
     * observer share one object; the other getters follow the same lazy pattern.
     */
    public MutableLiveData<Boolean> getUploadPic() {
        if (uploadPic == null)
            uploadPic = new MutableLiveData<>();
        return uploadPic;
    }

    public MainVM(@NonNull Application application) {
        super(application);
        // Only the application context is kept, because this ViewModel can outlive any activity.
        context = application.getApplicationContext();
    }

    public MutableLiveData<UserInfo> getUserInfo() {
        // Reload the stored user whenever no value is held yet
        if (userInfo == null)
            userInfo = new MutableLiveData<>();
        if (userInfo.getValue() == null) {
            // The same instance is kept, so an observer already attached sees the reloaded user.
            userInfo.setValue((UserInfo) util.getObjectValue("ui"));
        }
        return userInfo;
    }

    public MutableLiveData<AppVersion> getAppVersion() {
        if (appVersion == null)
            appVersion = new MutableLiveData<>();
        return appVersion;
    }

    private RotateAdv rotateAdv = null;

    /**
     * Parsed once from the JSON stored under "RotateAdv" and then cached; Gson returns null for a
     * null or empty string, so a missing value leaves the cache null and the next call parses
     * again.
     */
    public RotateAdv getRotateAdv() {
        if (rotateAdv == null)
            rotateAdv = new Gson().fromJson(util.getStringValue("RotateAdv"), RotateAdv.class);
        return rotateAdv;
    }

    public MutableLiveData<InspectTaskSchedule> getInspectTaskSchedule() {
        if (inspectTaskSchedule == null)
            inspectTaskSchedule = new MutableLiveData<>();
        return inspectTaskSchedule;
    }

    public MutableLiveData<List<InspectTaskSchedule>> getInspectTaskScheduleList() {
        if (inspectTaskScheduleList == null)
            inspectTaskScheduleList = new MutableLiveData<>();
        return inspectTaskScheduleList;
    }

    public void CheckUpdate() {
        MainRequestManager.getInstance().GetLastVersionInfo(getShowDialog(), context.getResources().getString(R.string.app_code), getAppVersion());
    }

    public void GetInspectTaskScheduleByPromotor() {
        // The window starts at today's date in year-month-day form, and DateUtil derives the end
        // date from it with an offset of 3 in the same format.
        String begineTime = DateUtil.getCurDateStr(DateUtil.FORMAT_YMD);
        String endTime = DateUtil.getMultipleDay(begineTime, 3, DateUtil.FORMAT_YMD);
        MainRequestManager.getInstance().GetInspectTaskScheduleByPromotor(getShowDialog(), begineTime, endTime, getInspectTaskScheduleList());
    }

    public void UploadFaceRegisterPicture(Picture picture) {
        // The staff ID comes through getUserInfo(), which first loads the stored "ui" user if none
        // is held; Tools.filetoString turns the picture file into a string before it is sent.
        MainRequestManager.getInstance().UploadFaceRegisterPicture(getShowDialog(), getUserInfo().getValue().getStaffID(), picture.getGuid(), picture.getFillName(), picture.getRemark(), Tools.filetoString(picture.getFilePath()), getUploadPic());
    }

    public void GetInspectScheduleByID(int taskId) {
        MainRequestManager.getInstance().GetInspectScheduleByID(getShowDialog(), taskId, getInspectTaskSchedule());
    }
}
