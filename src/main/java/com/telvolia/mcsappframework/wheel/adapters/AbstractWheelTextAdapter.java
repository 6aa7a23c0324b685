package com.telvolia.mcsappframework.wheel.adapters;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel adapter whose items are single lines of centred text. Subclasses give the text of each
 * item and the item count.
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter
{
	/** Default text colour */
	public static final int DEFAULT_TEXT_COLOR = 0xFF585858;
	/** Default text size, in sp */
	public static final int DEFAULT_TEXT_SIZE = 24;

	protected Context context;
	private int textColor = DEFAULT_TEXT_COLOR;
	private int textSize = DEFAULT_TEXT_SIZE;
	private final List<DataSetObserver> observers = new ArrayList<>();

	protected AbstractWheelTextAdapter(Context context)
	{
		this.context = context;
	}

	/**
	 * The text of the item at index, or null when there is none.
	 */
	protected abstract CharSequence getItemText(int index);

	/**
	 * Text size of the items, in sp.
	 */
	public void setTextSize(int textSize)
	{
		this.textSize = textSize;
	}

	@Override
	public View getItem(int index, View convertView, ViewGroup parent)
	{
		if (index < 0 || index >= getItemsCount())
		{
			return null;
		}
		TextView textView = getTextView(convertView);
		CharSequence text = getItemText(index);
		textView.setText(text == null ? "" : text);
		return textView;
	}

	@Override
	public View getEmptyItem(View convertView, ViewGroup parent)
	{
		TextView textView = getTextView(convertView);
		textView.setText("");
		return textView;
	}

	private TextView getTextView(View convertView)
	{
		TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
		if (textView.getLayoutParams() == null)
		{
			// The wheel measures and draws the item without a parent; TextView needs params to
			// take new text after a layout.
			textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		textView.setTextColor(textColor);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
		textView.setGravity(Gravity.CENTER);
		textView.setSingleLine(true);
		textView.setLines(1);
		return textView;
	}

	@Override
	public void registerDataSetObserver(DataSetObserver observer)
	{
		observers.add(observer);
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer)
	{
		observers.remove(observer);
	}
}
