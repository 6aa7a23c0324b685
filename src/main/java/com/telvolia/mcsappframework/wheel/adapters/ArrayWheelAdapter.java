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
			String Ivalue = "";
			// CharSequence items are shown as they are; any other item gets its text from a
			// getter.
			if (items.get(index) instanceof CharSequence)
			{
				Ivalue = items.get(index).toString();
			} else
			{
				Class<?> cMap = items.get(index).getClass();
				try
				{
					// Calls the public no-argument getter "get" + TextData, so "Name" calls
					// getName(); if that fails, the text stays empty.
					Method cGetDH = cMap.getMethod("get" + TextData);
					Object oGetDH = cGetDH.invoke(items.get(index));
					if (oGetDH != null)
					{
						Ivalue = String.valueOf(oGetDH);
					}
				} catch (Exception e)
				{
					e.printStackTrace();
				}
			}
			return Ivalue.toString();
		}
		// An index outside the list returns null instead of throwing.
		return null;
	}

	public int getItemsCount()
	{
		return items.size();
	}
}
