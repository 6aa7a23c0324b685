/*
 * Holds the state for choosing a server and signing in: a fixed list of server entries, the
 * selected entry, a bindable result text, and a user name and password preloaded from preferences.
 * Three requests go through the NetWorkSwitchSetManager singleton: a version lookup, an AES key
 * request and a login. Each shares the isShowLoading flag and hands over its own LiveData for the
 * result. The version lookup and the login refuse to start, showing a toast, while either
 * credential is empty.
 */
package com.telvolia.promotor.vm;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.telvolia.mcsappframework.utils.MessageTools;
import com.telvolia.mcsappframework.utils.SharePreferenceUtil;
import com.telvolia.mcsappframework.utils.Tools;
import com.telvolia.promotor.R;
import com.telvolia.promotor.model.DicDataItem;
import com.telvolia.promotor.model.UserInfo;
import com.telvolia.promotor.repository.NetWorkSwitchSetManager;

import java.util.ArrayList;
import java.util.List;

public class NetWorkSwitchSetVM extends AndroidViewModel {
    private Context context;
    private MutableLiveData<Boolean> isShowLoading;
    private MutableLiveData<List<DicDataItem>> netWorks;
    private MutableLiveData<DicDataItem> selectNetWork;
    private ObservableField<String> netWorkResult;
    private String userName;
    private String passWord;
    private String netWorkStr;

    private MutableLiveData<String> appVersionStr;
    private MutableLiveData<String> doApplyAESStr;
    private MutableLiveData<String> doLoginStr;
    private MutableLiveData<UserInfo> userInfo;

    /**
     * A single loading flag is shared by all three requests and starts as false.
     */
    public MutableLiveData<Boolean> getIsShowLoading() {
        if (isShowLoading == null) {
            isShowLoading = new MutableLiveData<>();
            isShowLoading.setValue(false);
        }
        return isShowLoading;
    }

    public MutableLiveData<List<DicDataItem>> getNetWorks() {
        // Built only on the first call; later calls return the same LiveData holding the same
        // three entries.
        if (netWorks == null) {
            netWorks = new MutableLiveData<>();
            List<DicDataItem> data = new ArrayList<>();
            data.add(new DicDataItem(0, "primary.example", "https://primary.example/pbmif/"));
            data.add(new DicDataItem(1, "secondary.example", "https://secondary.example/pbmif/"));
            data.add(new DicDataItem(3, "其他", "server.example/pbmif/"));
            netWorks.setValue(data);
        }
        return netWorks;
    }

    public MutableLiveData<DicDataItem> getSelectNetWork() {
        if (selectNetWork == null)
            selectNetWork = new MutableLiveData<>();
        return selectNetWork;
    }

    public ObservableField<String> getNetWorkResult() {
        // Starts as an empty string so bindings never read null from it.
        if (netWorkResult == null) {
            netWorkResult = new ObservableField<>();
            netWorkResult.set("");
        }
        return netWorkResult;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * The setters change only the in-memory values; nothing in this class writes them back to
     * preferences.
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassWord() {
        return passWord;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public String getNetWorkStr() {
        return netWorkStr;
    }

    public void setNetWorkStr(String netWorkStr) {
        this.netWorkStr = netWorkStr;
    }

    public NetWorkSwitchSetVM(@NonNull Application application) {
        super(application);
        context = application.getApplicationContext();
        // Credentials start as whatever is stored under "N" and "P"; TextUtils.isEmpty treats null
        // and "" alike, so either one blocks the requests below.
        userName=SharePreferenceUtil.getInstance().getStringValue("N");
        passWord=SharePreferenceUtil.getInstance().getStringValue("P");
    }

    public MutableLiveData<String> getAppVersionStr() {
        if (appVersionStr == null) {
            // Each result string starts empty rather than null.
            appVersionStr = new MutableLiveData<>();
            appVersionStr.setValue("");
        }
        return appVersionStr;
    }

    public MutableLiveData<String> getDoApplyAESStr() {
        if (doApplyAESStr == null) {
            doApplyAESStr = new MutableLiveData<>();
            doApplyAESStr.setValue("");
        }
        return doApplyAESStr;
    }

    public MutableLiveData<String> getDoLoginStr() {
        if (doLoginStr == null) {
            doLoginStr = new MutableLiveData<>();
            doLoginStr.setValue("");
        }
        return doLoginStr;
    }

    public MutableLiveData<UserInfo> getUserInfo() {
        if (userInfo == null)
            userInfo = new MutableLiveData<>();
        return userInfo;
    }

    public void GetLastVersionInfo() {
        // Both credentials are checked although neither is sent with this request; the check only
        // decides whether the version lookup may start.
        if(TextUtils.isEmpty(userName)){
            MessageTools.showLongToast("账户不能为空");
            return;
        }
        if(TextUtils.isEmpty(passWord)){
            MessageTools.showLongToast("密码不能为空");
            return;
        }
        NetWorkSwitchSetManager.getInstance().GetLastVersionInfo(getIsShowLoading(), context.getResources().getString(R.string.app_code), getAppVersionStr());
    }

    public void ApplyAESEncryptKey() {
        // Unlike the other two requests, this one runs without any credential check.
        NetWorkSwitchSetManager.getInstance().ApplyAESEncryptKey(getIsShowLoading(), getDoApplyAESStr());
    }

    public void Login() {
        if(TextUtils.isEmpty(userName)){
            MessageTools.showLongToast("账户不能为空");
            return;
        }
        if(TextUtils.isEmpty(passWord)){
            MessageTools.showLongToast("密码不能为空");
            return;
        }
        // The installed version code is sent as a string together with the app code resource, the
        // current network type and both credentials; the login outcome reaches the caller through
        // userInfo and doLoginStr.
        NetWorkSwitchSetManager.getInstance().Login(getIsShowLoading(), String.valueOf(Tools.getPackageInfo(context).versionCode), context.getResources().getString(R.string.app_code), Tools.getNetType(context), userName, passWord, userInfo, getDoLoginStr());
    }
}
