/*
 * Wraps the main screen's server calls, turning each callback into LiveData updates. showDialog is
 * set true before each request and false in both callbacks, and failures show the server message
 * as a long toast. GetLastVersionInfo follows the same steps as the method of that name in
 * LoginRequestManager, the two task queries publish the server's objects unchanged, and
 * UploadFaceRegisterPicture reports only a true or false outcome. The class holds no state besides
 * its lazily created single instance.
 */
package com.telvolia.promotor.repository;

import android.os.Build;

import androidx.lifecycle.MutableLiveData;

import com.telvolia.mcsappframework.entity.AppVersion;
import com.telvolia.mcsappframework.utils.MessageTools;
import com.telvolia.promotor.common.Sequence;
import com.telvolia.promotor.http.IWebServiceCallback;
import com.telvolia.promotor.model.InspectTaskSchedule;
import com.telvolia.promotor.repository.api.PBMServiceApi;
import com.telvolia.promotor.repository.api.UserLoginServiceApi;

import java.util.List;

public class MainRequestManager {
    private static MainRequestManager INSTANCE;

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static MainRequestManager getInstance() {
        if (INSTANCE == null) {
            synchronized (MainRequestManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new MainRequestManager();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * The private constructor leaves getInstance as the only way to obtain the manager.
     */
    private MainRequestManager() {
    }

    /**
     * 获取app最新版本信息
     * @param showDialog 是否显示进度对话框
     * @param appCode    app标识
     * @param appVersion 响应对象
     */
    public void GetLastVersionInfo(MutableLiveData<Boolean> showDialog,String appCode, MutableLiveData<AppVersion> appVersion) {
        // setValue requires the main thread, so this method and its callbacks must run there.
        showDialog.setValue(true);
        UserLoginServiceApi.getInstance().GetLastVersionInfo(0, appCode, Build.MODEL, new IWebServiceCallback<AppVersion>() {
            @Override
            public void onSucceed(int requestID, AppVersion result, String message, int timeStamp) {
                showDialog.setValue(false);
                appVersion.setValue(result);
            }

            @Override
            public void onFailure(int requestID, int timeStamp, String message) {
                MessageTools.showLongToast(message);
                showDialog.setValue(false);
            }
        });
    }

    /**
     * 查询当前所有巡店、路演、拜访任务
     *
     * @param PromotorID 人员id
     * @param Date       当前日期
     * @param data       回调响应
     */
    public void GetInspectTaskScheduleByPromotor(MutableLiveData<Boolean> showDialog,String PromotorID, String Date, MutableLiveData<List<InspectTaskSchedule>> data) {
        showDialog.setValue(true);
        // The request ID comes from the Sequence constants; the promotor ID and date are passed on
        // exactly as given, with no formatting here.
        PBMServiceApi.getInstance().GetInspectTaskScheduleByPromotor(Sequence.GetInspectTaskScheduleByPromotor, PromotorID, Date, new IWebServiceCallback<List<InspectTaskSchedule>>() {
            @Override
            public void onSucceed(int requestID, List<InspectTaskSchedule> result, String message, int timeStamp) {
                showDialog.setValue(false);
                data.setValue(result);
            }

            @Override
            public void onFailure(int requestID, int timeStamp, String message) {
                MessageTools.showLongToast(message);
                showDialog.setValue(false);
            }
        });
    }
    /**
     * 上传人脸照片
     *
     * @param showDialog
     * @param PromotorID  人员
     * @param PictureName
     * @param FileName
     * @param FileContent
     * @param Remark
     * @param data        回调结果
     */
    public void UploadFaceRegisterPicture(MutableLiveData<Boolean> showDialog,int PromotorID, String PictureName, String FileName, String FileContent, String Remark, MutableLiveData<Boolean> data) {
        showDialog.setValue(true);
        // Uses request ID 1010; the file content string is sent as given, and whatever the server
        // returns as result is not read.
        UserLoginServiceApi.getInstance().UploadFaceRegisterPicture(1010, PromotorID, PictureName, FileName, FileContent, Remark,new IWebServiceCallback<String>() {
            @Override
            public void onSucceed(int requestID, String result, String message, int timeStamp) {
                showDialog.setValue(false);
                // data gets true on success and false on failure, so observers always get an
                // answer, whereas the query methods leave data unchanged on failure.
                data.setValue(true);
            }

            @Override
            public void onFailure(int requestID, int timeStamp, String message) {
                MessageTools.showLongToast(message);
                showDialog.setValue(false);
                data.setValue(false);
            }
        });
    }

    /**
     * 查询指定ID的任务
     * @param showDialog
     * @param TaskScheduleID
     * @param data
     */
    public void GetInspectScheduleByID(MutableLiveData<Boolean> showDialog,int TaskScheduleID, MutableLiveData<InspectTaskSchedule> data) {
        showDialog.setValue(true);
        // Fetches one schedule by its integer ID under request ID 1003; on success the result
        // replaces data's value.
        PBMServiceApi.getInstance().GetInspectScheduleByID(1003, TaskScheduleID, new IWebServiceCallback<InspectTaskSchedule>() {
            @Override
            public void onSucceed(int requestID, InspectTaskSchedule result, String message, int timeStamp) {
                showDialog.setValue(false);
                data.setValue(result);
            }
            @Override
            public void onFailure(int requestID, int timeStamp, String message) {
                MessageTools.showLongToast(message);
                showDialog.setValue(false);
            }
        });
    }

}
