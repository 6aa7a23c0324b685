/*
 * Base class for the app's screens: onCreate sets the status bar, registers the activity with
 * ActivityUtils, reads the cached AuthKey, fetches a ProjectVM from the application's provider,
 * and then runs the subclass hooks beforeInit, setDataBindingContentView and init in that order. A
 * ProjectObserver is attached last. Subclasses also get a lazily built loading dialog, navigation
 * helpers that can finish the current screen through ActivityUtils, a click debounce, and a toast
 * shown on pause when another package is on top of the task stack.
 */
package com.telvolia.promotor.ui.common;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.telvolia.mcsappframework.dialog.LoadingDialog;
import com.telvolia.mcsappframework.utils.ActivityUtils;
import com.telvolia.mcsappframework.utils.MessageTools;
import com.telvolia.mcsappframework.utils.SharePreferenceUtil;
import com.telvolia.mcsappframework.utils.StatusBarUtil;
import com.telvolia.promotor.MCApplication;
import com.telvolia.promotor.R;
import com.telvolia.promotor.lifecycle.ProjectObserver;
import com.telvolia.promotor.vm.ProjectVM;

import java.util.List;

/**
 * 应用基础Activity
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Stays null until the first showLoading call and is reused after that, which is why
     * hideLoading checks for null.
     */
    private LoadingDialog dialog_loading;
    public SharePreferenceUtil util;
    /**
     * Filled in beforeSetContentView from the cache key "AuthKey"; the cast means the cached value
     * must be a String or null.
     */
    protected String AuthKey = "";
    /**
     * Comes from the provider the application hands back, not from an activity-scoped
     * ViewModelProvider.
     */
    protected ProjectVM projectViewModel;


    /**
     * Runs after setDataBindingContentView, so subclasses can use their bound views here.
     */
    protected abstract void init();

    /**
     * Subclasses set their layout or binding here; it runs after beforeInit and before init.
     */
    protected abstract void setDataBindingContentView();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters: util, AuthKey and projectViewModel are set before beforeInit, and the
        // content view exists before init, so each hook can rely on what the earlier steps
        // prepared.
        super.onCreate(savedInstanceState);
        setStatusBar();
        beforeSetContentView();
        beforeInit();
        setDataBindingContentView();
        init();
        getLifecycle().addObserver(new ProjectObserver());
    }

    private void beforeSetContentView() {
        ActivityUtils.getInstance().addActivity(this);
        util = SharePreferenceUtil.getInstance();
        AuthKey = (String) util.getCacheValue("AuthKey");
        projectViewModel = getAppViewModelProvider().get(ProjectVM.class);
    }

    private ViewModelProvider getAppViewModelProvider(){
        // Requires the app's Application class to be MCApplication, or this cast throws
        // ClassCastException.
        return ((MCApplication)getApplicationContext()).getAppViewModelProvider(this);
    }

    /**
     * 设置状态栏
     */
    protected void setStatusBar() {
        // 状态栏透明
        StatusBarUtil.setTranslucentStatus(this);
        // 设置根布局的参数
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        // 设置状态栏字体黑色
        if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
            // 如果无法设置状态栏字体黑色，则设置状态栏背景为半透明黑色
            StatusBarUtil.setStatusBarColor(this, 0x55000000);
        }
    }

    // 子类在设置布局前的初始化
    protected void beforeInit() {

    }

    // get Current Activity
    public Activity getActivity() {
        return this;
    }


    // region ShowLoading
    public void showLoading(int strId) {
        // The dialog opened through a string resource can be cancelled by the user.
        this.showLoading(getResources().getString(strId), true);
    }

    public void showLoading(boolean show) {
        if (show) {
            // Passing false hides the dialog instead of showing it, so one flag can drive both
            // states.
            this.showLoading(getResources().getString(R.string.loading), true);
        } else {
            hideLoading();
        }
    }

    public void showLoading(String infomation, boolean cancelable) {
        // A finishing activity gets no dialog, because its window is being torn down.
        if (isFinishing())
            return;

        if (dialog_loading == null)
            dialog_loading = new LoadingDialog(this);

        // The isShowing check avoids a second show; text and cancelability are still updated, so a
        // repeat call only changes the message.
        if (!dialog_loading.isShowing())
            dialog_loading.show();
        dialog_loading.setText(infomation);
        dialog_loading.setCancelable(cancelable);
    }

    public void hideLoading() {
        if (dialog_loading != null)
            dialog_loading.dismiss();
    }

    // endregion

    public void showMsg(String msg) {
        MessageTools.showLongToast(msg);
    }

    // region 页面跳转
    public void openActivity(Class<?> clazz) {
        openActivity(clazz, null);
    }

    public void openActivity(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        // A null bundle simply starts the target with no extras.
        if (bundle != null)
            intent.putExtras(bundle);
        startActivity(intent);
    }

    public void openActivity(Class<?> clazz, int flag) {
        Intent intent = new Intent(this, clazz);
        // setFlags replaces any existing flags rather than adding to them.
        intent.setFlags(flag);
        startActivity(intent);
    }

    public void openIntentActivity(Class<?> clazz, Intent intent) {
        // The caller's intent is changed in place, keeping its extras and action and only gaining
        // the target class.
        intent.setClass(this, clazz);
        startActivity(intent);
    }

    public void openActivityAndClose(Class<?> clazz) {
        openActivity(clazz, null);
        // The new screen is started first; then the current one is handed to ActivityUtils by its
        // local class name.
        ActivityUtils.getInstance().FinishActivity(getLocalClassName());
    }

    public void openActivityAndClose(Class<?> clazz, Bundle bundle) {
        openActivity(clazz, bundle);
        ActivityUtils.getInstance().FinishActivity(getLocalClassName());
    }

    public void close() {
        ActivityUtils.getInstance().FinishActivity(getLocalClassName());
    }

    // endregion

    public void funBtnClick(final View view) {
        // Debounce: the view stays disabled for 1500 ms. Because the interval equals the total
        // time, onTick does nothing useful and onFinish re-enables the view, so a tap at 0 ms
        // makes it clickable again at about 1500 ms.
        view.setEnabled(false);
        new CountDownTimer(1500, 1500) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                view.setEnabled(true);
            }
        }.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ActivityManager activityManager = (ActivityManager) getSystemService(
                Context.ACTIVITY_SERVICE);
        // Asks only for the single most recent task; its top activity is then compared by package
        // name.
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(1); //获取任务栈
        if (runningTaskInfos != null && runningTaskInfos.size() > 0) {
            String activityClassName = runningTaskInfos.get(0).topActivity.getPackageName();    //通过topActivity获取栈顶应用包名
            // The check is case-insensitive, and the toast appears only when the top package
            // differs from this literal.
            if (!activityClassName.equalsIgnoreCase("com.telvolia.pmmcs")) {
                showMsg("温馨提示：行销-临促已切换到后台运行");
            }
        }
    }
    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy so it is not left attached to a destroyed
        // window.
        hideLoading();
        ActivityUtils.getInstance().FinishActivity(getLocalClassName());
        super.onDestroy();
    }
}
