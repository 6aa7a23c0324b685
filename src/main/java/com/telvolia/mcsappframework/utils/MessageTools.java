/*
 * Static helpers that show toasts and modal dialogs; no state is kept between calls. Each dialog
 * method builds and shows its dialog at once, using either the project's CustomMessageDialog
 * (fixed title, sure and cancel listeners) or a platform AlertDialog with the holo light theme.
 * Some button handlers act on the caller: they start an Intent, set an Activity result, finish the
 * Activity, or remove the stored "AuthKey" and exit through ActivityUtils. Methods whose handlers
 * cast the context to Activity need an Activity, or the cast throws ClassCastException when the
 * button is tapped.
 */
package com.telvolia.mcsappframework.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Spanned;
import android.widget.Toast;

import com.telvolia.mcsappframework.BaseApplication;
import com.telvolia.mcsappframework.dialog.CustomMessageDialog;

public class MessageTools {

    /**
     * Uses the application context from BaseApplication, so this can be called without an
     * Activity. A null message is ignored without error.
     */
    public static void showShortToast(String msg) {
        if (msg != null) {
            Toast.makeText(BaseApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same as showShortToast, but with the long display duration.
     */
    public static void showLongToast(String msg) {
        if (msg != null) {
            Toast.makeText(BaseApplication.getContext(), msg, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 自定义messageDialog提示框
     *
     * @param msg
     */
    public static void ShowmessageDialog(final Context context, String msg) {
        // The sure listener is empty, so this dialog only informs. This overload uses the
        // CustomMessageDialog constructor that takes no cancel listener.
        new CustomMessageDialog(context, "提示",
                msg, new CustomMessageDialog.SureClickListener() {

            @Override
            public void onClick() {

            }
        })
                .show();

    }


    /**
     * 普通提示框
     *
     * @param msg
     */
    public static void ShowmessageDialog(final Context context, String msg, final Intent intent) {
        // Only a positive button is set, and the dialog keeps the AlertDialog default of being
        // cancelable. Dismissing it with back therefore never starts the intent.
        new AlertDialog.Builder(context, AlertDialog.THEME_HOLO_LIGHT)
                .setMessage(msg)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        context.startActivity(intent);
                    }
                })
                .show();
    }

    /**
     * 普通提示框
     *
     * @param msg
     */
    public static void ShowmessageDialog01(final Context context, String msg, DialogInterface.OnClickListener listener) {
        // The positive button runs the caller's listener. The negative button has an empty
        // listener, so tapping it only closes the dialog, which AlertDialog does automatically on
        // any button.
        new AlertDialog.Builder(context, AlertDialog.THEME_HOLO_LIGHT)
                .setMessage(msg)
                .setPositiveButton("确定", listener)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .show();

    }

    /**
     * 自定义提示框
     *
     * @param msg
     */
    public static void ShowBackmessageDialog(final Context context, String msg) {
        // The context must be an Activity, because the positive handler casts it to finish that
        // screen. Back still closes the dialog without finishing.
        new AlertDialog.Builder(context, AlertDialog.THEME_HOLO_LIGHT)
                .setMessage(msg)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        ((Activity) context).finish();
                    }
                })
                .show();
    }

    /**
     * 自定义提示框
     *
     * @param msg
     */
    public static void ShowmessageDialog(final Context context, String title, String msg) {
        // Shows a title above the message. The single positive button does nothing beyond closing
        // the dialog.
        new AlertDialog.Builder(context, AlertDialog.THEME_HOLO_LIGHT)
                .setMessage(msg)
                .setTitle(title)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .show();
    }


    /**
     * 返回结果提示框
     *
     * @param msg
     */
    public static void ShowReturnmessageDialog(final Context context, String msg, final Intent intent, final int returnCode) {
        // On confirm, the Activity result is set before finish, so the Activity that started this
        // one receives returnCode and intent in onActivityResult. Cancel leaves the current
        // Activity open. The context must be an Activity.
        new AlertDialog.Builder(context, AlertDialog.THEME_HOLO_LIGHT)
                .setMessage(msg)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        ((Activity) context).setResult(returnCode, intent); //returnCode为放回代码;
                        ((Activity) context).finish();

                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .show();
    }

