package com.telvolia.mcsappframework.wheel.adapters;

import android.content.Context;

import java.lang.reflect.Method;
import java.util.List;

/**
 * Adapter class for array wheel
 *
 * @param <T>
 */
public class ArrayWheelAdapter<T> extends AbstractWheelTextAdapter
{
	private List<T> items;
	private String TextData;

	/**
	 * Constructor
	 *
	 * @param context    the current context
	 * @param items      the items
	 * @param textData   name of the property whose getter supplies the item text
	 */
	public ArrayWheelAdapter(Context context, List<T> items, String textData)
	{
		super(context);
		this.TextData = textData;
		this.items = items;
	}

	public CharSequence getItemText(int index)
	{
		if (index >= 0 && index < items.size())
		{
			String text = "";
			// CharSequence items are shown as they are; any other item gets its text from a
			// getter.
			if (items.get(index) instanceof CharSequence)
			{
				text = items.get(index).toString();
			} else
			{
				Class<?> itemClass = items.get(index).getClass();
				try
				{
					// Calls the public no-argument getter "get" + TextData, so "Name" calls
					// getName(); if that fails, the text stays empty.
					Method getter = itemClass.getMethod("get" + TextData);
					Object value = getter.invoke(items.get(index));
					if (value != null)
					{
						text = String.valueOf(value);
					}
				} catch (Exception e)
				{
					e.printStackTrace();
				}
			}
			return text;
		}
		// An index outside the list returns null instead of throwing.
		return null;
	}

	public int getItemsCount()
	{
		return items.size();
	}
}
