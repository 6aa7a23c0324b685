/*
 * Shows one inspect task schedule that arrives by intent: its venues, attendance records and
 * execution results, and drives the clock-in/clock-off button. init reads the schedule, derives
 * the MINI and ReMai flags from its classify code, puts it in InspectTaskClientVM and builds three
 * list adapters; the schedule observer then loads the task and the attendance list, and the task
 * observer goes on to load the results. The text and visibility of tvAttendanceADD act as shared
 * state: the observers, onActivityResult and the venue-list callback all read whether it shows
 * "打卡" or "下班" to decide what the user may do next. The clock-in and result screens are both
 * opened with request code 1 and report back with result codes 3 and 5, which patch the schedule
 * and lists in place before refetching.
 */
package com.telvolia.promotor.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telvolia.mcsappframework.dialog.DropDownDialog;
import com.telvolia.mcsappframework.utils.DateUtil;
import com.telvolia.mcsappframework.utils.MessageTools;
import com.telvolia.mcsappframework.utils.UniversalInterface;
import com.telvolia.promotor.MCApplication;
import com.telvolia.promotor.R;
import com.telvolia.promotor.adapter.AttendanceClientAadapter;
import com.telvolia.promotor.adapter.InspectTaskClientAttendanceAdapter;
import com.telvolia.promotor.adapter.InspectTaskClientResultAdapter;
import com.telvolia.promotor.databinding.ActivityInspectTaskClientBinding;
import com.telvolia.promotor.model.InspectAttendance;
import com.telvolia.promotor.model.InspectResult;
import com.telvolia.promotor.model.InspectTaskSchedule;
import com.telvolia.promotor.model.TaskClientDetail;
import com.telvolia.promotor.ui.common.BaseActivity;
import com.telvolia.promotor.vm.InspectTaskClientVM;

import java.util.ArrayList;
import java.util.List;

public class InspectTaskClientActivity extends BaseActivity {
    private ActivityInspectTaskClientBinding binding;
    private InspectTaskClientVM vm;
    private AttendanceClientAadapter attendanceClientAadapter;
    private InspectTaskClientAttendanceAdapter adapterAttendance;
    private InspectTaskClientResultAdapter adapterResult;
    /**
     * Read once from the "AttendanceList" extra; when true, the schedule observer always sets the
     * venue adapter's sign flag to false.
     */
    private boolean signFlag ;

