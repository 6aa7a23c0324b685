/*
 * Runs an SMS verification prompt: it shows a phone number, asks one callback to send a code and
 * hands the typed code to another. Pressing the get-code button passes the shown number to
 * getVerifyInterface and starts a countdown driven by a Handler. The countdown relabels that
 * button every second and blocks clicks on it until 60 seconds have passed. Confirm only reports
 * the code and leaves the dialog open, while cancel closes it. The styling setters touch views
 * found in onCreate, so they work only after the dialog has been created.
 */
package com.telvolia.mcsappframework.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvolia.mcsappframework.R;
import com.telvolia.mcsappframework.utils.UniversalInterface;

/**
 * 手机验证码弹屏提醒
 */
@SuppressLint("NewApi")
public class MobileVerifyDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private UniversalInterface<Void, String> getVerifyInterface;//发送短信回调接口
    private UniversalInterface<Void, String> confirmInterface;//确认回调接口

    private Button bt_confirm;      //确认按钮
    private Button bt_getverifycode;    //获取验证码按钮
    private Button bt_cancel;     //取消按钮
    private TextView tv_mobile;   //手机号
    private EditText et_verifycode;  //输入验证码

    private LinearLayout ll_title;
    private TextView tv_title;

    private String mobile;//手机号

    /**
     * Countdown length in milliseconds; with one tick per 1000 ms it takes 60 ticks.
     */
    private static final int TIME = 60 * 1000;// 60s
    /**
     * Remaining milliseconds, reset to TIME on reaching zero so the next press counts down from 60
     * again.
     */
    private long time = TIME;
    private Handler handler = null;
    private static final int MSG_TIME = 1;// 更新时间的消息

    /**
     * 构造函数
     *
     * @param cont             上下文
     * @param mobile           手机号
     * @param getVerifyAc      发送短信回调
     * @param confirmVerfifyAc 确认验证码回调
     */
    public MobileVerifyDialog(Context cont, String mobile, UniversalInterface<Void, String> getVerifyAc, UniversalInterface<Void, String> confirmVerfifyAc) {
        super(cont, R.style.Appupdatedialog);
        this.getVerifyInterface = getVerifyAc;
        this.confirmInterface = confirmVerfifyAc;
        this.context = cont;
        this.mobile = mobile;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_mobileverify);
        try {
            dismiss();
        } catch (Exception e) {

        }

        // Created without a Looper, this Handler binds to the thread running onCreate, and its
        // messages run there, where the button may be updated.
        handler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_TIME:
                        // The first message arrives right after a click, so 60000 becomes 59000
                        // and the label reads 59 followed by the re-get text. Each later tick
                        // posts the next one a second ahead until the 60th tick reaches 0, which
                        // restores the label and clickability.
                        time = time - 1000;
                        if (time <= 0) {
                            bt_getverifycode.setText(context.getString(R.string.dialog_getverifycode));
                            bt_getverifycode.setClickable(true);
                            time = TIME;// 时间复原
                        } else {
                            bt_getverifycode.setText((time / 1000) + context.getString(R.string.dialog_regetverifycode));
                            bt_getverifycode.setClickable(false);
                            handler.sendEmptyMessageDelayed(MSG_TIME, 1000);
                        }
                        break;
                }
            }
        };
        // findViews must run first, because showContent writes to tv_mobile.
        findViews();
        showContent();
    }


    /**
     * 初始化控件
     */
    private void findViews() {
        tv_mobile = (TextView) findViewById(R.id.tv_mobile);
        bt_getverifycode = (Button) findViewById(R.id.bt_getverifycode);
        et_verifycode = (EditText) findViewById(R.id.et_verifycode);
        bt_confirm = (Button) findViewById(R.id.bt_confirm);
        bt_cancel = (Button) findViewById(R.id.bt_cancel);

        ll_title = (LinearLayout) findViewById(R.id.ll_title);
        tv_title = (TextView) findViewById(R.id.tv_title);

        // The dialog is the single click listener for all three buttons; onClick tells them apart
        // by id.
        bt_confirm.setOnClickListener(this);
        bt_cancel.setOnClickListener(this);
        bt_getverifycode.setOnClickListener(this);

    }


    /**
     * 显示内容
     */
    private void showContent() {
        tv_mobile.setText(mobile);
    }

    /**
     * 设置默认背景色
     */
    public void setDefaultBackground(Drawable drawable) {
        ll_title.setBackground(drawable);
        bt_confirm.setBackground(drawable);
        bt_cancel.setBackground(drawable);
        bt_getverifycode.setBackground(drawable);
    }

    public void setDefaultBackground(int resid) {
        ll_title.setBackgroundResource(resid);
        bt_confirm.setBackgroundResource(resid);
        bt_cancel.setBackgroundResource(resid);
        bt_getverifycode.setBackgroundResource(resid);
    }

    /**
     * 设置标题背景色
     */
    public void setTitleBackground(Drawable drawable) {
        ll_title.setBackground(drawable);
    }

    public void setTitleBackground(int resid) {
        ll_title.setBackgroundResource(resid);
    }

    /**
     * 设置按钮背景色
     */
    public void setButtonBackground(Drawable drawable) {
        bt_confirm.setBackground(drawable);
        bt_cancel.setBackground(drawable);
        bt_getverifycode.setBackground(drawable);
    }

    public void setButtonBackground(int resid) {
        bt_confirm.setBackgroundResource(resid);
        bt_cancel.setBackgroundResource(resid);
        bt_getverifycode.setBackgroundResource(resid);
    }

    public void setTitleTextColor(int color) {
        tv_title.setTextColor(color);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_getverifycode) {
            // Sends the number as displayed, which is the mobile value given at construction.
            getVerifyInterface.todo(tv_mobile.getText().toString());
            // Starts the countdown at once; the button becomes unclickable when the first tick is
            // handled.
            handler.sendEmptyMessage(MSG_TIME);
        }
        if (v.getId() == R.id.bt_confirm) {
            // Passes the typed code and keeps the dialog open, leaving any dismissal to the
            // caller.
            confirmInterface.todo(et_verifycode.getText().toString());
        }
        if (v.getId() == R.id.bt_cancel) {
            // cancel() notifies any cancel listener and then dismisses the dialog.
            cancel();
        }
    }

}
