package com.telvolia.promotor.adapter;

import android.view.View;

/**
 * Binding adapters used by the generated binding classes.
 */
public class ViewBindingAdapter {

    /**
     * Attaches the click listener of a layout's click expression to the view.
     */
    public static void setOnClick(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }
}
