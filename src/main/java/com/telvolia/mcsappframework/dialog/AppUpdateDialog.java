/*
 * Shows a non-cancelable dialog that compares the installed app's version code with a
 * server-supplied AppVersion and offers a mandatory, optional or reinstall download. onCreate
 * binds the views and buttons, then setVersionInfo chooses the texts and which buttons show from
 * the version numbers. The update button hands the download URL to updateApk, which opens a
 * DownloadDialog and, once the file arrives, launches the system package installer on it. The
 * other button only dismisses and runs the caller's notUpdate callback.
 */
package com.telvolia.mcsappframework.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.telvolia.mcsappframework.R;
import com.telvolia.mcsappframework.entity.AppVersion;
import com.telvolia.mcsappframework.utils.SharePreferenceUtil;
import com.telvolia.mcsappframework.utils.Tools;
import com.telvolia.mcsappframework.utils.UniversalInterface;

import java.io.File;

public class AppUpdateDialog extends Dialog {
    private AppVersion appversion;
    private TextView tv_Cversion, tv_Sversion, txt_about, tv_title, tv_upMessage;
    private Button bt_update, bt_noupdate;
    /**
     * Run with null when the user declines the update; may be null.
     */
    private UniversalInterface<Void, Void> notUpdate;

    public AppUpdateDialog(Context context, AppVersion appversion, UniversalInterface<Void, Void> notUpdate) {
        super(context, R.style.Appupdatedialog);
        this.notUpdate = notUpdate;
        this.appversion = appversion;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_versioninfo);
        // The dialog cannot be dismissed with back or an outside touch, so the user must pick one
        // of the two buttons.
        setCancelable(false);

        tv_Cversion = findViewById(R.id.tv_Cversion);
        tv_Sversion = findViewById(R.id.tv_Sversion);
        txt_about = findViewById(R.id.txt_about);
        tv_title = findViewById(R.id.tv_title);
        tv_upMessage = findViewById(R.id.tv_upMessage);
        bt_update = findViewById(R.id.bt_update);
        bt_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // A null appversion leaves the update button with nothing to download, so clicking
                // it only closes the dialog.
                if (appversion != null) {
                    updateApk(appversion.getAppDownloadURL());
                }
            }
        });
        bt_noupdate = findViewById(R.id.bt_noupdate);
        bt_noupdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (notUpdate != null) {
                    notUpdate.todo(null);
                }
            }
        });
        setVersionInfo();
    }


    /**
     * Falls back to version code 1 and name "1.0" when the package info cannot be read, so the
     * comparisons below still have numbers to use.
     */
    private void setVersionInfo() {
        int versionCode = 1;
        String versionName = "1.0";
        PackageInfo packageInfo = Tools.getPackageInfo(getContext());
        if (packageInfo != null) {
            versionCode = packageInfo.versionCode;
            versionName = packageInfo.versionName;
        }
        tv_Cversion.setText("当前版本V" + versionName);
        if (appversion != null) {
            tv_Sversion.setText("服务器版本V" + appversion.getVersionName());
            txt_about.setText(appversion.getPublishRemark());
            // Mandatory only when both the minimum and the current server version exceed the
            // installed code, e.g. installed 5, mini 6, current 7; the decline button is then
            // removed. With installed 5, mini 3, current 7 the optional branch runs instead.
            if (appversion.getMiniVersion() > versionCode && appversion.getCurrentVersion() > versionCode) {
                bt_update.setText(R.string.appupdate_update1);
                tv_upMessage.setText("本版本为必须更新版本，请及时下载更新");
                bt_noupdate.setVisibility(View.GONE);
            } else if (appversion.getCurrentVersion() > versionCode) {
                tv_upMessage.setText("发现新版本，是否下载更新？");
                bt_update.setText(R.string.appupdate_update2);
                bt_noupdate.setText(R.string.appupdate_update3);
            }
            // Runs after the branches above and overrides their texts whenever the installed code
            // is not older, e.g. installed 7 and current 7, offering to download the same version
            // again.
            if (versionCode >= appversion.getCurrentVersion()) {
                tv_upMessage.setText("暂无新版本发布,是否需要重新下载安装包更新APP？");
                bt_update.setText(R.string.appupdate_update4);
                bt_noupdate.setText(R.string.appupdate_update3);
            }
        } else {
            tv_Sversion.setText(R.string.appupdate_Sversion);
            txt_about.setText(R.string.appupdate_about);
            tv_title.setText(R.string.appupdate_Message4);
        }

    }


    /**
     * Downloads to "update.apk"; the callback receives the saved file.
     */
    protected void updateApk(String url) {
        DownloadDialog downloadDialog = new DownloadDialog(getContext(), url, "update.apk", new UniversalInterface<Void, File>() {
            @Override
            public Void todo(File param) {
                Uri data;
                Intent it = new Intent(Intent.ACTION_VIEW);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    it.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    data = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".fileprovider", param);
                } else {
                    it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    data = Uri.fromFile(param);
                }
                it.setDataAndType(data, "application/vnd.android.package-archive");
                getContext().startActivity(it);
                return null;
            }
        });
        downloadDialog.show();
        // Set as soon as the download dialog is shown, before the download or install has
        // finished.
        SharePreferenceUtil.getInstance().setIntValue("IsShowUPdateDialog",1);
    }

}