    /**
     * Confirm clears the stored "AuthKey" and exits through ActivityUtils. Cancel does nothing.
     */
    public static void ShowFinishMessage(final Context context, String msg) {
        new CustomMessageDialog(context, "提示",
                msg, new CustomMessageDialog.SureClickListener() {

            @Override
            public void onClick() {
                // SharePreferenceUtil.remove commits synchronously, so the key is already removed
                // from storage when exit runs on the next line.
                SharePreferenceUtil.getInstance().remove("AuthKey");
                ActivityUtils.getInstance().exit();
            }
        }, new CustomMessageDialog.CancelClickListener() {

            @Override
            public void onClick() {

            }
        }).show();
    }

    /**
     * Like the titled overload above, but the caller decides what the positive button does. No
     * negative button is set.
     */
    public static void ShowmessageDialog(final Context context, String title, String msg, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(context, AlertDialog.THEME_HOLO_LIGHT)
                .setMessage(msg)
                .setTitle(title)
                .setPositiveButton("确定", listener)
                .show();
    }

    /**
     * 自定义messageDialog提示框、
     *
     * @param msg
     */
    public static void ShowmessageDialog(final Context context, String msg, CustomMessageDialog.SureClickListener listener) {
        // Passes the caller's sure listener, together with an empty cancel listener, to the
        // constructor that takes both.
        new CustomMessageDialog(context, "提示",
                msg, listener, new CustomMessageDialog.CancelClickListener() {

            @Override
            public void onClick() {

            }
        })
                .show();

    }

    /**
     * 自定义messageDialog提示框、
     *
     * @param msg
     */
    public static void ShowmessageDialog(final Context context, String msg, final Runnable runnable) {
        // The runnable runs when the sure button is tapped. Cancel does nothing.
        new CustomMessageDialog(context, "提示",
                msg, new CustomMessageDialog.SureClickListener() {

            @Override
            public void onClick() {
                // The runnable is not checked when the dialog is built. A null runnable only fails
                // here, with NullPointerException, when the sure button is tapped.
                runnable.run();
            }
        }, new CustomMessageDialog.CancelClickListener() {

            @Override
            public void onClick() {

            }
        })
                .show();

    }

    /**
     * 自定义messageDialog提示框、
     *
     * @param msg
     */
    public static void ShowmessageDialog(final Context context, Spanned msg, CustomMessageDialog.SureClickListener listener) {
        // A Spanned message allows styled text in the dialog body. Cancel does nothing.
        new CustomMessageDialog(context, "提示",
                msg, listener, new CustomMessageDialog.CancelClickListener() {

            @Override
            public void onClick() {

            }
        })
                .show();

    }


    /**
     * 自定义messageDialog提示框、
     *
     * @param msg
     */
    public static void ShowmessageDialog(final Context context, Spanned msg, CustomMessageDialog.SureClickListener listener, CustomMessageDialog.CancelClickListener listener1) {
        // Both listeners are passed to CustomMessageDialog unchanged.
        new CustomMessageDialog(context, "提示",
                msg, listener, listener1)
                .show();

    }

    /**
     * 自定义messageDialog提示框、
     *
     * @param msg
     */
    public static void ShowmessageDialog(final Context context, String msg, CustomMessageDialog.SureClickListener listener, CustomMessageDialog.CancelClickListener listener1) {
        // The String counterpart of the Spanned overload above. Both listeners are passed through
        // unchanged.
        new CustomMessageDialog(context, "提示",
                msg, listener, listener1)
                .show();

    }

    /**
     * 自定义messageDialog提示框、
     *
     * @param msg
     */
    public static void ShowmessageDialog(final Context context, String msg, String okText, String cancelText,
                                         CustomMessageDialog.SureClickListener listener) {
        // The caller sets the button labels. Cancel gets an empty listener.
        new CustomMessageDialog(context, "提示",
                msg, okText, cancelText, listener
                , new CustomMessageDialog.CancelClickListener() {

            @Override
            public void onClick() {

            }
        })
                .show();

    }

