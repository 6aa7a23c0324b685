/*
 * Lists the inspect tasks for the promoter in a RecyclerView and lets the user pick a begin and an
 * end date. init registers observers on the VM's loading flag and task list, then asks the VM for
 * tasks at once. Each list the VM emits replaces the adapter. The two date pickers only write
 * formatted strings into the VM's beginTime and endTime LiveData, so whatever consumes those
 * values lives outside this class.
 */
package com.telvolia.promotor.ui.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telvolia.mcsappframework.utils.DateUtil;
import com.telvolia.promotor.R;
import com.telvolia.promotor.adapter.InspectTaskListAdaptet;
import com.telvolia.promotor.databinding.ActivityInspectTaskListBinding;
import com.telvolia.promotor.ui.common.BaseActivity;
import com.telvolia.promotor.vm.InspectTaskListVM;

import java.util.Calendar;

public class InspectTaskListActivity extends BaseActivity {
    private InspectTaskListAdaptet adaptet;
    private ActivityInspectTaskListBinding binding;
    private InspectTaskListVM vm;

    @Override
    protected void setDataBindingContentView() {
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_inspect_task_list);
        this.vm = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(InspectTaskListVM.class);
        this.binding.setVm(this.vm);
        this.binding.setClick(new ClickEvent());
        this.binding.setLifecycleOwner(this);
    }

    @Override
    protected void init() {
        this.binding.navigation.txtTitle.setText("活动查询");
        this.binding.navigation.navBack.setOnClickListener(view -> {
            close();
        });
        addObserver();
        // This first query runs before the user picks any date, so it sees whatever beginTime and
        // endTime the VM starts with.
        this.vm.GetInspectTaskListsByPromtor();
    }

    private void addObserver() {
        this.vm.getShowDialog().observe(this, b -> {
            showLoading(b.booleanValue());
        });
        this.vm.getInspectTaskList().observe(this, list -> {
            // The adapter and the layout manager are both recreated for each emitted list.
            this.adaptet = new InspectTaskListAdaptet(this, R.layout.item_inspect_task, list);
            this.binding.rvTask.setLayoutManager(new LinearLayoutManager(this));
            this.binding.rvTask.setAdapter(this.adaptet);
        });
    }

    public class ClickEvent {
        public ClickEvent() {
        }

        public void selectBeginTime() {
            // A fresh Calendar is taken on each click, so the dialog opens on today's date rather
            // than on the last date picked.
            Calendar cd = Calendar.getInstance();
            new DatePickerDialog(InspectTaskListActivity.this, DatePickerDialog.THEME_DEVICE_DEFAULT_LIGHT, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                    cd.set(Calendar.YEAR, year);
                    // monthOfYear from the picker is zero-based, like Calendar.MONTH, so it is
                    // stored unchanged: picking March gives 2, and Calendar reads 2 as March.
                    cd.set(Calendar.MONTH, monthOfYear);
                    cd.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    // The chosen date is formatted with DateUtil.FORMAT_YMD before it reaches the
                    // VM, so the VM holds a string, not a Calendar.
                    InspectTaskListActivity.this.vm.getBeginTime().setValue(DateUtil.date2Str(cd, DateUtil.FORMAT_YMD));
                }
            }, cd.get(Calendar.YEAR), cd.get(Calendar.MONTH), cd.get(Calendar.DAY_OF_MONTH)).show();
        }

        /**
         * Mirrors selectBeginTime but writes endTime, and it starts again from today's date too.
         */
        public void selectEndTime() {
            Calendar cd = Calendar.getInstance();
            new DatePickerDialog(InspectTaskListActivity.this, DatePickerDialog.THEME_DEVICE_DEFAULT_LIGHT, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                    cd.set(Calendar.YEAR, year);
                    cd.set(Calendar.MONTH, monthOfYear);
                    cd.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    InspectTaskListActivity.this.vm.getEndTime().setValue(DateUtil.date2Str(cd, DateUtil.FORMAT_YMD));
                }
            }, cd.get(Calendar.YEAR), cd.get(Calendar.MONTH), cd.get(Calendar.DAY_OF_MONTH)).show();
        }
    }
}