    @Override
    protected void setDataBindingContentView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_inspect_task_client);

        // NewInstanceFactory builds InspectTaskClientVM through its no-arg constructor, scoped to
        // this activity.
        vm = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(InspectTaskClientVM.class);
        binding.setVm(vm);
        binding.setClick(new ClickEvent());
        // Without a lifecycle owner, LiveData used in the layout expressions would not push
        // updates to the views.
        binding.setLifecycleOwner(this);
    }

    @Override
    protected void init() {

        // Defaults to false when the extra is absent.
        signFlag = getIntent().getBooleanExtra("AttendanceList",false);
        // The schedule must be passed under this key, because the next lines dereference it
        // directly.
        InspectTaskSchedule ts = (InspectTaskSchedule) getIntent().getSerializableExtra("InspectTaskSchedule");
        // Classify 100306 sets MINI and 100310 sets ReMai; any other code leaves both false and
        // takes the plain single-attendance path in every branch below.
        ts.setMINI(ts.getTaskClassify() == 100306);
        ts.setReMai(ts.getTaskClassify() == 100310);
        vm.setSelectClient(ts);
        // Observers are registered later in addobserver, and LiveData still delivers this current
        // value to them once the activity is started.
        vm.getInspectTaskSchedule().setValue(ts);
        binding.navigation.txtTitle.setText("活动场地详情");
        binding.navigation.navBack.setOnClickListener(view -> close());

        // A null client list falls back to an empty list. Tapping a venue is refused while the
        // button is visible and reads "打卡"; otherwise the venue becomes the schedule's selected
        // client and the clock-in screen opens.
        attendanceClientAadapter = new AttendanceClientAadapter(this, R.layout.item_attendance_client, ts.getClients() == null ? new ArrayList<>() : ts.getClients(), new UniversalInterface<Void, TaskClientDetail>() {
            @Override
            public Void todo(TaskClientDetail data) {
              //打卡后才可以移动场地
                if(binding.tvAttendanceADD.getVisibility() == View.VISIBLE && "打卡".equals(binding.tvAttendanceADD.getText().toString().trim())){
                    showMsg("请先打卡！");
                }else {
                    vm.getInspectTaskSchedule().getValue().setSelectClient(data);
                    // ListSign is true on this path and is set to false in toInspectAttendanceADD,
                    // so the schedule records which entry point opened the clock-in screen.
                    vm.getInspectTaskSchedule().getValue().setListSign(true);
                    goInspectAttendanceADD();
                }
                return null;
            }
        });
        binding.rvClient.setLayoutManager(new LinearLayoutManager(this));
        binding.rvClient.setAdapter(attendanceClientAadapter);

        // Product name, rest times and the ReMai flag are read from the schedule once, at
        // construction; later schedule changes do not reach these arguments.
        adapterAttendance = new InspectTaskClientAttendanceAdapter(this, R.layout.item_inspect_client_attendance, new ArrayList<>(),vm.getInspectTaskSchedule().getValue().getProductName()
                ,vm.getInspectTaskSchedule().getValue().getRestOnTime(),vm.getInspectTaskSchedule().getValue().getRestOffTime(),vm.getInspectTaskSchedule().getValue().isReMai());
        binding.rvAttendance.setLayoutManager(new LinearLayoutManager(this));
        binding.rvAttendance.setAdapter(adapterAttendance);

        adapterResult = new InspectTaskClientResultAdapter(this, R.layout.item_inspect_client_result, new ArrayList<>());
        binding.rvResult.setLayoutManager(new LinearLayoutManager(this));
        binding.rvResult.setAdapter(adapterResult);

        addobserver();
    }

    private void addobserver(){
        vm.getShowDialog().observe(this, b -> showLoading(b));

        vm.getInspectTaskSchedule().observe(this, ts -> {
            if(ts != null) {
                // Only setValue on the schedule fires this observer. The in-place edits made in
                // onActivityResult do not.
                vm.GetInspectTaskByID();
                vm.GetInspectAttendanceListBySchedule();

                //按当前日期与日程日期的差值决定打卡和执行信息布局的显示
                long nCurDateVal = DateUtil.dateDiff(DateUtil.getCurDateStr(DateUtil.FORMAT_YMD), ts.getOnTime().substring(0, 10), DateUtil.FORMAT_YMD);
                if (nCurDateVal == 0) {
                    // For today, ReMai decides the button from the last entry of its attendance
                    // list. An open end time gives "下班"; a closed one shows "打卡" again so another
                    // shift can start. With no entries the layout default stays.
                    if(ts.isReMai()){//复脉需要逻辑，其他的打卡完就结束了
                        //获取当前日程下的打卡信息，判断下班有关的显示及隐藏
                        if(ts.getInspectAttendance() != null && ts.getInspectAttendance().getAttendanceList() != null && ts.getInspectAttendance().getAttendanceList().size() > 0){
                            binding.tvRefresh.setVisibility(View.VISIBLE);
                            if(ts.getInspectAttendance().getAttendanceList().get(ts.getInspectAttendance().getAttendanceList().size() - 1).getEndTime().contains("1900-01-01")){//结束时间是否是初始化
                                binding.tvAttendanceADD.setText("下班");
                            }else {
                                binding.tvAttendanceADD.setText("打卡");
                                binding.tvAttendanceADD.setVisibility(View.VISIBLE);
                            }
                        }
                    }else {
                        // The other flows hold a single attendance. Once its end time is filled
                        // in, the button is hidden for good.
                        if (ts.getInspectAttendance() != null && ts.getInspectAttendance().getAttendance() != null) {
                            binding.tvRefresh.setVisibility(View.VISIBLE);
                            if (ts.getInspectAttendance().getAttendance().getEndTime().contains("1900-01-01")) {
                                binding.tvAttendanceADD.setText("下班");
                            }else {
                                binding.tvAttendanceADD.setVisibility(View.GONE);
                            }
                        }
                    }
                } else if (nCurDateVal < 0) {//执行信息隐藏
                    binding.tvAttendanceADD.setVisibility(View.GONE);
                    binding.tvInspectResult.setVisibility(View.GONE);
                }
                else //打卡信息隐藏
                {
                    binding.tvAttendanceADD.setVisibility(View.GONE);
                    binding.rlInspectResult.setVisibility(View.GONE);
                }
                // The flag is true only when signFlag is false, the schedule is today and the
                // button does not read "打卡". For example, today with "下班" showing gives true, and
                // any other day gives false.
                attendanceClientAadapter.setSignFlag((signFlag || nCurDateVal != 0 || "打卡".equals(binding.tvAttendanceADD.getText().toString().trim())) ? false : true);
            }
        });

        // Results are requested only after the task has loaded, so a result fetch always follows a
        // task fetch.
        vm.getInspectTask().observe(this, InspectTask -> vm.InspectResultGetByInspectSchedule());

        vm.getInspectResulList().observe(this, IRlist -> {
            // When the list is non-empty but no entry belongs to this promotor, an empty list is
            // shown.
            if(IRlist.size() > 0){
                InspectResult ir = getMyInspectResult(IRlist);
                adapterResult.setList(ir != null ? ir.getItems() : new ArrayList<>());
            }else {
                adapterResult.setList(new ArrayList<>());
            }

        });

        vm.getInspectAttendanceList().observe(this, list ->{
            // A null value is skipped, so the previous rows stay on screen.
            if(list == null) return;
            if (vm.getInspectTaskSchedule().getValue().isReMai()) {
                //点过刷新按钮
                if(binding.tvRefresh.getVisibility() == View.VISIBLE && list.size() > 0 && list.get(0).getAttendanceList() != null
                        && list.get(0).getAttendanceList().size() > 0 && list.get(0).getAttendanceList().get(0).getEndTime().contains("1900-01-01")){
                    if(binding.tvAttendanceADD.getVisibility() == View.GONE){
                        binding.tvAttendanceADD.setText("下班");
                    }
                }
                // The adapter is updated only when the first record has an attendance list;
                // otherwise it keeps its old rows.
                if(list.size() > 0 && list.get(0).getAttendanceList() != null && list.get(0).getAttendanceList() != null){
                    adapterAttendance.setList(list);
                }
            } else {
                //点过刷新按钮
                if(binding.tvRefresh.getVisibility() == View.VISIBLE && list.size() > 0 && list.get(0).getAttendance() != null && list.get(0).getAttendance().getEndTime().contains("1900-01-01") && binding.tvAttendanceADD.getVisibility() == View.GONE){//没展示需要展示
                    binding.tvAttendanceADD.setVisibility(View.VISIBLE);
                    if(list.get(0).getAttendance().getEndTime().contains("1900-01-01")){//是1900表示正在上班
                        binding.tvAttendanceADD.setText("下班");
                    }
                }
                adapterAttendance.setList(list);
            }
        });
    }

    /**
     * 获取当前账号日程的执行信息
     */
    private InspectResult getMyInspectResult(List<InspectResult> InspectResultList){
        // Matches InsertStaff to the schedule's promotor with == and returns the first match, or
        // null if none matches. Only when the schedule is null does it fall back to the first
        // element, so callers pass non-empty lists.
        if(vm.getInspectTaskSchedule().getValue() != null) {
            for (InspectResult e : InspectResultList) {
                if (vm.getInspectTaskSchedule().getValue().getPromotor() == e.getInsertStaff()) {
                    return e;
                }
            }
            return null;
        }
        return  InspectResultList.get(0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 serves both the clock-in and result screens; result code 3 comes from
        // clock-in and 5 from result submission.
        if (requestCode == 1) {
            if(resultCode == 3){
                if(data != null)
                {
                    // Nothing changes unless the returned ID is positive and a schedule is loaded.
                    if(data.getIntExtra("ID", 0) > 0 && vm.getInspectTaskSchedule().getValue() != null)
                    {
                        binding.tvRefresh.setVisibility(View.VISIBLE);
                        if (data.getSerializableExtra("inspectAttendance") != null){
                            InspectAttendance ia = (InspectAttendance)data.getSerializableExtra("inspectAttendance");
                            // Same rule as the observer: an open end time, still holding the
                            // "1900-01-01" placeholder, offers "下班", and a closed one hides the
                            // button.
                            if(ia.getAttendance().getEndTime().contains("1900-01-01")){//根据结束时间判断显示下班还是去掉展示
                                binding.tvAttendanceADD.setText("下班");
                            }else {
                                binding.tvAttendanceADD.setVisibility(View.GONE);
                            }
                            // MINI: the venue adapter's sign flag follows the button's visibility,
                            // the matching venue is marked signed, and the list is refetched. A
                            // record whose classify is 100 is not stored on the schedule.
                            if(vm.getInspectTaskSchedule().getValue().isMINI()) {
                                //设置列表签到标识
                                if(attendanceClientAadapter != null) {
                                    attendanceClientAadapter.setSignFlag(binding.tvAttendanceADD.getVisibility() == View.VISIBLE ? true : false);
                                }
                                //返回记录签到标识
                                setClientSign(ia);

                                vm.GetInspectAttendanceListBySchedule();
                                if(ia.getAttendance().getClassify() != 100) {
                                    vm.getInspectTaskSchedule().getValue().setInspectAttendance(ia);
                                }
                            }else if(vm.getInspectTaskSchedule().getValue().isReMai()){
                                //复脉需要第一次上班，然后有下班打卡
                                if(ia.getAttendance().getEndTime().contains("1900-01-01")){
                                    binding.tvAttendanceADD.setText("下班");
                                }else {
                                    binding.tvAttendanceADD.setVisibility(View.VISIBLE);
                                    binding.tvAttendanceADD.setText("打卡");
                                }
                                //需要重新获取打卡记录重新赋值使用
                                vm.GetInspectAttendanceListBySchedule();
                                // On the first clock-in the schedule takes this record as its
                                // container. Its list is created if null and the new entry is
                                // appended, so the observer's last-entry check sees it without a
                                // refetch.
                                if(vm.getInspectTaskSchedule().getValue().getInspectAttendance() == null){
                                    vm.getInspectTaskSchedule().getValue().setInspectAttendance(ia);
                                }
                                if(vm.getInspectTaskSchedule().getValue().getInspectAttendance().getAttendanceList() == null){
                                    vm.getInspectTaskSchedule().getValue().getInspectAttendance().setAttendanceList(new ArrayList<>());
                                }
                                //把本次打卡记录追加到打卡记录里
                                vm.getInspectTaskSchedule().getValue().getInspectAttendance().getAttendanceList().add(ia.getAttendance());
                            }else {
                                // The single record replaces the schedule's attendance. setValue
                                // on the list also fires the attendance observer, which sets the
                                // same list on the adapter again.
                                vm.getInspectTaskSchedule().getValue().setInspectAttendance(ia);
                                List<InspectAttendance>  list = new ArrayList<>();
                                list.add(ia);
                                adapterAttendance.setList(list);
                                vm.getInspectAttendanceList().setValue(list);
                            }
                        }
                    }
                }
            }else if (resultCode == 5) {
                if(data != null)
                {
                    if (data.getSerializableExtra("InspectResult") != null) {
                        InspectResult ir = (InspectResult)data.getSerializableExtra("InspectResult");
                        List<InspectResult> list = new ArrayList<>();
                        // An InsertStaff of 0 is filled with the promotor so getMyInspectResult
                        // and the clock-off check recognise it as this user's result. setValue
                        // replaces the whole list with this one item.
                        if(ir.getInsertStaff() == 0) {
                            ir.setInsertStaff(vm.getInspectTaskSchedule().getValue().getPromotor());
                        }
                        list.add(ir);
                        vm.getInspectResulList().setValue(list);
                    }
                }
            }
        }
    }

    /**
     * Bound through binding.setClick, so the layout calls these methods.
     */
    public class ClickEvent {
        public void toClientLocation() {
            Intent intent = new Intent(InspectTaskClientActivity.this, ClientLocationActivity.class);
            intent.putExtra("InspectTaskSchedule", vm.getInspectTaskSchedule().getValue());
            startActivity(intent);
        }

        public void toInspectAttendanceADD() {
            // A null list means the attendance fetch has not succeeded, so the user is asked to
            // refresh.
            if(vm.getInspectAttendanceList().getValue() == null)
            {
                MessageTools.showShortToast("打卡信息获取失败，请点刷新重新获取！");
                return;
            }
            vm.getInspectTaskSchedule().getValue().setListSign(false);
            boolean isHaveResult = false;//填写[执行信息]后才可以下班
            // Clock-off gate: once any attendance exists (ReMai needs a non-empty nested list, the
            // others a non-empty outer list), the promotor must own at least one result. For
            // example, ReMai with one entry and no results shows the dialog and returns.
            if(vm.getInspectTaskSchedule().getValue().isReMai()){
                if(vm.getInspectAttendanceList().getValue() != null && vm.getInspectAttendanceList().getValue().size() > 0 && vm.getInspectAttendanceList().getValue().get(0).getAttendanceList() != null
                        && vm.getInspectAttendanceList().getValue().get(0).getAttendanceList().size() > 0) {
                    if (vm.getInspectResulList().getValue() == null || vm.getInspectResulList().getValue().size() == 0) {
                        MessageTools.ShowmessageDialog(InspectTaskClientActivity.this, "需填写[执行信息]后才可以下班！");
                        return;
                    } else {
                        for (InspectResult ir : vm.getInspectResulList().getValue()) {
                            if (ir.getInsertStaff() == vm.getInspectTaskSchedule().getValue().getPromotor()) {
                                isHaveResult = true;
                                break;
                            }
                        }
                        if (!isHaveResult) {
                            MessageTools.ShowmessageDialog(InspectTaskClientActivity.this, "需填写[执行信息]后才可以下班！");
                            return;
                        }
                    }
                }
            }else if(vm.getInspectAttendanceList().getValue() != null && vm.getInspectAttendanceList().getValue().size() > 0){
                if(vm.getInspectResulList().getValue() == null || vm.getInspectResulList().getValue().size() == 0){
                    MessageTools.ShowmessageDialog(InspectTaskClientActivity.this,"需填写[执行信息]后才可以下班！");
                    return;
                }else {
                    for (InspectResult ir : vm.getInspectResulList().getValue()){
                        if(ir.getInsertStaff() == vm.getInspectTaskSchedule().getValue().getPromotor()){
                            isHaveResult = true;
                            break;
                        }
                    }
                    if(!isHaveResult){
                        MessageTools.ShowmessageDialog(InspectTaskClientActivity.this,"需填写[执行信息]后才可以下班！");
                        return;
                    }
                }
            }

            // MINI lets the user pick a venue first. The dropdown position indexes straight into
            // the schedule's clients list.
            if(vm.getInspectTaskSchedule().getValue().isMINI()){
                if (vm.getInspectTaskSchedule().getValue().getClients() == null || vm.getInspectTaskSchedule().getValue().getClients().size() == 0) {
                    showMsg("暂无场地数据！");
                    return;
                }
                new DropDownDialog<TaskClientDetail>(getActivity(), R.color.theme, "请选择场地", "ClientNameAndClientAddr",
                        vm.getInspectTaskSchedule().getValue().getClients(), new DropDownDialog.SelectedListener() {
                    @Override
                    public void setSelect(int position) {
                        vm.getInspectTaskSchedule().getValue().setSelectClient(vm.getInspectTaskSchedule().getValue().getClients().get(position));
                        goInspectAttendanceADD();
                    }
                }).show();
            }else if(vm.getInspectTaskSchedule().getValue().isReMai()){
                // ReMai also needs venues but opens the clock-in screen directly, without a
                // picker.
                if (vm.getInspectTaskSchedule().getValue().getClients() == null || vm.getInspectTaskSchedule().getValue().getClients().size() == 0) {
                    showMsg("暂无场地数据！");
                    return;
                }
                goInspectAttendanceADD();
            }
            else {
                goInspectAttendanceADD();
            }
        }

        public void toInspectResultHistory() {
            Bundle bundle = new Bundle();
            // The task and schedule go through a Bundle to openActivity, with no result expected
            // back.
            bundle.putSerializable("InspectTask", vm.getInspectTask().getValue());
            bundle.putSerializable("InspectTaskSchedule", vm.getInspectTaskSchedule().getValue());
            openActivity(InspectResultHistoryActivity.class, bundle);
        }

        public void toInspectResultSubmit() {
            Intent intent = new Intent(InspectTaskClientActivity.this, InspectResultSubmitActivity.class);
            intent.putExtra("InspectTask",vm.getInspectTask().getValue());
            intent.putExtra("InspectTaskSchedule",vm.getInspectTaskSchedule().getValue());
            // Pre-fills this promotor's existing result when there is one, so the submit screen
            // can edit it.
            if(vm.getInspectResulList().getValue() != null && vm.getInspectResulList().getValue().size() > 0){
                InspectResult ir = getMyInspectResult(vm.getInspectResulList().getValue());
                if(ir != null){
                    intent.putExtra("InspectTaskResult",ir);
                }
            }
            // Request code 1 routes the return to onActivityResult, where result code 5 carries
            // the saved result.
            startActivityForResult(intent, 1);
        }

        public void onRefresh() {
            if(vm.getInspectTaskSchedule().getValue() != null)
            {
                // Broadcast locally with the UpLoadInfo action, then refetch the task and the
                // attendance list.
                Intent intent = new Intent("com.telvolia.promotor.intent.UpLoadInfo");
                sendLocalBroadcast(intent);

                vm.GetInspectTaskByID();
                vm.GetInspectAttendanceListBySchedule();
            }
        }
    }

    /**
     * Marks every venue whose client equals the record's client as signed. Comparison is with ==.
     */
    private void setClientSign(InspectAttendance ia){
        for (TaskClientDetail tcd : vm.getInspectTaskSchedule().getValue().getClients()){
            if(tcd.getClient() == ia.getAttendance().getClient()){
                tcd.setSignClient(true);
            }
        }
    }

    private void sendLocalBroadcast(Intent intent) {
        // The application context is used, so the manager does not depend on this activity's
        // lifetime.
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(MCApplication.getContext());//实例化本地广播
        broadcastManager.sendBroadcast(intent);//发送广播
    }

    /**
     * Shared launcher for the clock-in screen. It carries the schedule as it is now, including any
     * selected client and ListSign set just before.
     */
    private void goInspectAttendanceADD(){
        Intent intent = new Intent(InspectTaskClientActivity.this, InspectAttendanceADDActivity.class);
        intent.putExtra("InspectTaskSchedule",vm.getInspectTaskSchedule().getValue());
        startActivityForResult(intent, 1);
    }
}
