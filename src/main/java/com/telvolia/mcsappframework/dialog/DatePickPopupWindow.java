/*
 * Shows a popup with three side-by-side lists for year, month and day, all reading and writing one
 * shared Calendar. Each adapter marks the row whose text equals the calendar's field. A year or
 * month click changes the calendar, keeps the day within the new month's length and rebuilds the
 * day list. A day click sets the day, passes the calendar to the DatePickedListener and closes the
 * popup. The calendar passed to the constructor is the one modified, not a copy.
 */
package com.telvolia.mcsappframework.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.telvolia.mcsappframework.R;
import com.telvolia.mcsappframework.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DatePickPopupWindow extends PopupWindow {

    private ListView lv_year, lv_month, lv_date;
    private SimpleAdapter yearAdapter;
    private SimpleAdapter monthAdapter;
    private SimpleAdapter dateAdapter;
    /**
     * Each row is a single-entry map keyed "YEAR", "MONTH" or "DATE", the key SimpleAdapter binds
     * to the row's value text view.
     */
    private List<Map<String, Object>> yearList;
    private List<Map<String, Object>> monthList;
    private List<Map<String, Object>> dateList;
    private Calendar mCalendar;
    private DatePickedListener mDatePickedListener;

    public DatePickPopupWindow(final Context context, Calendar calendar, DatePickedListener mDatePickedListener) {
        super();
        this.mCalendar = calendar;
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_datapic_window, null);
        this.mDatePickedListener = mDatePickedListener;
        lv_year = (ListView) contentView.findViewById(R.id.lv_year);
        lv_month = (ListView) contentView.findViewById(R.id.lv_month);
        lv_date = (ListView) contentView.findViewById(R.id.lv_date);
        // With no calendar given, the picker starts at the current time.
        if (this.mCalendar == null) {
            this.mCalendar = Calendar.getInstance();
            this.mCalendar.setTimeInMillis(System.currentTimeMillis());
        }
        yearList = new ArrayList<Map<String, Object>>();
        Map<String, Object> item;
        // Years 1970 to 2049, so list index equals year minus 1970; selecting 1970 puts it at
        // index 0.
        for (int i = 1970; i < 2050; i++) {
            item = new HashMap<String, Object>();
            item.put("YEAR", i);
            yearList.add(item);
        }

        monthList = new ArrayList<Map<String, Object>>();
        for (int i = 1; i < 13; i++) {
            item = new HashMap<String, Object>();
            item.put("MONTH", i);
            monthList.add(item);
        }
        dateList = new ArrayList<Map<String, Object>>();
        // Day rows run from 1 to the number of days in the calendar's current month, e.g. 29 for
        // February 2024.
        for (int i = 1; i < this.mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH) + 1; i++) {
            item = new HashMap<String, Object>();
            item.put("DATE", i);
            dateList.add(item);
        }

        yearAdapter = new SimpleAdapter(context, yearList, R.layout.list_datapic_item, new String[]{"YEAR"}, new int[]{R.id.tv_1}) {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView tv_value = (TextView) view.findViewById(R.id.tv_1);
                TextView tv_label = (TextView) view.findViewById(R.id.tv_2);
                view.findViewById(R.id.tv_select).setVisibility(View.INVISIBLE);
                view.findViewById(R.id.iv_right).setVisibility(View.VISIBLE);
                tv_label.setText(R.string.datapic_year);
                // Rows match by comparing the displayed text with the calendar field as a string,
                // so the highlighted row follows mCalendar after each refresh.
                if (tv_value.getText().toString().equals("" + mCalendar.get(Calendar.YEAR))) {
                    view.setBackgroundColor(0xffe9e9e9);
                } else {
                    view.setBackgroundColor(0xffffffff);
                }
                return view;
            }
        };

        monthAdapter = new SimpleAdapter(context, monthList, R.layout.list_datapic_item, new String[]{"MONTH"}, new int[]{R.id.tv_1}) {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView tv_value = (TextView) view.findViewById(R.id.tv_1);
                TextView tv_label = (TextView) view.findViewById(R.id.tv_2);
                view.findViewById(R.id.tv_select).setVisibility(View.INVISIBLE);
                view.findViewById(R.id.iv_right).setVisibility(View.VISIBLE);
                tv_label.setText(R.string.datapic_month);
                // Calendar.MONTH is zero-based, so 1 is added to match the 1 to 12 rows, e.g.
                // MONTH 2 highlights row "3".
                if (tv_value.getText().toString().equals("" + (mCalendar.get(Calendar.MONTH) + 1))) {
                    view.setBackgroundColor(0xffd9d9d9);
                } else {
                    view.setBackgroundColor(0xffe9e9e9);
                }
                return view;
            }

            // Rebuilds the day list in place for the calendar's new month; because dateAdapter
            // wraps this same list object, clearing and refilling it keeps that adapter's data
            // current without a new adapter.
            @Override
            public void notifyDataSetChanged() {
                // refresh date list
                dateList.clear();
                Map<String, Object> item;
                for (int i = 1; i < mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH) + 1; i++) {
                    item = new HashMap<String, Object>();
                    item.put("DATE", i);
                    dateList.add(item);
                }
                super.notifyDataSetChanged();
            }

        };
        dateAdapter = new SimpleAdapter(context, dateList, R.layout.list_datapic_item, new String[]{"DATE"}, new int[]{R.id.tv_1}) {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView tv_value = (TextView) view.findViewById(R.id.tv_1);
                TextView tv_label = (TextView) view.findViewById(R.id.tv_2);
                view.findViewById(R.id.iv_right).setVisibility(View.INVISIBLE);
                tv_label.setText(R.string.datapic_date);
                // Day rows all use one background; only the tv_select marker distinguishes the
                // chosen day.
                if (tv_value.getText().toString().equals("" + (mCalendar.get(Calendar.DAY_OF_MONTH)))) {
                    view.findViewById(R.id.tv_select).setVisibility(View.VISIBLE);
                    view.setBackgroundColor(0xffd9d9d9);
                } else {
                    view.findViewById(R.id.tv_select).setVisibility(View.INVISIBLE);
                    view.setBackgroundColor(0xffd9d9d9);
                }
                return view;
            }

        };
        lv_year.setAdapter(yearAdapter);
        // Each list is scrolled so the current value is the third visible row, with two rows above
        // it; e.g. year 2024 is index 54, so position 52 is shown first.
        lv_year.setSelection(this.mCalendar.get(Calendar.YEAR) - 1970 - 2);

        lv_month.setAdapter(monthAdapter);
        lv_month.setSelection(this.mCalendar.get(Calendar.MONTH) - 2);

        lv_date.setAdapter(dateAdapter);
        lv_date.setSelection(this.mCalendar.get(Calendar.DAY_OF_MONTH) - 1 - 2);

        lv_year.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TextView tv_value = (TextView) view.findViewById(R.id.tv_1);
                int day = mCalendar.get(Calendar.DAY_OF_MONTH);
                // The day is set to 1 before the year changes so the lenient Calendar cannot roll
                // over, e.g. 29 February 2024 changed to 2023 would otherwise become 1 March; the
                // saved day is then clamped to the new month's length, giving 28 February 2023.
                mCalendar.set(Calendar.DAY_OF_MONTH, 1);
                mCalendar.set(Calendar.YEAR, Integer.parseInt(tv_value.getText().toString()));
                mCalendar.set(Calendar.DAY_OF_MONTH, Math.min(day, mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)));

                yearAdapter.notifyDataSetChanged();
                // monthAdapter must refresh before dateAdapter, because its notifyDataSetChanged
                // is what rebuilds the day list that dateAdapter then redraws.
                monthAdapter.notifyDataSetChanged();
                dateAdapter.notifyDataSetChanged();
            }
        });

        lv_month.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TextView tv_value = (TextView) view.findViewById(R.id.tv_1);
                int day = mCalendar.get(Calendar.DAY_OF_MONTH);
                // Same guard as for the year: e.g. 31 March to February 2023 keeps the day at 1
                // while switching, then clamps 31 to 28, instead of sliding into March.
                mCalendar.set(Calendar.DAY_OF_MONTH, 1);
                mCalendar.set(Calendar.MONTH, Integer.parseInt(tv_value.getText().toString()) - 1);
                mCalendar.set(Calendar.DAY_OF_MONTH, Math.min(day, mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)));

                monthAdapter.notifyDataSetChanged();
                dateAdapter.notifyDataSetChanged();
            }
        });

        lv_date.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TextView tv_value = (TextView) view.findViewById(R.id.tv_1);
                mCalendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(tv_value.getText().toString()));

                dateAdapter.notifyDataSetChanged();

                // The listener receives the shared calendar instance itself, already holding the
                // picked year, month and day.
                mDatePickedListener.picked(mCalendar);
                dismiss();
            }
        });

        DisplayMetrics metrics = ScreenUtil.getMetrics();
        setContentView(contentView);
        setWidth(metrics.widthPixels);
        // Full screen width and two fifths of the screen height, e.g. 768 pixels on a
        // 1920-pixel-tall display.
        setHeight((int) (2 * metrics.heightPixels / 5));
        setFocusable(true);// 设置PopupWindow可获得焦点
    }

    /**
     * Called once, when a day is clicked, before the popup is dismissed.
     */
    public interface DatePickedListener {
        void picked(Calendar calendar);
    }
}
