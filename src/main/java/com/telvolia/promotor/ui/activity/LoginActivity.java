/*
 * Login screen that decides which server address to use and then runs the login as a chain of
 * LiveData observers. Setup binds the VM and the password toggle, then either keeps a fixed
 * address and drops the stored "Remote" value, or lets checkVisibility sync the static
 * REMOTE_MCSWSIAPI with preferences. The chain runs app version, then LoadAttachmentDownloadURL;
 * doLogin, then Login; user info, then stored credentials and GetRotateAdvList; rotate ads, then
 * LoadActivityModuleList(0); and loginSuccess, which opens MainTabActivity. State is shared
 * through the util preferences and the static address field.
 */
package com.telvolia.promotor.ui.activity;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.telvolia.mcsappframework.dialog.AppUpdateDialog;
import com.telvolia.mcsappframework.dialog.CustomMessageDialog;
import com.telvolia.mcsappframework.entity.AppVersion;
import com.telvolia.mcsappframework.utils.ActivityUtils;
import com.telvolia.mcsappframework.utils.MessageTools;
import com.telvolia.mcsappframework.utils.SharePreferenceUtil;
import com.telvolia.mcsappframework.utils.Tools;
import com.telvolia.mcsappframework.utils.UniversalInterface;
import com.telvolia.promotor.R;
import com.telvolia.promotor.common.APIWEBSERVICE;
import com.telvolia.promotor.databinding.ActivityLoginBinding;
import com.telvolia.promotor.model.RotateAdv;
import com.telvolia.promotor.model.UserInfo;
import com.telvolia.promotor.ui.common.BaseActivity;
import com.telvolia.promotor.vm.LoginVM;

public class LoginActivity extends BaseActivity {
    private ActivityLoginBinding binding;
    private LoginVM vm;

