/*
 * Builds a title-less, transparent-background message dialog with an OK button, an optional cancel
 * button and an optional close icon, each dismissing the dialog before calling its own listener.
 * The constructors differ only in which fields they fill: title, plain or Spanned message, custom
 * button texts, cancelability and the three listeners. onCreate reads those fields to fill the
 * layout and decide what is visible, so they must be set before the dialog is first shown. Unset
 * listeners are skipped at click time.
 */
package com.telvolia.mcsappframework.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvolia.mcsappframework.R;

public class CustomMessageDialog extends AlertDialog implements View.OnClickListener {

    /**
     * Custom texts for the OK and cancel buttons; null or empty keeps the layout's own text.
     */
    private String message, sureTxt, cancleTxt;
    /**
     * Defaults to false, so every constructor that does not take this flag yields a dialog that
     * back and outside touches cannot close.
     */
    private boolean isCancelable = false;
    private String title;
    private SureClickListener mclicklistener;
    private CancelClickListener CancelClick;
    private TextView tv_title, tv_message;
    private TextView tv_cancel, tv_ok;
    private ImageView iv_close;
    private DeleteClickListener deleteClickListener;
    /**
     * When set, shown instead of message.
     */
    private Spanned spannedMessage = null;

    public CustomMessageDialog(Context context, String title, Spanned message, SureClickListener mclicklistener, CancelClickListener CancelClick) {
        super(context);
        this.title = title;
        this.spannedMessage = message;
        this.mclicklistener = mclicklistener;
        this.CancelClick = CancelClick;
    }

    public CustomMessageDialog(Context context, String title, String message) {
        super(context);
        this.title = title;
        this.message = message;

    }

    public CustomMessageDialog(Context context, String title, String message, boolean isCancelable, SureClickListener mclicklistener, CancelClickListener CancelClick) {
        super(context);
        this.title = title;
        this.message = message;
        this.mclicklistener = mclicklistener;
        this.isCancelable = isCancelable;
        this.CancelClick = CancelClick;
    }

    public CustomMessageDialog(Context context, String title, String message, String cancleTxt, boolean isCancelable, SureClickListener mclicklistener, CancelClickListener CancelClick) {
        super(context);
        this.title = title;
        this.message = message;
        this.mclicklistener = mclicklistener;
        this.isCancelable = isCancelable;
        this.CancelClick = CancelClick;
        this.cancleTxt = cancleTxt;

    }

    public CustomMessageDialog(Context context, String title, String message, String sureTxt, String cancleTxt, SureClickListener mclicklistener, CancelClickListener CancelClick) {
        super(context);
        this.title = title;
        this.message = message;
        this.cancleTxt = cancleTxt;
        this.sureTxt = sureTxt;
        this.mclicklistener = mclicklistener;
        this.CancelClick = CancelClick;
    }

    public CustomMessageDialog(Context context, String title, String message, SureClickListener mclicklistener) {
        super(context);
        this.title = title;
        this.message = message;
        this.mclicklistener = mclicklistener;
    }

    public CustomMessageDialog(Context context, String title, String message, SureClickListener mclicklistener, CancelClickListener CancelClick) {
        super(context);
        this.title = title;
        this.message = message;
        this.mclicklistener = mclicklistener;
        this.CancelClick = CancelClick;
    }

    public CustomMessageDialog(Context context, String title, String message, SureClickListener mclicklistener, CancelClickListener CancelClick, DeleteClickListener deleteClickListener) {
        super(context);
        this.title = title;
        this.message = message;
        this.mclicklistener = mclicklistener;
        this.CancelClick = CancelClick;
        this.deleteClickListener = deleteClickListener;

    }

    @Override
    public void setTitle(CharSequence title) {
        // Stores the text so onCreate can apply it later; the view is only updated once onCreate
        // has found it.
        this.title = title != null ? title.toString() : null;
        if (tv_title != null)
            tv_title.setText(title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate and setContentView, since a window feature cannot be
        // requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // Clears the default window background so only the layout's own background shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_my);

        tv_title = findViewById(R.id.tv_title);
        tv_message = findViewById(R.id.tv_message);
        iv_close = findViewById(R.id.iv_delete);

        tv_cancel = findViewById(R.id.tv_cancel);
        tv_ok = findViewById(R.id.tv_ok);
        if (spannedMessage != null) {
            tv_message.setText(spannedMessage);
        } else {
            tv_message.setText(message);
        }

        // A title of "0" keeps whatever title the layout defines.
        if (!title.equals("0")) {
            this.setTitle(title);
        }

        if (!TextUtils.isEmpty(cancleTxt)) {
            tv_cancel.setText(cancleTxt);
        }
        if (!TextUtils.isEmpty(sureTxt)) {
            tv_ok.setText(sureTxt);
        }
        // Without a cancel listener the cancel button is hidden; both branches apply the same
        // cancelable setting.
        if (CancelClick == null) {
            findViewById(R.id.tv_cancel).setVisibility(View.GONE);
            this.setCancelable(isCancelable);
        } else {
            findViewById(R.id.tv_cancel).setOnClickListener(this);
            this.setCancelable(isCancelable);
        }
        // The close icon shows only when a delete listener was supplied.
        if (deleteClickListener == null) {
            iv_close.setVisibility(View.GONE);
        }
        findViewById(R.id.tv_ok).setOnClickListener(this);
        iv_close.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Dismisses first so every button closes the dialog, then dispatches on the clicked view's
        // id.
        dismiss();
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            if (this.CancelClick != null) {
                this.CancelClick.onClick();
            }
        } else if (id == R.id.tv_ok) {
            if (this.mclicklistener != null) {
                this.mclicklistener.onClick();
            }
        } else if (id == R.id.iv_delete) {
            if (this.deleteClickListener != null) {
                this.deleteClickListener.onClick();
            } else {
                dismiss();
            }
        }
    }


    /**
     * Called after the dialog is dismissed by the OK button.
     */
    public interface SureClickListener {
        void onClick();
    }

    /**
     * Called after the dialog is dismissed by the cancel button.
     */
    public interface CancelClickListener {
        void onClick();
    }

    /**
     * Called after the dialog is dismissed by the close icon.
     */
    public interface DeleteClickListener {
        void onClick();
    }
}
