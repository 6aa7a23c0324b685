/*
 * Builds and shows small dialogs from layout resources: a status dialog with an icon and hint, and
 * a confirm dialog with an optional icon, title, message and two buttons. Both size the layout's
 * rl_dialog view in dp, disable cancelling, drop the title bar and make the window background
 * transparent. Each shows its dialog before returning it, so closing it is left to the caller.
 */
package com.lanleria.promotionchecksdk.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanleria.promotionchecksdk.R;

public final class DialogUtil {

    /**
     * Converts dp to pixels using the display density, and the cast truncates. For example, 10.5
     * dp at density 1.5 gives 15.75, which becomes 15.
     */
    private static int dp2px(Context context, float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,dpValue, context.getResources().getDisplayMetrics());
    }


    public static Dialog showDialog(Context context, Drawable icon, String hint, int width, int height) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_uploading,null);
        RelativeLayout rlDialog =  contentView.findViewById(R.id.rl_dialog);
        // The cast holds only while rl_dialog sits inside a RelativeLayout in the inflated layout.
        RelativeLayout.LayoutParams linearParams= (RelativeLayout.LayoutParams) rlDialog.getLayoutParams();
        linearParams.width = dp2px(context, width);
        linearParams.height = dp2px(context, height);
        rlDialog.setLayoutParams(linearParams);
        TextView tvHint = contentView.findViewById(R.id.tv_hint);
        ImageView imageView = contentView.findViewById(R.id.iv_icon);
        if(icon != null) {
            imageView.setImageDrawable(icon);
        }
        if(hint != null) {
            tvHint.setText(hint);
        }
        final Dialog maskDialog = new Dialog(context);
        // Back presses and outside taps do not close the dialog; only a dismiss call on the
        // returned Dialog does.
        maskDialog.setCancelable(false);
        // Window features must be requested before content is set, so this call has to come before
        // setContentView.
        maskDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        maskDialog.setContentView(contentView);
        // Colour 0 is fully transparent, so only the layout's own drawing shows.
        maskDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        maskDialog.show();
        return maskDialog;
    }


    /**
     * Receives the confirm dialog's button clicks; neither callback closes the dialog.
     */
    public interface IConfirmDialogCallback {
        void onCancel();
        void onOk();
    }

    public static Dialog showConfirmDialog(Context context, Drawable icon, String title, String messge, String cancelText, String okText, int width, int height, IConfirmDialogCallback callback) {

        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_check,null);
        LinearLayout rlDialog =  contentView.findViewById(R.id.rl_dialog);
        // rl_dialog is a LinearLayout here, but its params come from its parent, so this cast
        // needs that parent to be a RelativeLayout.
        RelativeLayout.LayoutParams linearParams= (RelativeLayout.LayoutParams) rlDialog.getLayoutParams();
        linearParams.width = dp2px(context, width);
        linearParams.height = dp2px(context, height);
        rlDialog.setLayoutParams(linearParams);
        ImageView ivIcon = contentView.findViewById(R.id.iv_icon);
        TextView tvTitle = contentView.findViewById(R.id.tv_title);
        TextView tvConent = contentView.findViewById(R.id.tv_content);
        Button btnCancel = contentView.findViewById(R.id.btn_cancel);
        Button btnOk = contentView.findViewById(R.id.btn_ok);
        // Each part is filled and made visible only when its argument is non-null; otherwise the
        // visibility set in the layout stands.
        if(icon != null) {
            ivIcon.setImageDrawable(icon);
            ivIcon.setVisibility(View.VISIBLE);
        }
        if(title != null) {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        }
        if(messge != null) {
            tvConent.setText(messge);
            tvConent.setVisibility(View.VISIBLE);
        }
        if(cancelText != null) {
            btnCancel.setText(cancelText);
            btnCancel.setVisibility(View.VISIBLE);
            // The click only forwards to the callback. With a null callback the button does
            // nothing, and the dialog stays open either way.
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(callback != null) {
                        callback.onCancel();
                    }
                }
            });
        }

        if(okText != null) {
            btnOk.setText(okText);
            btnOk.setVisibility(View.VISIBLE);
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(callback != null) {
                        callback.onOk();
                    }
                }
            });
        }


        final Dialog maskDialog = new Dialog(context);
        maskDialog.setCancelable(false);
        maskDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        maskDialog.setContentView(contentView);
        maskDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        maskDialog.show();
        return maskDialog;
    }
}
