/*
 * Runs the main screen: it shows whether a face photo has been captured, a rotating image banner,
 * the promoter's inspection task schedule, a right-hand drawer, update prompts and a two-step
 * guide overlay. setDataBindingContentView creates the binding and MainVM, and init and the
 * ClickEvent handlers then use both. init fills the capture labels, checks installed packages,
 * sets up the banner and the pull-to-refresh, registers the observers, requests the schedule and
 * checks for pending picture uploads. While either guide overlay is visible, checkCanClick blocks
 * most taps. A face capture comes back through onActivityResult, which starts the upload; the
 * upload-result observer then saves the user info.
 */
package com.telvolia.promotor.ui.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanleria.promotionchecksdk.activity.FaceRegisterActivity;
import com.telvolia.mcsappframework.dialog.AppUpdateDialog;
import com.telvolia.mcsappframework.entity.AppVersion;
import com.telvolia.mcsappframework.rollpager.CommonAdapter;
import com.telvolia.mcsappframework.rollpager.hintview.ColorPointHintView;
import com.telvolia.mcsappframework.utils.DateUtil;
import com.telvolia.mcsappframework.utils.MessageTools;
import com.telvolia.mcsappframework.utils.StatusBarUtil;
import com.telvolia.mcsappframework.utils.UniversalInterface;
import com.telvolia.promotor.MCApplication;
import com.telvolia.promotor.R;
import com.telvolia.promotor.adapter.InspectTaskScheduleAdapter;
import com.telvolia.promotor.common.UninstallTools;
import com.telvolia.promotor.databinding.ActivityMainTabBinding;
import com.telvolia.promotor.model.InspectTaskSchedule;
import com.telvolia.promotor.model.Picture;
import com.telvolia.promotor.model.RotateAdvcsItem;
import com.telvolia.promotor.model.UserInfo;
import com.telvolia.promotor.room.AppDatabase;
import com.telvolia.promotor.room.DatabaseCallback;
import com.telvolia.promotor.service.UpLoadServices;
import com.telvolia.promotor.ui.common.BaseActivity;
import com.telvolia.promotor.vm.MainVM;

import java.io.Serializable;
import java.util.List;
import java.util.UUID;

public class MainTabActivity extends BaseActivity {
    private ActivityMainTabBinding binding;
    private MainVM vm;
    /**
     * Request code passed to startActivityForResult for face capture and matched again in
     * onActivityResult.
     */
    private final int REQ_FACE_REGISTER = 1;
    private InspectTaskScheduleAdapter adapter;
    /**
     * Guide counter loaded from the stored "isFristTagNum" value. When it is 1 and the user has no
     * head image, the schedule observer shows the guide and sets it to 2, in the field and in
     * storage, so the guide opens only once.
     */
    private int tag=0;

    @Override
    protected void beforeInit() {
        super.beforeInit();
        StatusBarUtil.setTranslucentStatus(this);
    }