    @Override
    protected void setDataBindingContentView() {
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        // AndroidViewModelFactory passes the Application, so LoginVM can be built with it.
        this.vm = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(LoginVM.class);
        this.binding.setVm(this.vm);
        this.binding.setClick(new ClickEvent());
        this.binding.setLifecycleOwner(this);
        this.binding.cbShowPsd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // A checked box shows the password as visible text, and an unchecked box
                    // restores masked password input.
                    LoginActivity.this.binding.etPsd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    LoginActivity.this.binding.etPsd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });
        // When the static address equals this fixed value, the stored "Remote" override is removed
        // and the early return skips checkVisibility, so preferences do not replace the address.
        if ("https://app-server.example/PBMIF/".equals(APIWEBSERVICE.REMOTE_MCSWSIAPI)) {
            this.binding.llTxt.setVisibility(View.VISIBLE);
            this.binding.llTxt2.setVisibility(View.GONE);
            this.util.remove("Remote");
            return;
        }
        checkVisibility();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The "Re" flag is removed right after it is read, so it forces only one refresh of the
        // address and its views.
        if (this.util.getBooleanValue("Re", false)) {
            checkVisibility();
        }
        this.util.remove("Re");
    }

    /**
     * A stored "Remote" value wins over the static field; when none is stored, the current static
     * value is saved instead. For example, with empty preferences the static address is written
     * under "Remote", and if "Remote" holds another address the static field takes that one.
     */
    private void checkVisibility() {
        String remoteString = this.util.getStringValue("Remote");
        if (TextUtils.isEmpty(remoteString)) {
            this.util.setStringValue("Remote", APIWEBSERVICE.REMOTE_MCSWSIAPI);
        } else {
            // The field is static, so every later reader of REMOTE_MCSWSIAPI in the process uses
            // this address.
            APIWEBSERVICE.REMOTE_MCSWSIAPI = remoteString;
        }
        this.binding.llTxt.setVisibility(View.GONE);
        this.binding.llTxt2.setVisibility(View.VISIBLE);
        // tvLT shows only when the active address contains this host fragment.
        this.binding.tvLT.setVisibility(APIWEBSERVICE.REMOTE_MCSWSIAPI.contains("lt-server.example") ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void init() {
        // Asks ActivityUtils to finish the tracked activities except the one whose local class
        // name matches this screen.
        ActivityUtils.getInstance().FinishActivityExcept(getLocalClassName());
        addObserver();
    }

    private void addObserver() {
        this.vm.getShowDialog().observe(this, b -> {
            showLoading(b.booleanValue());
        });
        this.vm.getAppVersion().observe(this, new Observer<AppVersion>() {
            @Override
            public void onChanged(AppVersion appVersion) {
                if (appVersion != null) {
                    // The server version is cached under the key "ServerVerison", spelled exactly
                    // like this.
                    SharePreferenceUtil.getInstance().setObjectValue("ServerVerison", appVersion);
                    // Each branch goes on to LoadAttachmentDownloadURL(""). With a server version
                    // of 12 and an installed versionCode of 11, the update dialog appears, and the
                    // load runs only when the dialog invokes its callback. An equal, lower or null
                    // version continues straight away.
                    if (appVersion.getCurrentVersion() > Tools.getPackageInfo(LoginActivity.this.getApplicationContext()).versionCode) {
                        new AppUpdateDialog(LoginActivity.this, appVersion, new UniversalInterface<Void, Void>() {
                            @Override
                            public Void todo(Void obj) {
                                LoginActivity.this.vm.LoadAttachmentDownloadURL("");
                                return null;
                            }
                        }).show();
                        return;
                    } else {
                        LoginActivity.this.vm.LoadAttachmentDownloadURL("");
                        return;
                    }
                }
                LoginActivity.this.vm.LoadAttachmentDownloadURL("");
            }
        });
        this.vm.getDoLogin().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // False emissions are ignored, and only true starts Login.
                if (aBoolean.booleanValue()) {
                    LoginActivity.this.vm.Login();
                }
            }
        });
        this.vm.getUserInfo().observe(this, new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo userInfo) {
                UserInfo curUser = (UserInfo) LoginActivity.this.util.getObjectValue("ui");
                // When the stored "ui" user has a different AspnetUserId, nothing is saved and the
                // chain stops here. Going on depends on the confirmation dialog calling ClearData.
                if (curUser != null && !userInfo.getAspnetUserId().equals(curUser.getAspnetUserId())) {
                    LoginActivity.this.showClearDataDialog(userInfo);
                    return;
                }
                LoginActivity.this.util.setObjectValue("ui", userInfo);
                // The username and password from the VM are kept under "N" and "P".
                LoginActivity.this.util.setStringValue("N", LoginActivity.this.vm.getUserName());
                LoginActivity.this.util.setStringValue("P", LoginActivity.this.vm.getPassWord());
                // "isFristTagNum" reads as 0 when it is absent, and it is set to 1 only then.
                if (LoginActivity.this.util.getIntValue("isFristTagNum", 0) == 0) {
                    LoginActivity.this.util.setIntValue("isFristTagNum", 1);
                }
                LoginActivity.this.vm.GetRotateAdvList();
            }
        });
        this.vm.getRotateAdv().observe(this, new Observer<RotateAdv>() {
            @Override
            public void onChanged(RotateAdv rotateAdv) {
                // A null or empty ad list removes the cached "RotateAdv" JSON, so older ads are
                // not kept. Either way the chain continues with the module list.
                if (rotateAdv != null && rotateAdv.getItems().size() > 0) {
                    LoginActivity.this.util.setStringValue("RotateAdv", new Gson().toJson(rotateAdv));
                } else {
                    LoginActivity.this.util.remove("RotateAdv");
                }
                LoginActivity.this.vm.LoadActivityModuleList(0);
            }
        });
        this.vm.getLoginSuccess().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean.booleanValue()) {
                    // Only a true value leaves the login screen, through openActivityAndClose.
                    LoginActivity.this.openActivityAndClose(MainTabActivity.class);
                }
            }
        });
    }

    /**
     * ClearData runs only from the confirm button, so the login goes no further unless the user
     * confirms.
     */
    private void showClearDataDialog(final UserInfo userInfo) {
        MessageTools.ShowmessageDialog(this, "切换账号将导致原账号的数据丢失，是否确定登录？", new CustomMessageDialog.SureClickListener() {
            @Override
            public void onClick() {
                LoginActivity.this.vm.ClearData(userInfo);
            }
        });
    }

    public class ClickEvent {
        public ClickEvent() {
        }

        /**
         * On return from the network-switch screen, onResume refreshes the address only if the
         * "Re" flag has been set.
         */
        public void doSwitchNetWork() {
            LoginActivity.this.openActivity(NetWorkSwitchSetActivity.class);
        }
    }
}
