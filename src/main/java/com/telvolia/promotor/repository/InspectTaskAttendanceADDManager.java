/*
 * Handles attendance check-in and picture uploads for visit tasks and turns each result into a
 * LiveData update. Every method sets showdialog true, calls a service API singleton, and in the
 * callback clears the flag and publishes an outcome. That outcome is the page value for a
 * check-in, a picture GUID for attendance photos, or true/false for the other uploads. The two
 * Picture-based overloads retry on failure using counters held on the singleton, so uploads of the
 * same kind share one retry budget. All updates use setValue, so calls and callbacks belong on the
 * main thread.
 */
package com.telvolia.promotor.repository;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.telvolia.mcsappframework.utils.MessageTools;
import com.telvolia.mcsappframework.utils.Tools;
import com.telvolia.promotor.common.Sequence;
import com.telvolia.promotor.http.IWebServiceCallback;
import com.telvolia.promotor.model.InspectAttendance;
import com.telvolia.promotor.model.Picture;
import com.telvolia.promotor.repository.api.PublicServiceApi;
import com.telvolia.promotor.repository.api.UserLoginServiceApi;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 拜访任务打卡
 */
public class InspectTaskAttendanceADDManager {
    private static InspectTaskAttendanceADDManager INSTANCE;

    /**
     * Creates the shared instance lazily, and takes the lock only while INSTANCE is still null.
     */
    public static InspectTaskAttendanceADDManager getInstance() {
        if (INSTANCE == null) {
            synchronized (InspectTaskAttendanceADDManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new InspectTaskAttendanceADDManager();
                }
            }
        }
        return INSTANCE;
    }

    public void InspectAttendanceADDJson(final MutableLiveData<Boolean> showdialog, InspectAttendance inspectAttendance, final MutableLiveData<Integer> data) {
        showdialog.setValue(true);
        UserLoginServiceApi.getInstance().InspectAttendanceADDJson(Sequence.InspectAttendanceADDJson, inspectAttendance, new IWebServiceCallback<String>() {

            @Override
            public void onSucceed(int wsID, String result, String desc, int page) {
                showdialog.setValue(false);
                // The String result is discarded; observers receive the callback's page argument.
                data.setValue(page);
            }

            @Override
            public void onFailure(int wsID, int code, String desc) {
                MessageTools.showLongToast(desc);
                showdialog.setValue(false);
            }
        });
    }

    public void UploadAttendancePicture(final MutableLiveData<Boolean> showdialog, int aRelateID,
                                        String aRelateType, String aFile, String aFileContent, String aGuid,
                                        final MutableLiveData<String> data) {
        showdialog.setValue(true);
        UserLoginServiceApi.getInstance().UploadAttendancePicture(Sequence.UploadAttendancePicture, aRelateID, aRelateType, aFile, aFileContent, aGuid, new IWebServiceCallback<String>() {
            @Override
            public void onSucceed(int wsID, String result, String desc, int page) {
                showdialog.setValue(false);
                try {
                    // PicGUID is read from the JSON reply; a malformed body or a missing key lands
                    // in the catch, and data keeps its previous value.
                    JSONObject jsonObject = new JSONObject(result);
                    data.setValue(jsonObject.getString("PicGUID"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Logs whatever data now holds; after a parse failure that is the earlier value,
                // or "null" if none was ever set.
                Log.e("xmy pic", String.valueOf(data.getValue()));
            }

            @Override
            public void onFailure(int wsID, int code, String desc) {
                MessageTools.showLongToast(desc);
                showdialog.setValue(false);
            }
        });
    }

    public void UploadPicture(final MutableLiveData<Boolean> showdialog, int aRelateID,
                              int aRelateType, String aGuid, String aFile, String aFileContent,
                              final MutableLiveData<Boolean> data) {
        showdialog.setValue(true);
        // 1010 is passed literally as the request id here, unlike the Picture-based UploadPicture
        // overload, which uses a Sequence constant.
        PublicServiceApi.getInstance().UploadPicture(1010, aRelateID, aRelateType, aGuid, aFile, aFileContent, new IWebServiceCallback<String>() {
            @Override
            public void onSucceed(int wsID, String result, String desc, int page) {
                showdialog.setValue(false);
                // data becomes true on success and false on failure, so observers can tell the two
                // apart; the GUID upload above stays silent on failure.
                data.setValue(true);
            }

            @Override
            public void onFailure(int wsID, int code, String desc) {
                MessageTools.showLongToast(desc);
                showdialog.setValue(false);
                data.setValue(false);
            }
        });
    }

    public void UploadFaceRegisterPicture(final MutableLiveData<Boolean> showdialog,
                                          int aRelateID, String aRelateType, String aFile, String aFileContent,
                                          String aGuid, final MutableLiveData<Boolean> data) {
        showdialog.setValue(true);
        // 1010 is passed literally as the request id again; the reply text is ignored, and only
        // success or failure reaches data.
        UserLoginServiceApi.getInstance().UploadFaceRegisterPicture(1010, aRelateID, aRelateType, aFile, aFileContent, aGuid, new IWebServiceCallback<String>() {
            @Override
            public void onSucceed(int wsID, String result, String desc, int page) {
                showdialog.setValue(false);
                data.setValue(true);
            }

            @Override
            public void onFailure(int wsID, int code, String desc) {
                MessageTools.showLongToast(desc);
                showdialog.setValue(false);
                data.setValue(false);
            }
        });
    }

    /**
     * Failure count for the Picture-based attendance upload. It lives on the singleton, so it is
     * shared by every picture and call, and it is reset to 0 once an upload succeeds or gives up.
     */
    private int attendanceUploadCount = 0;

    public void UploadAttendancePicture(final MutableLiveData<Boolean> showdialog, Picture pic, final MutableLiveData<String> data) {
        showdialog.setValue(true);
        // The file at pic.getFilePath() is read into a string on every attempt, because each retry
        // calls this method again and rebuilds all the arguments.
        UserLoginServiceApi.getInstance().UploadAttendancePicture(Sequence.UploadAttendancePicture, pic.getRelateID(),
                pic.getFillName(), pic.getRemark(), Tools.filetoString(pic.getFilePath()), pic.getGuid(),
                new IWebServiceCallback<String>() {
                    @Override
                    public void onSucceed(int wsID, String result, String desc, int page) {
                        attendanceUploadCount = 0;
                        showdialog.setValue(false);
                        // The GUID published is the one already on pic, not one parsed from the
                        // reply, so it matches the GUID that was sent.
                        data.setValue(pic.getGuid());
                    }

                    @Override
                    public void onFailure(int wsID, int code, String desc) {
                        // Starting from 0, failures at counts 0, 1 and 2 each retry, so each
                        // picture gets at most four attempts. Once the count reaches 3, an empty
                        // string is published as the failure signal and the count starts again.
                        if (attendanceUploadCount < 3) {
                            attendanceUploadCount++;
                            // The retry re-enters this method and sets showdialog true again, so
                            // the dialog stays up between attempts.
                            UploadAttendancePicture(showdialog, pic, data);
                        } else {
                            attendanceUploadCount = 0;
                            MessageTools.showLongToast(desc);
                            showdialog.setValue(false);
                            // Observers must read the empty string as the give-up signal, since no
                            // other failure value is sent.
                            data.setValue("");
                        }
                    }
                });
    }

    /**
     * Failure count for the Picture-based upload below, kept separately from attendanceUploadCount
     * and likewise shared by all calls and reset once an upload succeeds or gives up.
     */
    private int aiUploadCount = 0;

    public void UploadPicture(final MutableLiveData<Boolean> showdialog, Picture aiPic, final MutableLiveData<Boolean> data) {
        showdialog.setValue(true);
        // The raw IWebServiceCallback makes result an Object, and it is ignored; only success or
        // failure reaches data.
        PublicServiceApi.getInstance().UploadPicture(Sequence.UploadPicture, aiPic.getRelateID(), aiPic.getRelateType(),
                aiPic.getGuid(), aiPic.getFillName(), Tools.filetoString(aiPic.getFilePath()), new IWebServiceCallback() {
                    @Override
                    public void onSucceed(int wsID, Object result, String desc, int page) {
                        aiUploadCount = 0;
                        showdialog.setValue(false);
                        data.setValue(true);
                    }

                    @Override
                    public void onFailure(int wsID, int code, String desc) {
                        // Because aiUploadCount is shared, failures of another picture uploading
                        // at the same time count toward this one; if the count was left at 2, this
                        // picture gets one retry before false is published.
                        if (aiUploadCount < 3) {
                            aiUploadCount++;
                            UploadPicture(showdialog, aiPic, data);
                        } else {
                            aiUploadCount = 0;
                            MessageTools.showLongToast(desc);
                            showdialog.setValue(false);
                            // false is published only after the retries are used up and never on
                            // an intermediate failure.
                            data.setValue(false);
                        }
                    }
                });
    }
}
