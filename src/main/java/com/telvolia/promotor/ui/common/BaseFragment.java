/*
 * Base class for fragments: onCreate reads the SharePreferenceUtil instance and the cached
 * AuthKey, and onCreateView asks the subclass for its binding view, runs init and returns that
 * view. A loading dialog is built on the host activity and dismissed in onDestroy. The navigation
 * helpers start screens from the host activity and can finish it through ActivityUtils. Keyboard
 * helpers hide or toggle the soft input.
 */
package com.telvolia.promotor.ui.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import com.telvolia.mcsappframework.dialog.LoadingDialog;
import com.telvolia.mcsappframework.utils.ActivityUtils;
import com.telvolia.mcsappframework.utils.MessageTools;
import com.telvolia.mcsappframework.utils.SharePreferenceUtil;

/**
 * 应用基础Fragment
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Created on the first showLoading call against the host activity, then reused.
     */
    private LoadingDialog dialog_loading;
    protected SharePreferenceUtil util;
    protected String AuthKey = "";
    /**
     * Holds the view returned by the subclass; it is set only in onCreateView.
     */
    private View mView;

    protected abstract void init();

    protected abstract View onCreateDataBindingView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        util = SharePreferenceUtil.getInstance();
        // Read once per fragment instance; the cast requires the cached value to be a String or
        // null.
        AuthKey = (String) util.getCacheValue("AuthKey");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // init runs after the subclass builds the view and before the view goes back to the
        // framework, so init can reach bound views.
        mView = onCreateDataBindingView(inflater, container, savedInstanceState);
        init();
        return mView;
    }


    //region ShowLoading
    public void showLoading(int strId) {
        // Unlike the activity version, this dialog cannot be cancelled by the user.
        this.showLoading(getResources().getString(strId), false);
    }

    public void showLoading(String infomation, boolean cancelable) {
        // Expects the fragment to be attached, since the host activity is dereferenced without a
        // null check.
        if (getActivity().isFinishing())
            return;

        if (dialog_loading == null)
            dialog_loading = new LoadingDialog(getActivity());

        if (!dialog_loading.isShowing())
            dialog_loading.show();
        dialog_loading.setText(infomation);
        dialog_loading.setCancelable(cancelable);
    }

    public void hideLoading() {
        if (dialog_loading != null)
            dialog_loading.dismiss();
    }

    @Override
    public void onDestroy() {
        // The dialog is dismissed when the fragment is destroyed, so it does not outlive the
        // fragment.
        hideLoading();
        super.onDestroy();
    }
    //endregion

    public void showError(String msg) {
        MessageTools.showLongToast(msg);
    }

    public void showMsg(String msg) {
        MessageTools.showLongToast(msg);
    }


    //region 页面跳转
    public void openActivity(Class<?> clazz) {
        openActivity(clazz, null);
    }

    public void openActivity(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clazz);
        if (bundle != null)
            intent.putExtras(bundle);
        startActivity(intent);
    }

    public void openActivity(Class<?> clazz, int flag) {
        Intent intent = new Intent(getActivity(), clazz);
        intent.setFlags(flag);
        startActivity(intent);
    }

    public void openIntentActivity(Class<?> clazz, Intent intent) {
        intent.setClass(getActivity(), clazz);
        startActivity(intent);
    }

    public void openActivityAndClose(Class<?> clazz) {
        openActivity(clazz, null);
        // This finishes the host activity, not just the fragment, by passing its local class name
        // to ActivityUtils.
        ActivityUtils.getInstance().FinishActivity(getActivity().getLocalClassName());
    }

    public void openActivityAndClose(Class<?> clazz, Bundle bundle) {
        openActivity(clazz, bundle);
        ActivityUtils.getInstance().FinishActivity(getActivity().getLocalClassName());
    }

    public void close() {
        // Same as above without starting a new screen: the whole host activity is handed to
        // ActivityUtils.
        ActivityUtils.getInstance().FinishActivity(getActivity().getLocalClassName());
    }
    //endregion


    //region 键盘

    public void hideKeyboard() {
        try {
            InputMethodManager manager = (InputMethodManager) getActivity().getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            if (manager != null)
                manager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            // 无焦点视图时忽略
        }

    }
    public void ShowKeyBoard() {
        InputMethodManager inputManager =
                (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput shows the keyboard if it is hidden and hides it if it is already shown,
        // so calling this twice returns to the starting state.
        inputManager.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);
    }

    //endregion


}
