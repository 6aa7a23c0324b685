/*
 * Shows an untitled, transparent-backed dialog with a large white spinning progress indicator and
 * a tip line whose text can be changed while the dialog is showing.
 */
package com.telvolia.mcsappframework.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.telvolia.mcsappframework.R;

/**
 *
 * 加载&读取对话框
 */
public class LoadingDialog extends Dialog {
	private TextView txtTips;

	public LoadingDialog(Context context) {
		super(context);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// ColorDrawable(0) is fully transparent, so only the layout's own content is visible.
		getWindow().setBackgroundDrawable(new ColorDrawable(0));
		setContentView(R.layout.dialog_progress);
		ProgressBar proBar = (ProgressBar) findViewById(R.id.pb_loading);
		// Replaces the bar's indeterminate drawable with a large white circular spinner.
		CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(getContext());
		circularProgressDrawable.setColorSchemeColors(Color.WHITE);
		circularProgressDrawable.setStyle(CircularProgressDrawable.LARGE);
		proBar.setIndeterminateDrawable(circularProgressDrawable);
		txtTips=(TextView)findViewById(R.id.txtTips) ;
	}

	/**
	 * txtTips is assigned in onCreate, so text is applied only while showing; text set earlier, or
	 * null text, is dropped rather than kept.
	 */
	public void setText(CharSequence text) {
		if (isShowing() && text != null) {
			txtTips.setText(text);
		}
	}
}
