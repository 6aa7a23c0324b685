/*
 * Shows a list of items in a focusable PopupWindow and reports the tapped row's index to a
 * SelectedListener, then closes. The constructors chain down to the full one, which builds the
 * list view, applies the background resource and sets the size. The inner adapter renders mList
 * directly, taking text from CharSequence items or from a getter found by reflection. mResid also
 * picks a dark or light text colour for the rows.
 */
package com.telvolia.mcsappframework.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.telvolia.mcsappframework.R;
import com.telvolia.mcsappframework.utils.ScreenUtil;

import java.lang.reflect.Method;
import java.util.List;

public class DropDownPopupWindow<T> extends PopupWindow {
    private List<T> mList = null;
    private ListView listView;
    private String TextData;
    private Context mContext;
    private SelectedListener selectedListener;
    DropDownPopupWindow<T>.ItemAddAdapter adapter;
    /**
     * Kept after construction only to choose the row text colour in the adapter.
     */
    private int mResid;
    private int mTextGravity;


    public DropDownPopupWindow(Context context, String TextData, List<T> mList, SelectedListener selectedListener) {
        // Uses the light dropdown background by default.
        this(context, R.drawable.bg_dropdown_light, TextData, mList, selectedListener);
    }

    public DropDownPopupWindow(Context context, int resid, String TextData, List<T> mList, SelectedListener selectedListener) {
        this(context, resid, Gravity.LEFT, TextData, mList, selectedListener);
    }

    public DropDownPopupWindow(Context context, int resid, int TextGravity, String TextData, List<T> mList, SelectedListener selectedListener) {
        // Defaults to the full screen width from ScreenUtil and a height of -2, which is
        // ViewGroup.LayoutParams.WRAP_CONTENT.
        this(context, resid, TextGravity, ScreenUtil.getScreenWidth(), -2, TextData, mList, selectedListener);
    }

    public DropDownPopupWindow(Context context, int resid, int TextGravity, int pwWith, int pwHeight, String TextData, List<T> mList, SelectedListener selectedListener) {
        super(context);
        this.mContext = context;
        this.mResid = resid;
        this.mTextGravity = TextGravity;
        this.mList = mList;
        this.TextData = TextData;
        this.selectedListener = selectedListener;
        View contentView = getView(context);
        contentView.setBackgroundResource(resid);
        // 设置弹出窗体的View
        this.setContentView(contentView);
        // 设置弹出窗体的宽
        this.setWidth(pwWith);
        // 设置弹出窗体的高
        this.setHeight(pwHeight);
        // 设置弹出窗体可获取焦点
        this.setFocusable(true);
        // 不设置弹出窗体的背景
        this.setBackgroundDrawable(null);
    }

    private View getView(Context mContext) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_pop_choice, null);
        try {
            dismiss();
        } catch (Exception e) {
        }
        listView = (ListView) view.findViewById(R.id.lst);
        adapter = new ItemAddAdapter();
        listView.setAdapter(adapter);
        // The index passed on is the row's position in mList; the listener runs before the popup
        // dismisses.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DropDownPopupWindow.this.selectedListener.setSelect(position);
                dismiss();
            }
        });
        return view;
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
            // Row text is toString for text items, or else the result of the getter named get plus
            // TextData. A missing getter or an exception is printed and leaves the text empty.
            String text = "";
            if (mList.get(position) instanceof CharSequence) {
                text = mList.get(position).toString();
            } else {
                Class<?> cls = mList.get(position).getClass();
                try {
                    Method getName = cls.getMethod("get" + TextData);
                    Object value = getName.invoke(mList.get(position));
                    if (value != null)
                        text = String.valueOf(value);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            TextView textView;
            // Size, gravity, single-line mode and colour are set only on new rows; recycled rows
            // keep them and only get new text.
            if (convertView == null) {
                textView = new TextView(mContext);
                textView.setPadding(20, 20, 20, 20);
                textView.setTextSize(18);
                textView.setGravity(mTextGravity);
                textView.setSingleLine(true);
                // The dark text selector is used only when the background is exactly
                // bg_dropdown_dark; any other resource gets the light one.
                if (mResid == R.drawable.bg_dropdown_dark) {
                    textView.setTextColor(mContext.getResources().getColorStateList(R.color.selector_popview_dark));
                } else {
                    textView.setTextColor(mContext.getResources().getColorStateList(R.color.selector_popview_light));
                }
            } else textView = (TextView) convertView;
            textView.setText(text);
            return textView;
        }

    }

    public interface SelectedListener {


        void setSelect(int idx);
    }
}
