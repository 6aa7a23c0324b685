/*
 * A search dialog with two modes chosen by constructor. With a SearchListener, it shows a "search
 * 'text'" prompt and runs the search when the prompt is clicked or Enter is pressed. With a
 * TextChanged callback and an adapter, it reports each edit and shows the supplied list. One
 * TextWatcher set up in onCreate serves both modes, and onStart empties the field on every show.
 */
package com.telvolia.mcsappframework.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.telvolia.mcsappframework.R;

/**
 * 搜索框
 */

public class SearchDialog extends Dialog implements View.OnClickListener {
    private ListView lv_list;
    private EditText et_search;
    private TextView tv_search;
    private SearchListener mSearchListener;
    private BaseAdapter mAdapter;
    private TextChanged mTextChanged;

    /**
     * Search mode: no adapter is set, so the list is left as the layout defines it.
     */
    public SearchDialog(Context context, SearchListener searchListener) {
        super(context, R.style.EditTextDialog);
        mSearchListener = searchListener;
    }

    /**
     * Live mode: each edit goes to textChanged, which can update the adapter shown in the list.
     */
    public SearchDialog(Context context, TextChanged textChanged, BaseAdapter adapter) {
        super(context, R.style.EditTextDialog);
        mTextChanged = textChanged;
        mAdapter = adapter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_search);
        getWindow().setWindowAnimations(R.style.searchAnim);
        lv_list = (ListView) findViewById(R.id.lv_list);
        et_search = (EditText) findViewById(R.id.et_search);
        tv_search = (TextView) findViewById(R.id.tv_search);
        findViewById(R.id.bt_cancel).setOnClickListener(this);
        findViewById(R.id.iv_clear).setOnClickListener(this);
        tv_search.setOnClickListener(this);
        et_search.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Runs on any focus change, gained or lost; the requestFocus call below triggers
                // it when the dialog opens.
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }
        });
        et_search.requestFocus();

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // The clear icon is shown only while the field has text.
                if (text.length() > 0) {
                    findViewById(R.id.iv_clear).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.iv_clear).setVisibility(View.GONE);
                }
                if (mTextChanged != null) {
                    // setText re-enters this watcher with the stripped text, so after an Enter the
                    // callback runs in that nested call and again below with the same text.
                    if (text.contains("\n")) {
                        text = text.replaceAll("\n", "");
                        et_search.setText(text);
                        et_search.setSelection(text.length());
                    }
                    mTextChanged.afterTextChanged(text);
                }
                if (mSearchListener != null) {
                    // Enter inserts a newline, which runs the search at once without closing the
                    // dialog. The newline is then removed from the field as well.
                    if (text.contains("\n")) {
                        text = text.replaceAll("\n", "");
                        et_search.setText(text);
                        et_search.setSelection(text.length());
                        mSearchListener.search(text);
                    } else {
                        // Only this mode makes the prompt visible; it echoes the current text.
                        if (text.length() > 0) {
                            tv_search.setVisibility(View.VISIBLE);
                            tv_search.setText("搜索'" + s.toString() + "'");
                        } else {
                            tv_search.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
        if (mAdapter != null) {
            lv_list.setVisibility(View.VISIBLE);
            lv_list.setAdapter(mAdapter);
        }
        if (mSearchListener != null) {
            tv_search.setOnClickListener(this);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each show starts empty; setText goes through the watcher, which hides the clear icon and
        // the prompt.
        et_search.setText("");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_cancel) {
            cancel();
        }
        if (v.getId() == R.id.iv_clear) {
            // This goes through the watcher too, so the icon and prompt hide as well.
            et_search.setText("");
        }
        // Unlike Enter, a click on the prompt searches and then closes the dialog.
        if (v.getId() == R.id.tv_search) {
            mSearchListener.search(et_search.getText().toString());
            cancel();
        }
    }

    @Override
    public void cancel() {
        super.cancel();
    }

    public interface TextChanged {
        void afterTextChanged(String s);
    }

    public interface SearchListener {
        void search(String s);
    }
}
