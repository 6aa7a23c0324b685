/*
 * Shows a list of items of any type in a dialog, can filter it from a search box, and reports the
 * tapped position to a SelectedListener before closing. An item's text comes from the item itself
 * when it is a CharSequence. Otherwise it comes from a no-argument getter found by reflection,
 * named "get" plus TextData. The adapter always reads mList, while tempList keeps the list given
 * at construction, so each filter pass starts again from tempList and replaces mList with the
 * matches. Constructors only store settings and onCreate builds the views, so setTitle, filtering
 * and notifyDataChanged reach widgets only after onCreate has run.
 */
package com.telvolia.mcsappframework.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvolia.mcsappframework.R;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class DropDownSearchDialog<T> extends Dialog {

    /**
     * Background for the root layout, passed to setBackgroundResource in onCreate, so constructors
     * that take backgroundColor must be given a resource id, not a color value.
     */
    private int rlColorBg = R.color.blue;
    private Context mContext;
    private EditText etSearch;
    private String title;
    /**
     * The list the adapter currently shows: the caller's own list at first, then a new list of
     * matches after each filter pass.
     */
    private List<T> mList = null;
    /**
     * The list each filter pass starts from; filtering never changes it.
     */
    private List<T> tempList = null;
    private boolean isFilter = false;
    private boolean isSingleLine = true;
    /**
     * Property suffix for the reflective getter; for example "Name" makes the dialog call
     * getName() on each item that is not text.
     */
    private String TextData;
    private int textStatus;
    private ListView listView;
    private TextView txtTitle;
    private RelativeLayout rlDialog;
    private boolean Cancelable = true;
    private ImageButton btnOK;
    DropDownSearchDialog<T>.ItemAddAdapter adapter;

    private SelectedListener selectedListener;

    /**
     * A lineType of 1 lets rows wrap over several lines; any other value keeps each row to a
     * single line.
     */
    public DropDownSearchDialog(Context context, boolean cancelable, String title, String textData, List<T> list, int lineType, SelectedListener dialogDismiss) {
        super(context);
        this.mContext = context;
        this.Cancelable = cancelable;
        this.title = title;
        this.tempList = list;
        this.mList = list;
        this.TextData = textData;
        this.selectedListener = dialogDismiss;
        if (lineType == 1) {
            isSingleLine = false;
        } else {
            isSingleLine = true;
        }
    }

    public DropDownSearchDialog(Context context, String title, String textData, List<T> list, int lineType, SelectedListener dialogDismiss) {
        super(context);
        this.mContext = context;
        this.title = title;
        this.tempList = list;
        this.mList = list;
        this.TextData = textData;
        this.selectedListener = dialogDismiss;
        if (lineType == 1) {
            isSingleLine = false;
        } else {
            isSingleLine = true;
        }
    }

    public DropDownSearchDialog(Context context, String title, String textData, List<T> list, boolean cancelable, SelectedListener dialogDismiss) {
        super(context);
        this.mContext = context;
        this.title = title;
        this.tempList = list;
        this.mList = list;
        this.TextData = textData;
        this.selectedListener = dialogDismiss;
        this.Cancelable = cancelable;
    }

    public DropDownSearchDialog(Context context, String title, String textData, List<T> list, SelectedListener dialogDismiss) {
        super(context);
        this.mContext = context;
        this.title = title;
        this.tempList = list;
        this.mList = list;
        this.TextData = textData;
        this.selectedListener = dialogDismiss;
    }

    /**
     * isFilter keeps its default of false here, so no search box is shown.
     */
    public DropDownSearchDialog(Context context, int backgroundColor, String title, String textData, List<T> list, SelectedListener dialogDismiss) {
        super(context);
        this.mContext = context;
        this.title = title;
        this.mList = list;
        this.TextData = textData;
        this.selectedListener = dialogDismiss;
        this.rlColorBg = backgroundColor;
    }

    /**
     * The only constructor that sets isFilter and isSingleLine directly.
     */
    public DropDownSearchDialog(Context context, int backgroundColor, boolean isFilter, boolean isSingleLine, String title, String textData, List<T> list, SelectedListener dialogDismiss) {
        super(context);
        this.mContext = context;
        this.title = title;
        this.tempList = list;
        this.mList = list;
        this.TextData = textData;
        this.isFilter = isFilter;
        this.rlColorBg = backgroundColor;
        this.selectedListener = dialogDismiss;
        this.isSingleLine = isSingleLine;
    }


    public void setTextData(String textData) {
        this.TextData = textData;
    }


    @Override
    public void setTitle(CharSequence title) {
        // Before onCreate looks up txtTitle, the title is kept for onCreate to show.
        this.title = title != null ? title.toString() : null;
        if (txtTitle != null)
            txtTitle.setText(title);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, because Android rejects window
        // features once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_search_choice);
        try {
            dismiss();
        } catch (Exception e) {

        }

        txtTitle = (TextView) findViewById(R.id.txtTitle);
        rlDialog = (RelativeLayout) findViewById(R.id.rl_dialog);
        rlDialog.setBackgroundResource(rlColorBg);
        // The search box is wired and shown only when filtering is on; otherwise etSearch stays
        // null.
        if (isFilter) {
            etSearch = (EditText) findViewById(R.id.et_search);
            etSearch.addTextChangedListener(etWatcher);
            etSearch.setVisibility(View.VISIBLE);
        }
        // Applies the title stored before the views existed, now that txtTips has been found.
        setTitle(title);
        setCancelable(Cancelable);
        // btnOK holds the layout's cancel button: it closes the dialog without calling the
        // listener and is hidden when the dialog is not cancelable.
        btnOK = (ImageButton) findViewById(R.id.btnCancel);
        btnOK.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                DropDownSearchDialog.this.dismiss();
            }
        });
        btnOK.setVisibility(Cancelable ? View.VISIBLE : View.GONE);
        listView = (ListView) findViewById(R.id.lst);
        adapter = new ItemAddAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the list as currently filtered, and that list is passed
                // with it, so the listener must look the item up in the passed list rather than in
                // its original one.
                selectedListener.setSelect(mList, position);
                DropDownSearchDialog.this.dismiss();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Scrolls back to the first row each time the dialog starts.
        listView.setSelection(0);
    }

    //edit变化监听
    TextWatcher etWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            // Matching is a case-sensitive substring test, so empty text matches every item and
            // restores the full list; an item whose getter throws is printed and left out.
            if (isFilter && mList != null) {
                mList = tempList;
                ArrayList<T> tempArray = new ArrayList<T>();
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i) instanceof CharSequence) {
                        if (mList.get(i).toString().contains(s)) {
                            tempArray.add(mList.get(i));
                        }
                    } else {
                        // For example, with TextData "Code" an item whose getCode() returns 42
                        // matches the text "4".
                        String methodName = "get" + TextData;
                        Class<?> c = mList.get(i).getClass();
                        Object value;
                        try {
                            Method m = c.getMethod(methodName);
                            value = m.invoke(mList.get(i));
                            if (value != null) {
                                String str = String.valueOf(value);
                                if (str.contains(s))
                                    tempArray.add(mList.get(i));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Assigns a new list instead of editing in place, so tempList keeps every item for
                // the next pass.
                mList = tempArray;
                notifyDataChanged();
            }
        }

    };

    /**
     * Works only after onCreate, because the adapter is created there.
     */
    public void notifyDataChanged() {
        adapter.notifyDataSetChanged();
    }

    public class ItemAddAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // A null list counts as empty, so the ListView shows no rows.
            if (mList != null)
                return mList.size();
            else
                return 0;
        }

        @Override
        public Object getItem(int position) {
            if (mList != null)
                return mList.get(position);
            else
                return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The text stays empty when the getter is missing, throws or returns null.
            String text = "";

            if (mList.get(position) instanceof CharSequence) {
                text = mList.get(position).toString();
            } else {
                String methodName = "get" + TextData;
                Class<?> c = mList.get(position).getClass();
                Object value;
                try {
                    Method m = c.getMethod(methodName);
                    value = m.invoke(mList.get(position));
                    if (value != null) {
                        text = String.valueOf(value);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            TextView textView = null;
            // Reuses a recycled row when one is offered; a new row gets padding in pixels and a
            // 16sp text size.
            if (convertView == null) {
                textView = new TextView(mContext);
                textView.setPadding(16, 20, 16, 20);
                textView.setTextSize(16);
                textView.setSingleLine(isSingleLine);
                textView.setTextColor(mContext.getResources().getColorStateList(R.color.selector_popview_light));
            } else {
                textView = (TextView) convertView;
            }
            textView.setText(text);
            return textView;
        }

    }

    public interface SelectedListener {
        /**
         * Receives the list that was shown when the tap happened, typed as Object.
         */
        void setSelect(Object mList, int position);
    }

}
