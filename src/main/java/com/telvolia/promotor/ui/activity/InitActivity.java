/*
 * Gates start-up by checking the app signature, encrypting the local database when needed and
 * obtaining runtime permissions, then routing to login or the main tabs. Permission handling goes
 * through EasyPermissions. Once the permissions are held, into waits about one second and chooses
 * LoginActivity or MainTabActivity from the cached auth key and stored values. If permissions are
 * refused, a dialog sends the user to app settings. On return, the screen either proceeds or
 * finishes with toasts naming the missing groups.
 */
package com.telvolia.promotor.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.commonsware.cwac.saferoom.SQLCipherUtils;
import com.telvolia.mcsappframework.utils.MessageTools;
import com.telvolia.mcsappframework.utils.SignCheck;
import com.telvolia.promotor.R;
import com.telvolia.promotor.model.UserInfo;
import com.telvolia.promotor.ui.common.BaseActivity;

import java.io.IOException;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class InitActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks{
    private final int PERMISSION_REQUEST_CODE = 102;
    String[] permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CAMERA
    };

    @Override
    protected void setDataBindingContentView() {
        DataBindingUtil.setContentView(this, R.layout.activity_init);
        // into() runs here only when every permission is already held. Otherwise it runs from
        // onPermissionsGranted, the AfterPermissionGranted re-run or the return from app settings.
        checkPermission();
    }

    @Override
    protected void init() {
        //签名校验
        if (!new SignCheck(this, "6B:B8:46:13:A8:C7:EC:AD:D2:B7:4C:61:62:9D:86:DF:B3:E1:47:C7").check()){
            // A signature mismatch shows a toast asking for the official download and finishes
            // before the database step runs.
            MessageTools.showShortToast("请前往官方渠道下载正版 app");
            finish();
            return;
        }
        //数据库加密
        if (SQLCipherUtils.getDatabaseState(this, "mcs.db").toString().equals("UNENCRYPTED")) {
            // mcs.db is encrypted in place only while SQLCipherUtils reports it UNENCRYPTED; an
            // IOException is just printed and start-up goes on.
            try {
                SQLCipherUtils.encrypt(this, "mcs.db", "DB_PASSWORD_PLACEHOLDER".toCharArray());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void into() {
        //人员信息为空,说明程序刚丢失过数据,直接清空认证信息
        if ((UserInfo) util.getObjectValue("ui") == null) {
            // With no cached UserInfo, any stored AuthKey is dropped before the routing check
            // runs.
            util.remove("AuthKey");
        }

        // Fires onFinish once after about one second; the tick callback has nothing to do.
        new CountDownTimer(1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // A failed signature check has finished this screen: start-up stops there.
                if (isFinishing()) return;
                String k = null;
                try {
                    k = (String) util.getCacheValue("AuthKey");
                } catch (Exception e) {
                    // A cached value that cannot be read or cast to String is removed, leaving k
                    // null so the user goes to login.
                    util.remove("AuthKey");
                    e.printStackTrace();
                }

                // Example: a 36-character key with P set and sly empty opens MainTabActivity; a
                // 32-character key, an empty P or any non-empty sly opens LoginActivity.
                if (k == null || k.length() != 36 || TextUtils.isEmpty(util.getStringValue("P"))||!TextUtils.isEmpty(util.getStringValue("sly"))) {
                    openActivity(LoginActivity.class);
                } else {
                    openActivity(MainTabActivity.class);
                }
                // Zero animations remove the transition to the next screen.
                overridePendingTransition(0, 0);
                close();
            }
        }.start();
    }

    /**
     * Runs from setDataBindingContentView and, through the annotation, again from EasyPermissions
     * once all the listed permissions are granted.
     */
    @AfterPermissionGranted(PERMISSION_REQUEST_CODE)
    private void checkPermission(){
        if(!EasyPermissions.hasPermissions(this,permissions)){
            EasyPermissions.requestPermissions(this, "当前需要用户允许必要的权限！", PERMISSION_REQUEST_CODE, permissions);
        }else{
            into();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to EasyPermissions, which reports back through onPermissionsGranted,
        // onPermissionsDenied and the annotated checkPermission.
        EasyPermissions.onRequestPermissionsResult(requestCode,permissions,grantResults,this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        into();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        showWaringDialog();
    }

    private void showWaringDialog(){
        // The dialog uses PERMISSION_REQUEST_CODE so that the return from app settings arrives in
        // onActivityResult under that code.
        new AppSettingsDialog.Builder(this)
                .setTitle("无相关权限")
                .setRationale("可能会导致登录人信息无法验证,前往设置打开权限")
                .setPositiveButton("前往设置")
                .setNegativeButton("取消")
                .setRequestCode(PERMISSION_REQUEST_CODE)
                .build()
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // Any permission still missing ends the screen. Toasts name storage, phone or camera
            // when those are missing, while missing location alone finishes without a toast.
            if (!EasyPermissions.hasPermissions(this, permissions)) {
                if(!EasyPermissions.hasPermissions(this,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE)){
                    MessageTools.showShortToast("存储权限未被允许！");
                }
                if(!EasyPermissions.hasPermissions(this,Manifest.permission.READ_PHONE_STATE)){
                    MessageTools.showShortToast("电话权限未被允许！");
                }
                if(!EasyPermissions.hasPermissions(this,Manifest.permission.CAMERA)){
                    MessageTools.showShortToast("相机权限未被允许！");
                }
                finish();
            } else {
                into();
            }
        }
    }
}
