/*
 * Drives the login screen's server calls and reports each outcome through LiveData objects the
 * caller passes in. showDialog works as a busy flag, and every failure path toasts the server
 * message and turns it off. The login chain starts with LoadAttachmentDownloadURL, which stores
 * the download URL and then calls ApplyAESEncryptKey; that sets doLogin to true once AESProvider
 * has been initialised with the server's key. Login encrypts the password with that AESProvider,
 * so the key exchange has to come first, and on success Login caches the AuthKey and chains into
 * LoadCurrentUser. The version, module-list and advert calls stand alone.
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
import com.telvolia.mcsappframework.utils.SharePreferenceUtil;
import com.telvolia.mcsappframework.utils.Tools;
import com.telvolia.promotor.MCApplication;
import com.telvolia.promotor.common.DataCenter;
import com.telvolia.promotor.http.IWebServiceCallback;
import com.telvolia.promotor.model.AppModule;
import com.telvolia.promotor.model.ExtParams;
import com.telvolia.promotor.model.RotateAdv;
import com.telvolia.promotor.model.UserInfo;
import com.telvolia.promotor.repository.api.PublicServiceApi;
import com.telvolia.promotor.repository.api.UserLoginServiceApi;

import java.security.PrivateKey;
import java.util.List;

import org.json.JSONObject;

public class LoginRequestManager {
    private static LoginRequestManager INSTANCE;
    /**
     * Lazily creates the single shared instance; the second null check inside the lock stops two
     * threads that both saw null from each building one.
     */
    public static LoginRequestManager getInstance() {
        if (INSTANCE == null) {
            synchronized (LoginRequestManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new LoginRequestManager();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * 获取app最新版本信息
     * @param showDialog 是否显示进度对话框
     * @param appCode    app标识
     * @param appVersion 响应对象
     */
    public void GetLastVersionInfo(MutableLiveData<Boolean> showDialog,String appCode, MutableLiveData<AppVersion> appVersion) {
        // LiveData.setValue must run on the main thread, so this method and the callbacks below
        // have to be invoked there; the flag stays true until one of the callbacks clears it.
        showDialog.setValue(true);
        // Sends the device model alongside the app code; on success the server's AppVersion is
        // published to appVersion unchanged.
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

    public void LoadAttachmentDownloadURL(MutableLiveData<Boolean> showDialog, String appCode, MutableLiveData<Boolean> doLogin) {
        showDialog.setValue(true);
        UserLoginServiceApi.getInstance().GetAttachmentDownloadURL(0, appCode, new IWebServiceCallback<String>() {
            @Override
            public void onSucceed(int requestID, String result, String message, int timeStamp) {
                // The URL is kept both in preferences under "DownLoadUrl", so it survives a
                // restart, and in the static MCApplication field for immediate use.
                SharePreferenceUtil.getInstance().setStringValue("DownLoadUrl", result);
                MCApplication.DownLoadUrl=result;
                // Success leaves showDialog true and goes straight on to the key exchange, so the
                // busy indicator covers both requests; only the failure path here clears it.
                ApplyAESEncryptKey(showDialog,doLogin);
            }

            @Override
            public void onFailure(int requestID, int timeStamp, String message) {
                MessageTools.showLongToast(message);
                showDialog.setValue(false);
            }
        });
    }



    /**
     * 获取AES加解密密钥
     */
    public void ApplyAESEncryptKey(MutableLiveData<Boolean> showDialog, MutableLiveData<Boolean> doLogin) {
        //申请AES密钥
        try {
            // A new RSA key pair is generated only when no private key is held yet;
            // RSAProvider.RSAKeys keeps the modulus and exponent sent below and the private key
            // used to decrypt the reply.
            if (RSAProvider.RSAKeys.RSAPrivateKey == null)
                RSAProvider.initKey();
            String DeviceId = DataCenter.getDeviceID();
            // The public key goes to the server with the device ID, and the reply is JSON whose
            // CryptAESKey and CryptAESIV fields are encrypted with that key.
            UserLoginServiceApi.getInstance().ApplyAESEncryptKey(0, DeviceId, RSAProvider.RSAKeys.Modulus, RSAProvider.RSAKeys.Exponent,
                    new IWebServiceCallback<String>() {
                        @Override
                        public void onSucceed(int requestID, String result, String message, int timeStamp) {
                            try {
                                JSONObject jsonObj = new JSONObject(result);
                                // 因后台对数据进行公钥加密了，所以在这里我们要使用私钥来解密AESKEY
                                PrivateKey privateKey = RSAProvider.getPrivateKey(RSAProvider.RSAKeys.RSAPrivateKey);
                                byte[] keyData = RSAProvider.decryptByPrivateKey(privateKey, jsonObj.getString("CryptAESKey"));
                                byte[] byteData = RSAProvider.decryptByPrivateKey(privateKey, jsonObj.getString("CryptAESIV"));
                                // AESProvider is set up with the decrypted key and IV; the
                                // password encryption in Login relies on this having happened.
                                AESProvider.init(keyData, byteData);
                            } catch (Exception e) {
                                // Any parse or decrypt error, such as a missing CryptAESKey field,
                                // ends the chain here: the server's success message is toasted,
                                // the dialog hidden and doLogin left unchanged.
                                e.printStackTrace();
                                MessageTools.showLongToast(message);
                                showDialog.setValue(false);
                                return;
                            }
                            // Reached only after AESProvider.init succeeds; showDialog is still
                            // true, so the observer of doLogin continues with the dialog shown.
                            doLogin.setValue(true);
                        }

                        @Override
                        public void onFailure(int requestID, int timeStamp, String message) {
                            MessageTools.showLongToast(message);
                            showDialog.setValue(false);
                        }
                    });
        } catch (Exception ex) {
            // Exceptions raised while generating keys or sending the request are only printed;
            // neither showDialog nor doLogin changes, so the flag keeps whatever value the caller
            // set.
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
                      MutableLiveData<UserInfo> userInfo) {
        // ExtParams gathers app and device details, which are sent to the server as one JSON
        // string.
        ExtParams ext = new ExtParams();
        ext.setAppVersion(appVersion);
        ext.setDeviceMOdel(Build.MODEL);
        ext.setDeviceManufacturer(Build.MANUFACTURER);
        ext.setAppCode(appCode);
        ext.setOSVersion(Build.VERSION.RELEASE);
        ext.setNetworkType(networkType);
        String DeviceId = DataCenter.getDeviceID();
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        // Only the password is AES-encrypted; the account name and device ID are sent as given.
        UserLoginServiceApi.getInstance().Login(0, accountTextString, AESProvider.encrypt(passwordString), DeviceId, gson.toJson(ext), new IWebServiceCallback<String>() {
            @Override
            public void onSucceed(int requestID, String result, String message, int timeStamp) {
                // The result is parsed as JSON and its AuthKey entry is cached in preferences
                // under "AuthKey", with 120 passed as the third argument of setCacheValue.
                String authKey = Tools.JsonStrToArrMap(result).get("AuthKey").toString();
                SharePreferenceUtil.getInstance().setCacheValue("AuthKey", authKey, 120);
                showDialog.setValue(false);
                // LoadCurrentUser sets the flag true again at once, so observers see a brief false
                // between the login and user requests.
                LoadCurrentUser(showDialog, userInfo);
            }

            @Override
            public void onFailure(int requestID, int timeStamp, String message) {
                MessageTools.showLongToast(message);
                showDialog.setValue(false);
            }
        });
    }

    /**
     * 获取当前用户信息
     *
     * @param showDialog 是否显示等待对话框
     * @param userInfo   用户信息响应对象
     */
    public void LoadCurrentUser(MutableLiveData<Boolean> showDialog, MutableLiveData<UserInfo> userInfo) {
        // Turns the busy flag on itself, so it works when called on its own as well as from Login.
        showDialog.setValue(true);
        UserLoginServiceApi.getInstance().GetCurrentUser(0, new IWebServiceCallback<UserInfo>() {
            @Override
            public void onSucceed(int requestID, UserInfo result, String message, int timeStamp) {
                showDialog.setValue(false);
                userInfo.setValue(result);
            }

            @Override
            public void onFailure(int requestID, int timeStamp, String message) {
                MessageTools.showLongToast(message);
                showDialog.setValue(false);
            }
        });
    }

    /**
     * 获取当前app对应的人员所拥有的模块权限列表
     * @param showDialog 是否显示等待对话框
     * @param appID app标识
     * @param loginSuccess 获取成功时置为true
     */
    public void LoadActivityModuleList(MutableLiveData<Boolean> showDialog, int appID, MutableLiveData<Boolean> loginSuccess){
        // postValue, unlike setValue, may be called from any thread; the true reaches observers
        // later, on the main thread.
        showDialog.postValue(true);
        UserLoginServiceApi.getInstance().GetActivityModuleList(0,appID,new IWebServiceCallback<List<AppModule>>() {
            @Override
            public void onSucceed(int requestID, List<AppModule> result, String message, int timeStamp) {
                showDialog.setValue(false);
                // The module list is stored as an object preference under key "ml" before
                // loginSuccess is set, so observers of loginSuccess can read it from there.
                SharePreferenceUtil.getInstance().setObjectValue("ml",result);
                loginSuccess.setValue(true);
            }
            @Override
            public void onFailure(int requestID, int timeStamp, String message) {
                showDialog.setValue(false);
                MessageTools.showLongToast(message);
            }
        });
    }

    /**
     * 登录页面广告
     * @param showDialog
     * @param codeType
     * @param data
     */
    public void GetRotateAdvList(MutableLiveData<Boolean> showDialog,String codeType,MutableLiveData<RotateAdv> data){
        showDialog.postValue(true);
        // Uses request ID 1001 instead of 0; the advert data is published unchanged.
        PublicServiceApi.getInstance().GetRotateAdvList(1001,codeType,new IWebServiceCallback<RotateAdv>() {
            @Override
            public void onSucceed(int requestID, RotateAdv result, String message, int timeStamp) {
                showDialog.setValue(false);
                data.setValue(result);
            }
            @Override
            public void onFailure(int requestID, int timeStamp, String message) {
                showDialog.setValue(false);
                MessageTools.showLongToast(message);
            }
        });
    }


}
