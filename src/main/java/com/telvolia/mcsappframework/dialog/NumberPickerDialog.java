/*
 * A modal numeric keypad dialog: digit keys feed setText, which builds the entry in txt_input
 * under length, decimal-place, cap and range rules, and OK hands the final string to
 * OnMyNumberSetListener and dismisses. Typing and OK both read max, unit, IsDecimal and the
 * decimal range, so the setters belong before the user starts typing. In integer mode the dot key
 * works as a backspace. In decimal mode the entry is divided by unit before it is range-checked
 * and reported.
 */
package com.telvolia.mcsappframework.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.telvolia.mcsappframework.R;
import com.telvolia.mcsappframework.utils.MessageTools;

/**
 * 数字输入框
 */

public class NumberPickerDialog extends Dialog implements View.OnClickListener {

    private OnMyNumberSetListener mListener;
    Button btn_1, btn_2, btn_3, btn_4, btn_5, btn_6, btn_7, btn_8, btn_9, btn_0, btn_clear, btn_dot,btn_ok,btn_cancel;
    TextView txtTitle, txt_input, txt_inputunit, txt_rangeMax, txt_rangeMin;
    /**
     * -1000 is the "no cap" sentinel: setText and OK clamp only when max differs from it, so a
     * real cap of exactly -1000 cannot be expressed.
     */
    int max = -1000;
    /**
     * Divisor used only in decimal mode: the typed value divided by unit is what gets
     * range-checked and reported, e.g. unit 100 turns "250" into 2.5.
     */
    int unit = 1;
    Boolean IsDecimal = false;
    /**
     * Bounds for the divided value, applied only when IsDecimal is true.
     */
    double decimalmin = -1000, decimalmax = 99999;
    String title = "数字录入";

    public void setMax(int _max) {
        max = _max;
    }

    public void setunit(int _unit) {
        unit = _unit;
    }

    public void setDecimalMinMAX(double min, double max) {
        decimalmin = min;
        decimalmax = max;
    }

    /**
     * Relabels the dot key only once the views exist; onCreate repeats the same check, so this may
     * be called before show().
     */
    public void SetIsDecimal(Boolean ISDECIMAL) {
        IsDecimal = ISDECIMAL;
        if (!IsDecimal && btn_dot != null)
            btn_dot.setText("<-");

    }
    /**
     * txtTitle, btn_ok, btn_cancel and the digit buttons are assigned in onCreate, so this and the
     * other background setters must run after the dialog has been created.
     */
    public void setTitleBackground(int id){
        txtTitle.setBackgroundResource(id);
    }
    public void setTitleBackgroundColor(int color){
        txtTitle.setBackgroundColor(color);
    }
    /**
     * Sets the unit label text, not the divisor (see setunit); it is silently ignored before
     * onCreate.
     */
    public void setUnit(String unit){
        if(txt_inputunit != null){
            txt_inputunit.setText(unit);
        }
    }
    public void setButtonBackground(int id){
        btn_ok.setBackgroundResource(id);
        btn_cancel.setBackgroundResource(id);
    }
    public void setNumberButtonBackground(int id){
        btn_1.setBackgroundResource(id);
        btn_2.setBackgroundResource(id);
        btn_3.setBackgroundResource(id);
        btn_4.setBackgroundResource(id);
        btn_5.setBackgroundResource(id);
        btn_6.setBackgroundResource(id);
        btn_7.setBackgroundResource(id);
        btn_8.setBackgroundResource(id);
        btn_9.setBackgroundResource(id);
        btn_0.setBackgroundResource(id);
        btn_clear.setBackgroundResource(id);
        btn_dot.setBackgroundResource(id);
    }

    /**
     * total becomes the clamp cap; the title stays at its default.
     */
    public NumberPickerDialog(Context context, String initNumber, int total, OnMyNumberSetListener listener) {
        super(context);
        this.context = context;
        this.mListener = listener;
        this.initNumber = initNumber;
        this.max = total;
    }

    /**
     * Leaves max at -1000, so entries are not clamped.
     */
    public NumberPickerDialog(Context context, String initNumber, String title, OnMyNumberSetListener listener) {
        super(context);
        this.context = context;
        this.mListener = listener;
        this.initNumber = initNumber;
        this.title = title;
    }

