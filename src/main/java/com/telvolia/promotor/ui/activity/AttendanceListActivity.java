/*
 * Shows inspection attendance records in a RecyclerView, with begin and end dates picked in
 * dialogs and stored in the view model. The layout binds to AttendanceListVM and to ClickEvent,
 * whose methods set the date values and run the list query again. Each list emission from the VM
 * rebuilds the adapter. Tapping a row asks the VM for that record's schedule, and the schedule
 * emission opens InspectTaskClientActivity with it. Loading state from the VM drives the shared
 * loading indicator.
 */
package com.telvolia.promotor.ui.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvolia.mcsappframework.adapter.recyclerview.MultiItemTypeAdapter;
import com.telvolia.mcsappframework.utils.DateUtil;
import com.telvolia.promotor.R;
import com.telvolia.promotor.adapter.AttendanceListAdapter;
import com.telvolia.promotor.databinding.ActivityAttendanceListBinding;
import com.telvolia.promotor.model.InspectAttendance;
import com.telvolia.promotor.model.InspectTaskSchedule;
import com.telvolia.promotor.ui.common.BaseActivity;
import com.telvolia.promotor.vm.AttendanceListVM;

import java.util.Calendar;

public class AttendanceListActivity extends BaseActivity {

    private ActivityAttendanceListBinding binding;
    AttendanceListVM vm;

    private AttendanceListAdapter adapter;

    @Override
    protected void setDataBindingContentView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_attendance_list);
        // NewInstanceFactory builds AttendanceListVM through its no-argument constructor, and the
        // provider keeps the same instance for this activity across configuration changes.
        vm = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory())
                .get(AttendanceListVM.class);
        binding.setVm(vm);
        binding.setClick(new ClickEvent());
        binding.setLifecycleOwner(this);
    }

    @Override
    protected void init() {
        // Relies on binding and vm from setDataBindingContentView; the first query is started only
        // after the observers are in place.
        binding.navigation.txtTitle.setText("考勤记录");
        binding.navigation.navBack.setOnClickListener(view -> close());
        addObserver();
        vm.GetInspectAttendanceListBySchedule();
    }

    private void addObserver() {
        vm.getShowDialog().observe(this, show -> showLoading(show));
        vm.getInspectAttendanceList().observe(this, inspectAttendances -> {
            // A new adapter and layout manager are set on every emission, so an empty search clears the list.
            adapter = new AttendanceListAdapter(AttendanceListActivity.this, R.layout.item_inspect_attendance, inspectAttendances);
            adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, Object o, int position) {
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, Object o, int position) {
                    return false;
                }
            });
            binding.rvAttendance.setLayoutManager(new LinearLayoutManager(AttendanceListActivity.this));
            binding.rvAttendance.setAdapter(adapter);

            // Clicking a row casts the item to InspectAttendance and passes its attendance's
            // schedule value to the VM; the loaded schedule comes back through the
            // getInspectTaskSchedule observer below.
            adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, Object o, int position) {
                    vm.GetInspectScheduleByID(((InspectAttendance)o).getAttendance().getInspectSchedule());
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, Object o, int position) {
                    return false;
                }
            });
        });

        vm.getInspectTaskSchedule().observe(AttendanceListActivity.this,new Observer<InspectTaskSchedule>(){
            @Override
            public void onChanged(InspectTaskSchedule schedule) {
                // A null schedule opens nothing; otherwise the schedule goes to
                // InspectTaskClientActivity together with the AttendanceList flag set to true.
                if (schedule != null){
                    Intent intent = new Intent(AttendanceListActivity.this,InspectTaskClientActivity.class);
                    intent.putExtra("InspectTaskSchedule", schedule);
                    intent.putExtra("AttendanceList",true);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Bound to the layout through setClick, so its public methods are called from the layout's
     * click bindings.
     */
    public class ClickEvent {

        public void selectBeginTime() {
            // Each dialog opens on today's date rather than on the previously chosen begin time,
            // and cd is then reused to hold the picked date.
            Calendar cd = Calendar.getInstance();
            new DatePickerDialog(AttendanceListActivity.this, DatePickerDialog.THEME_DEVICE_DEFAULT_LIGHT, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    cd.set(Calendar.YEAR, year);
                    cd.set(Calendar.MONTH, monthOfYear);
                    cd.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    // monthOfYear is zero-based like Calendar.MONTH, so it is set without
                    // adjustment before the date is formatted with FORMAT_YMD into the VM's begin
                    // time.
                    vm.getBeginTime().setValue(DateUtil.date2Str(cd, DateUtil.FORMAT_YMD));
                }
            }, cd.get(Calendar.YEAR), cd.get(Calendar.MONTH), cd.get(Calendar.DAY_OF_MONTH)).show();
        }

        public void selectEndTime() {
            Calendar cd = Calendar.getInstance();
            new DatePickerDialog(AttendanceListActivity.this, DatePickerDialog.THEME_DEVICE_DEFAULT_LIGHT, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    cd.set(Calendar.YEAR, year);
                    cd.set(Calendar.MONTH, monthOfYear);
                    cd.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    // Same steps as selectBeginTime, writing the end time instead.
                    vm.getEndTime().setValue(DateUtil.date2Str(cd, DateUtil.FORMAT_YMD));
                }
            }, cd.get(Calendar.YEAR), cd.get(Calendar.MONTH), cd.get(Calendar.DAY_OF_MONTH)).show();
        }

        /**
         * Runs the same VM query as init, so the layout can load the list again with whatever
         * begin and end values the VM now holds.
         */
        public void GetInspectAttendanceListBySchedule() {
            vm.GetInspectAttendanceListBySchedule();
        }
    }
}
