/*
 * Shows a list of items in a dialog, with a search box when there are many, and reports the tapped
 * row's index to a SelectedListener. The constructor snapshots the caller's list into defultList;
 * searchList filters mList in place from that snapshot, and the dismiss listener copies the
 * snapshot back. Item text comes from getTextData, which either uses a CharSequence directly or
 * calls a getter found by reflection. ItemAddAdapter renders mList, so each change to mList must
 * be followed by notifyDataChanged.
 */
package com.telvolia.mcsappframework.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvolia.mcsappframework.R;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class DropDownDialog<T> extends Dialog implements View.OnClickListener {

    private EditText etSearch;
    private TextView tvSearch;
    private LinearLayout llSearch;
    private TextView txtTitle;
    private RelativeLayout rlDialog;
    /**
     * The list on screen. It is filtered in place, so the caller's own list object changes while
     * the dialog is open.
     */
    private List<T> mList = null;
    private String title;
    /**
     * Property suffix used to build a getter name for items that are not text, e.g. Name leads to
     * getName().
     */
    private String TextData;
    private SelectedListener selectedListener;
    DropDownDialog<T>.ItemAddAdapter adapter;
    private ListView listView;
    private boolean Cancelable = true;
    private Context mContext;
    /**
     * Full-list snapshot taken at construction; searches filter from it, and onDismiss copies it
     * back into mList.
     */
    private ArrayList<T> defultList;
    private int rlColorBg;
    private ImageButton btnCancel;

    public DropDownDialog(Context context, int rlColorBg, String title, String TextData, List<T> mList, SelectedListener selectedListener) {
        super(context);
        this.mContext = context;
        this.title = title;
        this.mList = mList;
        this.TextData = TextData;
        // mList must be an ArrayList, since it is cast to one and cloned. The clone is shallow:
        // items are shared, but adds and removes on mList do not reach the snapshot.
        this.defultList = (ArrayList<T>) ((ArrayList<T>) mList).clone();
        this.selectedListener = selectedListener;
        this.rlColorBg = rlColorBg;
    }

    public DropDownDialog(Context context, int rlColorBg, String title, String TextData, List<T> mList, boolean Cancelable, SelectedListener selectedListener) {
        super(context);
        this.mContext = context;
        this.title = title;
        this.mList = mList;
        this.TextData = TextData;
        this.defultList = (ArrayList<T>) ((ArrayList<T>) mList).clone();
        this.selectedListener = selectedListener;
        this.Cancelable = Cancelable;
        this.rlColorBg = rlColorBg;
    }

    public void setTextData(String TextData) {
        this.TextData = TextData;
    }

    @Override
    public void setTitle(CharSequence title) {
        // Before onCreate binds txtTitle, the title is kept for onCreate to show.
        this.title = title != null ? title.toString() : null;
        if (txtTitle != null)
            txtTitle.setText(title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_choice);
        try {
            dismiss();
        } catch (Exception e) {
        }
        etSearch = (EditText) findViewById(R.id.et_Search);
        tvSearch = (TextView) findViewById(R.id.tv_Search);
        llSearch = (LinearLayout) findViewById(R.id.ll_Search);
        txtTitle = (TextView) findViewById(R.id.txtTitle);
        rlDialog = (RelativeLayout) findViewById(R.id.rl_dialog);
        // rlColorBg is a drawable or colour resource id used as the dialog's background.
        rlDialog.setBackgroundResource(rlColorBg);

        // Goes through the overridden setTitle, which now that txtTitle is bound puts the stored
        // title on screen.
        setTitle(title);

        setCancelable(Cancelable);
        btnCancel = (ImageButton) findViewById(R.id.btnCancel);
        // A non-cancelable dialog hides the close button but keeps its space in the layout.
        btnCancel.setVisibility(Cancelable ? View.VISIBLE : View.INVISIBLE);
        listView = (ListView) findViewById(R.id.lst);
        adapter = new ItemAddAdapter();
        listView.setAdapter(adapter);

        // The search bar appears only for more than five items: six items show it, five hide it.
        if (defultList != null && defultList.size() > 5) {
            llSearch.setVisibility(View.VISIBLE);
        } else {
            llSearch.setVisibility(View.GONE);
        }
        initEvent();
    }

    private void initEvent() {
        btnCancel.setOnClickListener(this);
        tvSearch.setOnClickListener(this);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // idx is the position in the current, possibly filtered, mList, not in the full
                // list. The listener runs before dismiss, so mList still holds the filtered items
                // when it reads them.
                DropDownDialog.this.selectedListener.setSelect(position);
                dismiss();
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                searchList(s.toString().trim());
            }
        });

        setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                // Restores the full list after every close, so the next show starts unfiltered.
                mList.clear();
                mList.addAll(defultList);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnCancel) {
            dismiss();
        } else if (id == R.id.tv_Search) {
            searchList(etSearch.getText().toString().trim());
        }
    }

    private void searchList(String value) {
        // With no snapshot items, mList is left untouched.
        if (defultList == null || defultList.size() == 0)
            return;
        mList.clear();
        // An empty query restores all items. Otherwise each item's display text is kept if it
        // contains the query, case-sensitively, e.g. 'an' keeps 'Banana' but not 'Apple'.
        if (!"".equals(value)) {
            for (int i = 0; i < defultList.size(); i++) {
                if (getTextData(defultList.get(i)).contains(value)) {
                    mList.add(defultList.get(i));
                }
            }
        } else {
            mList.addAll(defultList);
        }
        notifyDataChanged();
    }

    /**
     * Text items use toString. Other items use the public no-argument getter named get plus
     * TextData. A missing getter or a thrown exception is printed and gives an empty string, as
     * does a null result.
     */
    private String getTextData(T data) {
        String text = "";
        if (data instanceof CharSequence) {
            text = data.toString();
        } else {
            Class<?> cls = data.getClass();
            try {
                Method getName = cls.getMethod("get" + TextData);
                Object value = getName.invoke(data);
                if (value != null)
                    text = String.valueOf(value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return text;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Scrolls back to the first row each time the dialog starts.
        listView.setSelection(0);
    }


    public void notifyDataChanged() {
        adapter.notifyDataSetChanged();
    }

    public class ItemAddAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mList != null ? mList.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return mList != null ? mList.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView textView;
            // Styling is set only on new rows; recycled rows already have it and only get new
            // text.
            if (convertView == null) {
                textView = new TextView(mContext);
                textView.setPadding(20, 20, 20, 20);
                textView.setTextSize(15);
                textView.setTextColor(mContext.getResources().getColorStateList(R.color.selector_popview_light));
            } else textView = (TextView) convertView;
            textView.setText(getTextData(mList.get(position)));
            return textView;
        }

    }

    public interface SelectedListener {


        void setSelect(int idx);
    }
}