    @Override
    protected void setDataBindingContentView() {
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_main_tab);
        // The AndroidViewModelFactory gives MainVM the Application, and a provider scoped to this
        // activity returns the same MainVM across configuration changes.
        this.vm = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(this.getApplication())).get(MainVM.class);
        binding.setVm(vm);
        binding.setClick(new ClickEvent());
        // A lifecycle owner is needed so that LiveData bound in the layout updates the views.
        binding.setLifecycleOwner(this);
    }

    @Override
    protected void init() {
        tag = util.getIntValue("isFristTagNum",0);

        // Both label pairs show the same state, "captured" or "capture now", based on whether the
        // head image is non-empty. getValue() is called without a null check, so user info must
        // already be set.
        binding.tvCjTxt.setText(!TextUtils.isEmpty(vm.getUserInfo().getValue().getHeadImg())?"已采集":"未采集");
        binding.tvCjTxtGo.setText(!TextUtils.isEmpty(vm.getUserInfo().getValue().getHeadImg())?"重新采集":"去采集");

        binding.tvCjTxt1.setText(TextUtils.isEmpty(vm.getUserInfo().getValue().getHeadImg())?"未采集":"已采集");
        binding.tvCjTxtGo1.setText(TextUtils.isEmpty(vm.getUserInfo().getValue().getHeadImg())?"去采集":"重新采集");


        checkPackageInfo();
        initAdv();
        //添加刷新控制
        binding.swipRefreshLayout.setOnRefreshListener(() -> {
            // The swipe spinner stops at once; progress is shown through the showDialog observer
            // instead.
            binding.swipRefreshLayout.setRefreshing(false);
            vm.GetInspectTaskScheduleByPromotor();
            checkPackageInfo();
        });

        addObserver();
        vm.GetInspectTaskScheduleByPromotor();

        // This heartbeat goes out as a system-wide broadcast, while the upload trigger below stays
        // inside the app as a local broadcast.
        sendBroadcast(new Intent("com.telvolia.promotor.intent.HEARTBEAT"));

        // Counts the pictures still waiting for upload. If there are any, a local broadcast asks
        // for the upload to run; if there are none, UpLoadServices is stopped.
        AppDatabase.getInstance().otherDao().getNeedUploadPicCount().subscribe(new DatabaseCallback<Integer>() {
            @Override
            public void onSuccess(Integer model) {
                if (model > 0) {
                    sendLocalBroadcast(new Intent("com.telvolia.promotor.intent.UpLoadInfo"));
                } else {
                    stopService(new Intent(MainTabActivity.this, UpLoadServices.class));
                }
            }
        });
    }

    private void initAdv() {
        // With no banner configuration, the pager is left without an adapter.
        if (vm.getRotateAdv() == null) return;
        // The configured timespan is used as the delay between slides.
        int sleep = vm.getRotateAdv().getTimespan();
        // Image URLs are collected in item order, so slide i shows item i.
        String[] urls = new String[vm.getRotateAdv().getItems().size()];
        for(int i = 0; i < vm.getRotateAdv().getItems().size(); i++){
            urls[i] =vm.getRotateAdv().getItems().get(i).getImageURL();
        }
        CommonAdapter adapter = new CommonAdapter(this, urls, binding.rpv);
        binding.rpv.setPlayDelay(sleep);
        binding.rpv.setAnimationDurtion(500);
        binding.rpv.setAdapter(adapter);
        // The dot indicator uses opaque white for the current slide and gray for the others.
        binding.rpv.setHintView(new ColorPointHintView(getActivity(), 0xFFFFFFFF, Color.GRAY));
    }

    @Override
    protected void onResume() {
        super.onResume();
        //巡店任务提交完毕回退刷新
        if (util.getBooleanValue("InspectResultSubmitRefresh", false) ||
                util.getBooleanValue("attendanceAddRefresh", false)) {
            util.remove("InspectResultSubmitRefresh");
            util.remove("attendanceAddRefresh");
            vm.GetInspectTaskScheduleByPromotor();
        }
    }

    private void addObserver() {
        //显示隐藏Loading
        vm.getShowDialog().observe(this, aBoolean -> showLoading(aBoolean));

        //任务
        vm.getInspectTaskScheduleList().observe(this, inspectTaskSchedules -> {
            // Shows the first-run guide once, before the schedule itself is checked.
            if (tag==1 && TextUtils.isEmpty(vm.getUserInfo().getValue().getHeadImg())){
                goGuide();
                tag=2;
                util.setIntValue("isFristTagNum",2);
            }

            // An empty list returns early, so the RecyclerView keeps its previous adapter and
            // items.
            if (inspectTaskSchedules.size() < 1) return;
            // If the first item's onTime contains today's date string, that item becomes today's
            // task and is removed from the list. For example, with three items where the first is
            // today's, the list then shows the other two. The removal changes the list object held
            // by the LiveData.
            if (inspectTaskSchedules.get(0).getOnTime().contains(DateUtil.getCurDateStr(DateUtil.FORMAT_YMD))) {
                vm.getInspectTaskSchedule().setValue(inspectTaskSchedules.get(0));
                inspectTaskSchedules.remove(0);
            }
            // A new adapter is built on every emission. Tapping an item opens
            // InspectTaskClientActivity with that item, unless a guide overlay is showing.
            adapter = new InspectTaskScheduleAdapter(this, R.layout.item_main_inspect_task_schedule, inspectTaskSchedules, new UniversalInterface<Void, InspectTaskSchedule>() {
                @Override
                public Void todo(InspectTaskSchedule inspectTaskSchedule) {
                    if (checkCanClick()){
                        Intent intent = new Intent(getActivity(), InspectTaskClientActivity.class);
                        intent.putExtra("InspectTaskSchedule",inspectTaskSchedule);
                        startActivity(intent);
                    }
                    return null;
                }
            });
            binding.rvSchedule.setLayoutManager(new LinearLayoutManager(this));
            binding.rvSchedule.setAdapter(adapter);
        });

        //版本更新
        vm.getAppVersion().observe(this, new Observer<AppVersion>() {
            @Override
            public void onChanged(AppVersion appVersion) {
                // A null version means no update. The dialog's callback does nothing.
                if (appVersion != null) {
                    AppUpdateDialog dialog = new AppUpdateDialog(MainTabActivity.this, appVersion, new UniversalInterface<Void, Void>() {
                        @Override
                        public Void todo(Void aVoid) {
                            return null;
                        }
                    });
                    dialog.show();
                }
            }
        });

        //上传成功更换状态值
        vm.getUploadPic().observe(this, aBoolean ->{
            // A failed upload clears the head-image GUID set in onActivityResult. The drawer is
            // then closed and the user info is saved under "ui" whatever the outcome.
            if (!aBoolean){
                vm.getUserInfo().getValue().setHeadImg("");
            }
            binding.mainDrawerLayout.closeDrawer(Gravity.END);
            util.setObjectValue("ui",vm.getUserInfo().getValue());
        });
    }

    private void checkPackageInfo() {
        // Scans installed apps. The uninstall prompt appears only when both the label and the
        // package name match the given values.
        List<PackageInfo> appList = UninstallTools.getAllAppNames(this);
        for (PackageInfo packageInfo : appList) {
            if (packageInfo.applicationInfo.loadLabel(getPackageManager()).toString().equals("行销（临促）")) {
                if (packageInfo.packageName.equals("com.telvolia.promotor")) {
                    MessageTools.ShowmessageDialog(this, "当前检测到该应用的旧版本：行销（临促），现已不使用，请卸载？", new Runnable() {
                        @Override
                        public void run() {
                            UninstallTools.uninstallApp(MainTabActivity.this, "com.telvolia.promotor");
                        }
                    });
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 0 returns before any handling, and super.onActivityResult is not called in
        // that case.
        if (resultCode == 0) return;
        if (requestCode == REQ_FACE_REGISTER) {
            // Result code 2 carries the captured face path; code 1 means the user cancelled.
            if (resultCode == 2) {
                boolean quality = data.getBooleanExtra("quality", false);
                String facePath = data.getStringExtra("face_path");
                Picture picture = new Picture();
                picture.setFilePath(facePath);
                picture.setGuid(UUID.randomUUID().toString());
                // The file name is the text after the last '/': "/x/face/a.jpg" gives "a.jpg". A
                // path with no slash gives lastIndexOf -1, so the whole string is used.
                picture.setFillName(facePath.substring(facePath.lastIndexOf("/") + 1));
                picture.setRemark("首页人脸注册");
                // The head image is set to the picture GUID before the upload, so the labels below
                // already show it as captured; the upload observer reverts it if the upload fails.
                vm.getUserInfo().getValue().setHeadImg(picture.getGuid());
                vm.UploadFaceRegisterPicture(picture);

                binding.tvCjTxt.setText(!TextUtils.isEmpty(vm.getUserInfo().getValue().getHeadImg())?"已采集":"未采集");
                binding.tvCjTxtGo.setText(!TextUtils.isEmpty(vm.getUserInfo().getValue().getHeadImg())?"重新采集":"去采集");

                binding.tvCjTxt1.setText(TextUtils.isEmpty(vm.getUserInfo().getValue().getHeadImg())?"未采集":"已采集");
                binding.tvCjTxtGo1.setText(TextUtils.isEmpty(vm.getUserInfo().getValue().getHeadImg())?"去采集":"重新采集");
                Log.e("xmy", "Face register result : " + quality + " facePath: " + facePath);
            } else if (resultCode == 1) {
                Log.e("xmy", "Face register: user cancel");
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back first closes any guide overlay. Only when none is showing does it remove "AL" and
        // ask whether to exit.
        if (binding.rlGuide1.getVisibility() == View.VISIBLE || binding.rlGuide2.getVisibility() == View.VISIBLE) {
            binding.rlGuide1.setVisibility(View.GONE);
            binding.rlGuide2.setVisibility(View.GONE);
        } else {
            util.remove("AL");
            MessageTools.ShowFinishMessage(this, "请确认是否退出应用？");
        }
    }

    final boolean checkCanClick() {
        return binding.rlGuide1.getVisibility() != View.VISIBLE && binding.rlGuide2.getVisibility() != View.VISIBLE;
    }

    private void goGuide() {
        binding.NtScrollView.scrollTo(0,0);
        // Toggles guide step 1 and always hides step 2. Scrolling to the top first keeps the
        // overlay in line with the content.
        binding.rlGuide1.setVisibility(binding.rlGuide1.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        binding.rlGuide2.setVisibility(View.GONE);
    }

    private void sendLocalBroadcast(Intent intent) {
        // The application context is used, so the broadcast does not depend on this activity
        // instance.
        LocalBroadcastManager.getInstance(MCApplication.getContext()).sendBroadcast(intent);
    }

    /**
     * Handlers bound in the layout as "click". Most return early through checkCanClick while a
     * guide overlay is visible.
     */
    public class ClickEvent {
        public void toAttendanceList() {
            if (!checkCanClick()) return;
            Intent intent = new Intent(MainTabActivity.this, AttendanceListActivity.class);
            startActivity(intent);
        }

        public void toInspectTask() {
            if (!checkCanClick()) return;
            Intent intent = new Intent(MainTabActivity.this, InspectTaskClientActivity.class);
            // Passes today's task chosen by the schedule observer, which may be null. The user
            // info LiveData is then set to null before the activity starts.
            intent.putExtra("InspectTaskSchedule", (Serializable) vm.getInspectTaskSchedule().getValue());
            vm.getUserInfo().setValue(null);
            startActivity(intent);
        }

        //上传进度查看
        public void toUploadprogress(){
            // personCenter toggles the drawer only when no guide is showing, but the upload
            // progress screen opens in either case.
            personCenter();
            openActivity(UploadProgressActivity.class);
        }

        public void onRefresh() {
            if (!checkCanClick()) return;
            vm.GetInspectTaskScheduleByPromotor();
        }

        public void toInspectTaskList() {
            if (!checkCanClick()) return;
            openActivity(InspectTaskListActivity.class);
        }

        public void onback() {
            onBackPressed();
        }

        public void personCenter() {
            if (!checkCanClick()) return;
            if (binding.mainDrawerLayout.isDrawerOpen(Gravity.END)) {
                binding.mainDrawerLayout.closeDrawer(Gravity.END);
            } else {
                binding.mainDrawerLayout.openDrawer(Gravity.END);
            }
        }

        public void onCheckUpdate() {
            vm.CheckUpdate();
        }

        public void onFaceRegister1() {
            if (!checkCanClick()) return;
            Intent intent = new Intent(MainTabActivity.this, FaceRegisterActivity.class);
            // This variant respects the guide check; onFaceRegister below skips it, so it still
            // works while a guide is visible.
            startActivityForResult(intent, REQ_FACE_REGISTER);
        }

        public void onFaceRegister() {
            Intent intent = new Intent(MainTabActivity.this, FaceRegisterActivity.class);
            startActivityForResult(intent, REQ_FACE_REGISTER);
        }

        //第一步
        public void onCheckGuideNext1() {
            binding.rlGuide1.setVisibility(View.GONE);
            // Guide step 2 is shown only when today's task exists.
            if (vm.getInspectTaskSchedule().getValue() != null){
                binding.rlGuide2.setVisibility(View.VISIBLE);
            }else {
                binding.rlGuide2.setVisibility(View.GONE);
            }
        }

        //第二步
        public void onCheckGuideNext2() {
            // Finishing step 2 hides both overlays, which makes checkCanClick allow taps again.
            binding.rlGuide1.setVisibility(View.GONE);
            binding.rlGuide2.setVisibility(View.GONE);
        }

        //引导界面调用
        public void onCheckGuide() {
            if (!checkCanClick()) return;
            goGuide();
        }
    }
}
