/*
 * Shows a dialog with an edit box filled with the given text, plus save and cancel buttons that
 * share one background resource. Saving, by the button or by releasing Enter, passes the edited
 * text to the EditTextDialogDismiss callback. Cancelling, by the button, by releasing Back or by
 * pressing above the edit box, closes the dialog without calling it. Every path ends in miss,
 * which hides the soft keyboard and dismisses the dialog.
 */
package com.telvolia.mcsappframework.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.telvolia.mcsappframework.R;

public class EditTextDialog extends Dialog {

    private EditText editText;
    private String text;
    private String hint="";
    private int inputType;
    private EditTextDialogDismiss dialogDismiss;
    private Button btnOK;
    private Button btnCanCel;
    /**
     * Default tint; both constructors overwrite it with the caller's value.
     */
    private int backgoundID=R.color.red;
    public EditTextDialog(Context context, int inputType, String text, EditTextDialogDismiss dialogDismiss, String hint, int backgoundID) {
        super(context, R.style.EditTextDialog);
        this.inputType = inputType;
        this.text = text;
        this.dialogDismiss = dialogDismiss;
        this.hint=hint;
        this.backgoundID=backgoundID;
    }
    public EditTextDialog(Context context, int inputType, String text, EditTextDialogDismiss dialogDismiss,int backgoundID) {
        // Same as the main constructor, with an empty hint.
        this(context, inputType, text, dialogDismiss,"",backgoundID);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edittext);
        editText = ((EditText) findViewById(R.id.et_dialog));
        btnOK=(Button)findViewById(R.id.bt_save);
        btnCanCel=(Button)findViewById(R.id.bt_cancel);
        btnCanCel.setBackgroundResource(backgoundID);
        btnOK.setBackgroundResource(backgoundID);
        // Combined with the caller's type by bitwise OR; for example TYPE_CLASS_TEXT becomes a
        // multi-line text field.
        editText.setInputType(inputType| InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        editText.setText(text);
        editText.setHint(hint);
        // Puts the cursor after the existing text.
        editText.setSelection(editText.getText().length());
        editText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Keys act on release only. Returning false lets the key event continue to its
                // default handling; Enter is consumed so no line break is inserted.
                if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_ENTER:
                            miss(true);
                            break;
                        case KeyEvent.KEYCODE_BACK:
                            miss(false);// 失去焦点并隐藏键盘
                            break;
                    }
                }
                return keyCode == KeyEvent.KEYCODE_ENTER;
            }
        });
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                miss(true);
            }
        });
        btnCanCel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                miss(false);
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int[] location = new int[2];
        // A press whose on-screen y value is below the top of the edit text's on-screen position
        // closes the dialog without committing.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            editText.getLocationOnScreen(location);
            if (event.getRawY() < location[1]) {
                miss(false);

            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * 失去焦点并隐藏键盘
     */
    private void miss(boolean commit) {
        // Only a commit calls the callback, passing the box's text at that moment.
        if (commit)
            dialogDismiss.miss(editText.getText().toString());
        // Hides the soft keyboard before dismissing, so it does not stay open over the screen
        // beneath.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dismiss();
    }

    public interface EditTextDialogDismiss {
        void miss(String text);
    }
}