    Context context;
    String initNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_number_picker);
        txtTitle = (TextView) findViewById(R.id.txt_title);
        txtTitle.setText(title);
        txt_input = (TextView) findViewById(R.id.txt_inputNumber);
        txt_inputunit = (TextView) findViewById(R.id.txt_inputunit);

        // initNumber is the starting text, and setText also restores it when a decimal entry goes
        // over the range.
        txt_input.setText(String.valueOf(initNumber));
        this.btn_1 = (Button) findViewById(R.id.btn_1);
        this.btn_2 = (Button) findViewById(R.id.btn_2);
        this.btn_3 = (Button) findViewById(R.id.btn_3);
        this.btn_4 = (Button) findViewById(R.id.btn_4);
        this.btn_5 = (Button) findViewById(R.id.btn_5);
        this.btn_6 = (Button) findViewById(R.id.btn_6);
        this.btn_7 = (Button) findViewById(R.id.btn_7);
        this.btn_8 = (Button) findViewById(R.id.btn_8);
        this.btn_9 = (Button) findViewById(R.id.btn_9);
        this.btn_0 = (Button) findViewById(R.id.btn_0);
        this.btn_clear = (Button) findViewById(R.id.btn_clear);
        this.btn_dot = (Button) findViewById(R.id.btn_dot);
        this.btn_ok=(Button)findViewById(R.id.ok);
        this.btn_cancel=(Button)findViewById(R.id.cancel);
        btn_1.setOnClickListener(this);
        btn_2.setOnClickListener(this);
        btn_3.setOnClickListener(this);
        btn_4.setOnClickListener(this);
        btn_5.setOnClickListener(this);
        btn_6.setOnClickListener(this);
        btn_7.setOnClickListener(this);
        btn_8.setOnClickListener(this);
        btn_9.setOnClickListener(this);
        btn_0.setOnClickListener(this);
        btn_clear.setOnClickListener(this);
        btn_dot.setOnClickListener(this);
        btn_ok.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
        // Back key and outside touches do not close the dialog; only OK or cancel do.
        setCancelable(false);
        if (!IsDecimal && btn_dot != null)
            btn_dot.setText("<-");
    }

    /**
     * Applies one key press ("0"–"9" or ".") to the current entry, rejecting it or clamping the
     * result, then writes the result back to txt_input.
     */
    private void setText(String No) {
        String inputNo = txt_input.getText().toString();
        // Eight characters at most.
        if (inputNo.length() >= 8)
            return;
        // at most two digits after the decimal point
        int n = inputNo.indexOf(".");
        // E.g. "3.14": n=1 and 1+2 < 4, so the press is dropped.
        if (n > 0 && (n + 2) < inputNo.length())
            return;
        if (No.equals(".")) {
            if (inputNo.equals("") || inputNo.contains("."))
                return;
            else
                inputNo = inputNo.concat(".");
        } else {
            // A lone "0" is replaced, so "0" then 5 gives "5"; "0" then "." still gives "0."
            // through the dot branch.
            if (inputNo.equals("") || inputNo.equals("0")) {
                inputNo = String.valueOf(No);
            } else
                inputNo = inputNo.concat(String.valueOf(No));
        }
        // E.g. max 50, entry "49", press 9: "499" > 50, so the entry becomes "50".
        if (max != -1000 && Double.parseDouble(inputNo) > max)
            inputNo = max + "";
        if(IsDecimal){
            double inputdou= Double.parseDouble(inputNo);
            // Only the upper bound is checked while typing; the lower bound waits for OK. E.g.
            // unit 100, decimalmax 5, entry "600": 6 > 5, so the whole entry reverts to
            // initNumber.
            if(Double.compare(Math.round((inputdou/unit*10000))/10000d,decimalmax)>0)
            {
                inputNo= initNumber;
                // These locals shadow the max field. The toast multiplies the range back by unit
                // and rounds it to two decimals, so it is shown in the units the user types.
                double max=Math.round((decimalmax*unit)*100)/100d;
                double min=Math.round((decimalmin*unit)*100)/100d;
                MessageTools.showLongToast("请输入"+min+"至"+max+"区间的值");
            }

        }
        txt_input.setText(inputNo);
    }

    private void deleteText() {
        // Resets to "0" rather than empty, so the next digit replaces it.
        txt_input.setText("0");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ok) {
            String ret = txt_input.getText().toString();
            if (TextUtils.isEmpty(ret)) {
                ret = "0";
            }
            // A dangling dot, as in "12.", is dropped before parsing.
            if (ret.endsWith(".")) {
                ret = ret.substring(0, ret.length() - 1);
            }
            if (max != -1000 && Double.parseDouble(ret) > max)
                ret = max + "";
            if(IsDecimal){
                double retdou= Double.parseDouble(ret);
                double in = Math.round((retdou/unit*10000))/10000d;
                // Out of range: show the toast and return, leaving the dialog open without calling
                // the listener.
                if(Double.compare(in,decimalmin)<0||Double.compare(in,decimalmax)>0){
                    double max=Math.round((decimalmax*unit)*100)/100d;
                    double min=Math.round((decimalmin*unit)*100)/100d;
                    MessageTools.showLongToast("请输入"+min+"至"+max+"区间的值");
                    return;
                }
                else{
                    // The listener receives the divided value, e.g. unit 100 and "250" give "2.5";
                    // in integer mode it gets the typed string as is.
                    ret= in+"";
                }
            }
            mListener.onNumberSet(ret);
            dismiss();
        }
        if(v.getId()==R.id.cancel){
            dismiss();
        }
        if (v.getId() == R.id.btn_0)
            setText("0");
        if (v.getId() == R.id.btn_1)
            setText("1");
        if (v.getId() == R.id.btn_2)
            setText("2");
        if (v.getId() == R.id.btn_3)
            setText("3");
        if (v.getId() == R.id.btn_4)
            setText("4");
        if (v.getId() == R.id.btn_5)
            setText("5");
        if (v.getId() == R.id.btn_6)
            setText("6");
        if (v.getId() == R.id.btn_7)
            setText("7");
        if (v.getId() == R.id.btn_8)
            setText("8");
        if (v.getId() == R.id.btn_9)
            setText("9");
        if (v.getId() == R.id.btn_dot) {
            // Backspace: a single character becomes "0", longer text loses its last character, and
            // an empty field is left unchanged.
            if (!IsDecimal) {
                String text = txt_input.getText().toString();
                if (text.length() == 1) deleteText();
                if (text.length() > 1)
                    txt_input.setText(text.substring(0, text.length() - 1));
            } else {
                setText(".");
            }
        }
        if (v.getId() == R.id.btn_clear)
            deleteText();
    }

    public interface OnMyNumberSetListener {
        void onNumberSet(String number);
    }
}
