/*
 * Wraps three operations for LiveData observers: loading an inspection template, submitting an
 * inspection result and uploading an inspection picture. Each method raises showdialog, calls
 * PBMServiceApi with a callback, and then either lowers showdialog and publishes the outcome, or
 * shows the failure text as a toast. The first two methods set values directly.
 * UploadInspectPicture lowers the flag with postValue and sends both the GUID and the toast
 * through a main-looper Handler.
 */
package com.telvolia.promotor.repository;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.telvolia.mcsappframework.utils.MessageTools;
import com.telvolia.promotor.common.Sequence;
import com.telvolia.promotor.http.IWebServiceCallback;
import com.telvolia.promotor.model.InspectResult;
import com.telvolia.promotor.model.InspectTemplate;
import com.telvolia.promotor.repository.api.PBMServiceApi;

import org.json.JSONException;
import org.json.JSONObject;

public class InspectResultSubmitManager {
    private static InspectResultSubmitManager INSTANCE;

    /**
     * Creates the shared instance lazily, and takes the lock only while INSTANCE is still null.
     */
    public static InspectResultSubmitManager getInstance() {
        if (INSTANCE == null) {
            synchronized (InspectResultSubmitManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new InspectResultSubmitManager();
                }
            }
        }
        return INSTANCE;
    }

    public void GetInspectTemplate(final MutableLiveData<Boolean> showdialog, int ID, final MutableLiveData<InspectTemplate> Template) {
        showdialog.setValue(true);
        PBMServiceApi.getInstance().GetInspectTemplate(Sequence.GetInspectTemplate, ID, new IWebServiceCallback<InspectTemplate>() {
            @Override
            public void onSucceed(int wsID, InspectTemplate result, String desc, int page) {
                showdialog.setValue(false);
                Template.setValue(result);
            }

            @Override
            public void onFailure(int wsID, int code, String desc) {
                MessageTools.showLongToast(desc);
                showdialog.setValue(false);
            }
        });
    }

    public void InspectResultSubmit(final MutableLiveData<Boolean> showdialog, InspectResult result, final MutableLiveData<Integer> data) {
        showdialog.setValue(true);
        PBMServiceApi.getInstance().InspectResultSubmit(Sequence.InspectResultSubmit, result, new IWebServiceCallback<String>() {

            @Override
            public void onSucceed(int wsID, String result, String desc, int page) {
                showdialog.setValue(false);
                // The String result is ignored; data receives the page value that the callback
                // supplies.
                data.setValue(page);
            }

            @Override
            public void onFailure(int wsID, int code, String desc) {
                MessageTools.showLongToast(desc);
                showdialog.setValue(false);
            }
        });
    }

    /**
     * Unlike the other methods here, this callback may run off the main thread, so observers see
     * the dialog flag and each GUID on a later main-thread pass.
     */
    public void UploadInspectPicture(final MutableLiveData<Boolean> showdialog, int aRelateID,
                                     String aRelateType, String aFile, String aFileContent, String aGuid,
                                     final MutableLiveData<String> data) {
        // This first setValue still runs on the calling thread, so the method itself must be
        // called from the main thread.
        showdialog.setValue(true);
        PBMServiceApi.getInstance().UploadInspectPicture(1010, aRelateID, aRelateType, aFile, aFileContent, aGuid, new IWebServiceCallback<String>() {
            @Override
            public void onSucceed(int wsID, String result, String desc, int page) {
                showdialog.postValue(false);
                try {
                    // The reply must be a JSON object with a PicGUID string; a malformed body or a
                    // missing key makes getString throw, and then no GUID is published.
                    JSONObject jsonObject = new JSONObject(result);
                    String guid = jsonObject.getString("PicGUID");
                    // Calling setValue inside a posted Runnable delivers every GUID in turn;
                    // postValue would keep only the latest pending value if several uploads
                    // finished before the main thread ran.
                    new Handler(Looper.getMainLooper()).post(() -> data.setValue(guid));
                } catch (JSONException e) {
                    // Only the stack trace is printed; showdialog has already been posted false,
                    // so the dialog closes and data is left unchanged.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int wsID, int code, String desc) {
                // The toast goes through the main looper because this failure callback can also
                // arrive on another thread.
                new Handler(Looper.getMainLooper()).post(() -> MessageTools.showLongToast(desc));
                showdialog.postValue(false);
            }
        });
    }
}