    /**
     * 自定义messageDialog提示框、
     *
     * @param msg
     */
    public static void ShowmessageDialog(final Context context, String msg, String okText, String cancelText,
                                         CustomMessageDialog.SureClickListener listener,
                                         CustomMessageDialog.CancelClickListener cancelListen) {
        // Custom labels, with both listeners supplied by the caller.
        new CustomMessageDialog(context, "提示",
                msg, okText, cancelText, listener
                , cancelListen)
                .show();

    }

    /**
     * 自定义messageDialog提示框、
     *
     * @param msg
     */
    public static void ShowmessageDialog(final Context context, String msg, boolean cancelable, CustomMessageDialog.SureClickListener listener,
                                         CustomMessageDialog.CancelClickListener cancelListen) {
        // The cancelable flag is forwarded to CustomMessageDialog as given.
        new CustomMessageDialog(context, "提示",
                msg, cancelable, listener, cancelListen)
                .show();

    }

    /**
     * 自定义提示框
     *
     * @param msg
     */
    public static void ShowmessageDialog(final Context context, String msg, DialogInterface.OnClickListener listener, DialogInterface.OnClickListener listener2) {
        // setCancelable(false) stops back and outside touches from closing the dialog, so the user
        // must tap one of the two buttons and one listener always runs.
        new AlertDialog.Builder(context, AlertDialog.THEME_HOLO_LIGHT)
                .setMessage(msg)
                .setPositiveButton("确定", listener)
                .setNegativeButton("取消", listener2).setCancelable(false)
                .show();

    }

    /**
     * 自定义提示框
     *
     * @param msg
     */
    public static void ShowmessageSelectDialog(final Context context, String msg, DialogInterface.OnClickListener listener, DialogInterface.OnClickListener listener2) {
        // Same two-button layout, but the dialog stays cancelable. Back can close it without
        // calling either listener, and the negative label differs.
        new AlertDialog.Builder(context, AlertDialog.THEME_HOLO_LIGHT)
                .setMessage(msg)
                .setPositiveButton("确定", listener)
                .setNegativeButton("放弃", listener2)
                .show();

    }

    /**
     * 阻断式提示框
     *
     * @param msg
     */
    public static void ShowNeBackDialog(final Context context, String msg, DialogInterface.OnClickListener listener) {
        // The negative button finishes the Activity, and the dialog cannot be dismissed. The user
        // must either proceed through the listener or leave the screen. The context must be an
        // Activity.
        new AlertDialog.Builder(context, AlertDialog.THEME_HOLO_LIGHT)
                .setMessage(msg)
                .setPositiveButton("确定", listener)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ((Activity) context).finish();
                    }
                }).setCancelable(false)
                .show();

    }

    /**
     * 阻断式提示框
     *
     * @param msg
     */
    public static void ShowNeBackDialog(final Context context, String msg, DialogInterface.OnClickListener listener, DialogInterface.OnClickListener cancelListen) {
        // Non-cancelable like the overload above, but the caller decides what cancel does instead
        // of finishing the Activity.
        new AlertDialog.Builder(context, AlertDialog.THEME_HOLO_LIGHT)
                .setMessage(msg)
                .setPositiveButton("确定", listener)
                .setNegativeButton("取消", cancelListen
                ).setCancelable(false)
                .show();

    }

    /**
     * 阻断式提示框
     *
     * @param msg
     */
    public static void ShowNeBackDialog(final Context context, String msg, String okText, DialogInterface.OnClickListener listener, String cancelText, DialogInterface.OnClickListener cancelListen) {
        // Same as above, with both button labels supplied by the caller.
        new AlertDialog.Builder(context, AlertDialog.THEME_HOLO_LIGHT)
                .setMessage(msg)
                .setPositiveButton(okText, listener)
                .setNegativeButton(cancelText, cancelListen
                ).setCancelable(false)
                .show();

    }
}
