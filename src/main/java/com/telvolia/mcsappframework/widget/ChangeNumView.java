/*
 * A compound LinearLayout that shows a number between minus and plus buttons. Its only state is
 * the text in numTV: each click parses that text, changes it by one, writes it back and then tells
 * the optional NumChangeListener. setNum and getNum read and write the same text directly, and
 * setNum does not notify the listener.
 */
package com.telvolia.mcsappframework.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telvolia.mcsappframework.R;

public class ChangeNumView extends LinearLayout implements View.OnClickListener{
    private ImageButton btnMinus;
    private ImageButton btnPlus;
    private TextView numTV;
    private Context mContext;
    private NumChangeListener mNumChangeListener = null;
    public ChangeNumView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // With a null root, the inflated layout's own root layout params are dropped, and addView
        // gives it default LinearLayout params.
        View v = LayoutInflater.from(mContext).inflate(R.layout.layout_change_num, null);
        addView(v);
        // These lookups search only this view's children, so they must run after addView and the
        // ids must exist in the inflated layout.
        numTV = (TextView)findViewById(R.id.numTV);
        btnMinus = (ImageButton)findViewById(R.id.btnMinus);
        btnMinus.setOnClickListener(this);
        btnPlus = (ImageButton)findViewById(R.id.btnPlus);
        btnPlus.setOnClickListener(this);
    }
    
    public NumChangeListener getNumChangeListener() {
        return mNumChangeListener;
    }

    public void setNumChangeListener(NumChangeListener numChangeListener) {
        this.mNumChangeListener = numChangeListener;
    }

    @Override
    public void onClick(View v) {
        // Both buttons share this handler and are told apart by view id.
        int id = v.getId();
        if(id == R.id.btnMinus) {
            String num = numTV.getText().toString();
            // For empty text, only a toast is shown: the value stays as it is and the listener is
            // not called.
            if(TextUtils.isEmpty(num)) {
                Toast.makeText(mContext, "数字为空", Toast.LENGTH_SHORT).show();
                return;
            }
            // Text that is not a number makes parseInt throw NumberFormatException, which is not
            // caught here.
            int n = Integer.parseInt(num);
            // A value of 1 or less blocks the decrement, and the listener hears only real
            // changes.
            if(n <= 1) {
                Toast.makeText(mContext, "数字到达最小值", Toast.LENGTH_SHORT).show();
            } else {
                n--;
                // Example: "5" becomes "4", and then onNumChange(4) is called.
                numTV.setText(n + "");
                if(mNumChangeListener != null)
                    mNumChangeListener.onNumChange(n);
            }
        } else if(id == R.id.btnPlus) {
            String num = numTV.getText().toString();
            if(TextUtils.isEmpty(num)) {
                Toast.makeText(mContext, "数字为空", Toast.LENGTH_SHORT).show();
                return;
            }
            int n = Integer.parseInt(num);
            // There is no upper bound, and at Integer.MAX_VALUE the increment wraps to
            // Integer.MIN_VALUE.
            n++;
            numTV.setText(n + "");
            if(mNumChangeListener != null)
                mNumChangeListener.onNumChange(n);
        }
    }

    /**
     * Zero is accepted even though the minus button stops at 1; from 0 the minus button only shows
     * its toast.
     */
    public void setNum(int num) {
        if(num < 0) {
            throw new NumberFormatException("Number should be greater than 0");
        }
        numTV.setText(num + "");
    }
    
    /**
     * Empty text throws NullPointerException and text that is not a number throws
     * NumberFormatException.
     */
    public int getNum() {
        String nums = numTV.getText().toString();
        if(TextUtils.isEmpty(nums)) {
            throw new NullPointerException("num is empty");
        }
        return Integer.parseInt(nums);
    }
    
    /**
     * Called with the new value after each button change that actually alters the number.
     */
    public interface NumChangeListener {
        public void onNumChange(int num);
    }
}
