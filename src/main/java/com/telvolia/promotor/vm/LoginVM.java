/*
 * Drives the login flow on an application-scoped ViewModel. The constructor restores the saved
 * user name and password. doLogin() checks them, clears the stored AuthKey and starts with a
 * version request. The other requests (attachment URL, login, rotating ads, module list) each
 * report into their own LiveData. ClearData() stores the logged-in user, resets some saved flags,
 * clears image caches in the background and then loads the module list, whose result goes into
 * loginSuccess.
 */
package com.telvolia.promotor.vm;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.telvolia.mcsappframework.entity.AppVersion;
import com.telvolia.mcsappframework.executor.MCSExecutorService;
import com.telvolia.mcsappframework.utils.MessageTools;
import com.telvolia.mcsappframework.utils.SharePreferenceUtil;
import com.telvolia.mcsappframework.utils.Tools;
import com.telvolia.promotor.R;
import com.telvolia.promotor.model.RotateAdv;
import com.telvolia.promotor.model.UserInfo;
import com.telvolia.promotor.repository.LoginRequestManager;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 登录
 */
public class LoginVM extends AndroidViewModel {
    /**
     * Application context, used for string resources, package info and network type, so it does
     * not tie the ViewModel to a single activity.
     */
    private Context context;

    private String userName;
    private String passWord;

    private MutableLiveData<RotateAdv> rotateAdv;

    public MutableLiveData<RotateAdv> getRotateAdv() {
        if (rotateAdv == null){
            rotateAdv = new MutableLiveData<>();
        }
        return rotateAdv;
    }

    private MutableLiveData<AppVersion> appVersion;

    public MutableLiveData<AppVersion> getAppVersion() {
        if (appVersion == null){
            appVersion = new MutableLiveData<>();
        }
        return appVersion;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassWord() {
        return passWord;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    private MutableLiveData<Boolean> loginSuccess;
    private MutableLiveData<UserInfo>userInfo;
    private MutableLiveData<Boolean> doLogin;
    private MutableLiveData<Boolean> showDialog;

    /**
     * These flags start as false rather than null, so observers can read them right away.
     */
    public MutableLiveData<Boolean> getShowDialog() {
        if (showDialog == null){
            showDialog = new MutableLiveData<>();
            showDialog.setValue(false);
        }
        return showDialog;
    }

    public MutableLiveData<Boolean> getDoLogin() {
        if (doLogin == null){
            doLogin = new MutableLiveData<>();
            doLogin.setValue(false);
        }
        return doLogin;
    }

    public MutableLiveData<UserInfo> getUserInfo() {
        if (userInfo == null){
            userInfo = new MutableLiveData<>();
        }
        return userInfo;
    }

    public MutableLiveData<Boolean> getLoginSuccess() {
        if (loginSuccess == null){
            loginSuccess = new MutableLiveData<>();
            loginSuccess.setValue(false);
        }
        return loginSuccess;
    }

    public LoginVM(@NonNull Application application) {
        super(application);
        context = application.getApplicationContext();
        // Prefills the credentials saved under "N" and "P" by an earlier ClearData().
        userName = SharePreferenceUtil.getInstance().getStringValue("N");
        passWord = SharePreferenceUtil.getInstance().getStringValue("P");
    }


    public void doLogin(){
        // The user name is checked before the password, so only the first missing field gets a
        // toast. An empty or null value counts as missing.
        if (TextUtils.isEmpty(userName)){
            MessageTools.showLongToast("\u8d26\u6237\u4e0d\u80fd\u4e3a\u7a7a");
            return;
        }
        if (TextUtils.isEmpty(passWord)){
            MessageTools.showLongToast("\u5bc6\u7801\u4e0d\u80fd\u4e3a\u7a7a");
            return;
        }
        // The stored AuthKey is dropped before the new round of requests starts. Login itself is
        // not called here; this method only begins the sequence with the version request.
        SharePreferenceUtil.getInstance().remove("AuthKey");
        GetLastVersionInfo();
    }

    /**
     * 获取APP 最新的版本信息
     */
    public void GetLastVersionInfo(){
        LoginRequestManager.getInstance().GetLastVersionInfo(getShowDialog(), context.getResources().getString(R.string.app_code),getAppVersion());
    }

    public void LoadAttachmentDownloadURL(String imgUrl){
        LoginRequestManager.getInstance().LoadAttachmentDownloadURL(getShowDialog(),imgUrl, getDoLogin());
    }

    /**
     * 登录
     */
    public void Login(){
        // Sends the installed version code as a string, the app code resource and the current
        // network type along with the credentials. The user comes back in getUserInfo().
        LoginRequestManager.getInstance().Login(getShowDialog(),String.valueOf(Tools.getPackageInfo(context).versionCode), context.getResources().getString(R.string.app_code), Tools.getNetType(context),userName,passWord,getUserInfo());
    }

    public void GetRotateAdvList(){
        LoginRequestManager.getInstance().GetRotateAdvList(showDialog,context.getResources().getString(R.string.app_code),getRotateAdv());
    }

    public void LoadActivityModuleList(int activitiyModule){
        LoginRequestManager.getInstance().LoadActivityModuleList(getShowDialog(),activitiyModule,getLoginSuccess());
    }

    public void ClearData(UserInfo user){
        // The user is stored at once on the calling thread so it can be read immediately; the
        // background task below writes it again.
        SharePreferenceUtil.getInstance().remove("sly");
        SharePreferenceUtil.getInstance().remove("isFristTagNum");
        SharePreferenceUtil.getInstance().remove("LastUpdateTime");
        SharePreferenceUtil.getInstance().setObjectValue("ui",user);

        // Cache clearing and preference writes run off the calling thread. The module list request
        // starts there only after the credentials and isFristTagNum are saved.
        MCSExecutorService.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                ImageLoader.getInstance().clearMemoryCache();
                ImageLoader.getInstance().clearDiskCache();
                SharePreferenceUtil.getInstance().setObjectValue("ui",user);
                SharePreferenceUtil.getInstance().setStringValue("N",getUserName());
                SharePreferenceUtil.getInstance().setStringValue("P",getPassWord());
                SharePreferenceUtil.getInstance().setIntValue("isFristTagNum",1);
                // Requests module 0; its outcome lands in getLoginSuccess().
                LoadActivityModuleList(0);
            }
        });
    }
}
