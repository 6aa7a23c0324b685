/*
 * Runs the version check, key exchange and login against the _NetWorkSwitch endpoints of
 * PBMServiceApi, reporting each step as a status string instead of typed results. Success writes a
 * fixed message, "获取成功" or "登录成功", to the string LiveData and failure writes the server message,
 * so callers tell the two apart by comparing against the fixed text. The methods do not call one
 * another, so the caller orders them: the key exchange has to succeed before Login, because Login
 * encrypts the password with the same static AESProvider the exchange initialises.
 */
package com.telvolia.promotor.repository;

import android.os.Build;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telvolia.mcsappframework.encrypt.AESProvider;
import com.telvolia.mcsappframework.encrypt.RSAProvider;
import com.telvolia.mcsappframework.entity.AppVersion;
import com.telvolia.mcsappframework.utils.MessageTools;
import com.telvolia.mcsappframework.utils.Tools;
import com.telvolia.promotor.common.DataCenter;
import com.telvolia.promotor.http.IWebServiceCallback;
import com.telvolia.promotor.model.ExtParams;
import com.telvolia.promotor.model.UserInfo;
import com.telvolia.promotor.repository.api.PBMServiceApi;

import java.security.PrivateKey;

import org.json.JSONObject;

public class NetWorkSwitchSetManager {
    private static NetWorkSwitchSetManager INSTANCE;
    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static NetWorkSwitchSetManager getInstance() {
        if (INSTANCE == null) {
            synchronized (NetWorkSwitchSetManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new NetWorkSwitchSetManager();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * The private constructor leaves getInstance as the only way to obtain the manager.
     */
    private NetWorkSwitchSetManager() {
    }

    /**
     * 获取app最新版本信息
     * @param showDialog 是否显示进度对话框
     * @param appCode    app标识
     * @param appVersion 响应对象 返回请求状态
     */
    public void GetLastVersionInfo(MutableLiveData<Boolean> showDialog,String appCode, MutableLiveData<String> appVersion) {
        showDialog.setValue(true);
        // Only the fact of success is reported; the AppVersion contents are not passed on to
        // observers.
        PBMServiceApi.getInstance().GetLastVersionInfo_NetWorkSwitch(0, appCode, Build.MODEL, new IWebServiceCallback<AppVersion>() {
            @Override
            public void onSucceed(int requestID, AppVersion result, String message, int timeStamp) {
                showDialog.setValue(false);
                appVersion.setValue("获取成功");
            }

            @Override
            public void onFailure(int requestID, int timeStamp, String message) {
                MessageTools.showLongToast(message);
                showDialog.setValue(false);
                // On failure observers receive the server message, so any value other than "获取成功"
                // means the check failed.
                appVersion.setValue(message);
            }
        });
    }

    /**
     * 获取AES加解密密钥
     */
    public void ApplyAESEncryptKey(MutableLiveData<Boolean> showDialog, MutableLiveData<String> doApplyAES) {
        //申请AES密钥
        try {
            // Uses the same static RSAProvider key pair as LoginRequestManager, so a pair created
            // by either class is reused by the other.
            if (RSAProvider.RSAKeys.RSAPrivateKey == null)
                RSAProvider.initKey();
            String DeviceId = DataCenter.getDeviceID();
            PBMServiceApi.getInstance().ApplyAESEncryptKey_NetWorkSwitch(0, DeviceId, RSAProvider.RSAKeys.Modulus, RSAProvider.RSAKeys.Exponent,
                    new IWebServiceCallback<String>() {
                        @Override
                        public void onSucceed(int requestID, String result, String message, int timeStamp) {
                            try {
                                JSONObject jsonObj = new JSONObject(result);
                                // 因后台对数据进行公钥加密了，所以在这里我们要使用私钥来解密AESKEY
                                PrivateKey privateKey = RSAProvider.getPrivateKey(RSAProvider.RSAKeys.RSAPrivateKey);
                                byte[] keyData = RSAProvider.decryptByPrivateKey(privateKey, jsonObj.getString("CryptAESKey"));
                                byte[] byteData = RSAProvider.decryptByPrivateKey(privateKey, jsonObj.getString("CryptAESIV"));
                                // "获取成功" is reported only after this init succeeds; showDialog
                                // stays true on that path until the caller clears it or Login
                                // does.
                                AESProvider.init(keyData, byteData);
                            } catch (Exception e) {
                                e.printStackTrace();
                                // On a parse or decrypt failure the toast shows the server's
                                // success message, and the same text is written to doApplyAES.
                                MessageTools.showLongToast(message);
                                showDialog.setValue(false);
                                doApplyAES.setValue(message);
                                return;
                            }
                            doApplyAES.setValue("获取成功");
                        }

                        @Override
                        public void onFailure(int requestID, int timeStamp, String message) {
                            MessageTools.showLongToast(message);
                            showDialog.setValue(false);
                            doApplyAES.setValue(message);
                        }
                    });
        } catch (Exception ex) {
            // Exceptions raised before the request is sent are only printed; doApplyAES and
            // showDialog keep their values.
            ex.printStackTrace();
        }
    }


    /**
     * 用户登录
     *
     * @param showDialog
     * @param appVersion        app版本号
     * @param appCode           app标识
     * @param networkType       网络类型
     * @param accountTextString 用户名
     * @param passwordString    密码
     * @param userInfo          回调响应对象
     */
    public void Login(MutableLiveData<Boolean> showDialog, String appVersion, String appCode, String networkType,
                      String accountTextString, String passwordString,
                      MutableLiveData<UserInfo> userInfo, MutableLiveData<String> doLoginStr) {
        // The device and app details are built as in LoginRequestManager.Login and sent as one
        // JSON string.
        ExtParams ext = new ExtParams();
        ext.setAppVersion(appVersion);
        ext.setDeviceMOdel(Build.MODEL);
        ext.setDeviceManufacturer(Build.MANUFACTURER);
        ext.setAppCode(appCode);
        ext.setOSVersion(Build.VERSION.RELEASE);
        ext.setNetworkType(networkType);
        String DeviceId = DataCenter.getDeviceID();
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        // The password is AES-encrypted, which needs ApplyAESEncryptKey to have succeeded first.
        PBMServiceApi.getInstance().Login_NetWorkSwitch(0, accountTextString, AESProvider.encrypt(passwordString), DeviceId, gson.toJson(ext), new IWebServiceCallback<String>() {
            @Override
            public void onSucceed(int requestID, String result, String message, int timeStamp) {
                Tools.JsonStrToArrMap(result).get("AuthKey").toString();
                showDialog.setValue(false);
                // Success hides the dialog and reports the fixed text "登录成功".
                doLoginStr.setValue("登录成功");
            }

            @Override
            public void onFailure(int requestID, int timeStamp, String message) {
                MessageTools.showLongToast(message);
                showDialog.setValue(false);
                // Failure reports the server message, which observers distinguish from "登录成功".
                doLoginStr.setValue(message);
            }
        });
    }
}
