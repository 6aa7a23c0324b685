/*
 * Shows a checklist dialog over a list and reports the indices of the checked items to a
 * ChosenListener when the save button is pressed. Checked state lives in the positions array, not
 * in the row views. Row taps, the select-all checkbox and setAllChecked or setAllNotChecked change
 * that array, then the adapter is refreshed and the save button's count label is rebuilt from
 * getChosenCount. getChosen turns the array into the index list handed to the listener.
 */
package com.telvolia.mcsappframework.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.telvolia.mcsappframework.R;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class DropDownMultipleChoiceDialog<T> extends Dialog {

    private Button bt_Save;
    private TextView txtTitle;
    private List<T> mList = null;
    private String title;
    private String TextData;
    private ChosenListener chosenListener;
    private DropDownMultipleChoiceDialog<T>.ItemAddAdapter adapter;
    private Context mContext;
    /**
     * One slot per item: a slot holds its own index when checked and -1 when not, e.g. three items
     * with the second checked read -1, 1, -1. Its length is fixed from mList at construction, so
     * the list must not change size afterwards.
     */
    private int[] positions;

    public DropDownMultipleChoiceDialog(Context context, String title, String TextData, List<T> mList, ChosenListener chosenListener) {
        super(context);
        this.mContext = context;
        this.title = title;
        this.mList = mList;
        this.TextData = TextData;
        this.chosenListener = chosenListener;
        // mList must be non-null here, since its size is read at construction.
        positions = new int[this.mList.size()];
    }

    public void setTextData(String TextData) {
        this.TextData = TextData;
    }

    @Override
    public void setTitle(CharSequence title) {
        this.title = title != null ? title.toString() : null;
        if (txtTitle != null)
            txtTitle.setText(title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_multiplechoice);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        try {
            dismiss();
        } catch (Exception e) {
        }
        // Needed before any rendering: a new int array holds zeros, which would show item 0 as
        // checked and count every slot as chosen.
        setAllNotChecked();
        bt_Save = (Button) findViewById(R.id.bt_Save);
        txtTitle = (TextView) findViewById(R.id.txtTitle);

        setTitle(title);
        // The save button shows the number of checked items; it is rebuilt after every toggle.
        bt_Save.setText("已选（" + getChosenCount() + "）");
        adapter = new ItemAddAdapter();
        ListView lstView = (ListView) findViewById(R.id.lv_list);
        lstView.setAdapter(adapter);

        bt_Save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Indices reach the listener in ascending order, and cancel() then closes the
                // dialog. The close button dismisses without reporting anything.
                if (null != chosenListener)
                    chosenListener.chosen(getChosen());
                cancel();
            }
        });

        findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Select-all checkbox: checking it marks every slot with its index, and unchecking resets
        // every slot to -1.
        findViewById(R.id.cb_chose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (((CheckBox) v).isChecked()) {
                    setAllChecked();
                } else {
                    setAllNotChecked();
                }
                notifyDataChanged();
                bt_Save.setText("已选（" + getChosenCount() + "）");
            }
        });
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Row text comes from toString for text items; otherwise it comes from the getter
            // named get plus TextData, found by reflection. A failure is printed and leaves the
            // text empty.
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
            if (convertView == null)
                convertView = View.inflate(mContext, R.layout.dialog_multiplechoice_item, null);

            TextView textView = (TextView) convertView.findViewById(R.id.tv_value);
            CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.cb_chose);
            textView.setText(text);
            // A slot equal to its index means checked. Setting the box on every bind keeps a
            // recycled row from showing the previous row's state.
            checkBox.setChecked(positions[position] == position);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles the slot between -1 and its index, e.g. tapping row 2 twice gives 2
                    // then -1. It then redraws the rows and updates the count label.
                    positions[position] = (positions[position] != -1 ? -1 : position);
                    adapter.notifyDataSetChanged();
                    bt_Save.setText("已选（" + getChosenCount() + "）");
                }
            });
            return convertView;
        }
    }

    private void setAllNotChecked() {
        for (int index = 0; index < positions.length; index++) {
            positions[index] = -1;
        }
    }

    private void setAllChecked() {
        for (int index = 0; index < positions.length; index++) {
            positions[index] = index;
        }
    }

    private int getChosenCount() {
        int count = 0;
        for (int position : positions) {
            if (position != -1)
                count++;
        }
        return count;
    }

    private List<Integer> getChosen() {
        List<Integer> data = new ArrayList<>();
        for (int position : positions)
            if (position != -1)
                data.add(position);
        return data;
    }

    public interface ChosenListener {
        void chosen(List<Integer> position);
    }
}
