/*
 * Runs the attendance check-in screen for an inspection task. It shows the selected client on a
 * map and collects one face-check photo plus up to six scene photos. Each ClickEvent action first
 * checks that a location fix exists and that the client, when its coordinates are non-zero, lies
 * within 500 metres. init puts the intent's InspectTaskSchedule into the view model, and the
 * observers in addobserver then drive submission. A saved record id starts the face-photo upload,
 * which leads into the scene-photo uploads. Either online completion or a local-database fallback
 * ends in addComplate, which hands the updated attendance back to the caller.
 */
package com.telvolia.promotor.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanleria.promotionchecksdk.activity.CheckActivity;
import com.lanleria.promotionchecksdk.activity.FaceRegisterActivity;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.google.android.activity.TakePhotoActivity;
import com.google.android.entity.CameraParam;
import com.google.gson.Gson;
import com.telvolia.mcsappframework.dialog.CustomMessageDialog;
import com.telvolia.mcsappframework.executor.MCSExecutorService;
import com.telvolia.mcsappframework.executor.MCSRunnable;
import com.telvolia.mcsappframework.utils.DateUtil;
import com.telvolia.mcsappframework.utils.MessageTools;
import com.telvolia.mcsappframework.utils.Tools;
import com.telvolia.promotor.MCApplication;
import com.telvolia.promotor.R;
import com.telvolia.promotor.adapter.ImageAdapter;
import com.telvolia.promotor.common.PictureUtils;
import com.telvolia.promotor.databinding.ActivityInspectAttendanceAddBinding;
import com.telvolia.promotor.model.Attendance;
import com.telvolia.promotor.model.InspectTaskSchedule;
import com.telvolia.promotor.model.Picture;
import com.telvolia.promotor.model.PromotionResult;
import com.telvolia.promotor.model.TaskClientDetail;
import com.telvolia.promotor.room.AppDatabase;
import com.telvolia.promotor.ui.common.BaseActivity;
import com.telvolia.promotor.vm.InspectAttendanceADDVM;

import java.util.Calendar;
import java.util.UUID;

public class InspectAttendanceADDActivity extends BaseActivity {
    InspectAttendanceADDVM vm;
    private ActivityInspectAttendanceAddBinding binding;
    private ImageAdapter imageAdapter;
    /**
     * Serves as the request code for TakePhotoActivity and also as the result code set in
     * addComplate, so the caller receives 3 when check-in completes.
     */
    private static final int REQUEST_TAKEPHOTO = 3;

    /**
     * Creates the binding and view model that onCreate, init and the click handlers all read.
     * Building the view model through ViewModelProvider with this activity keeps it across
     * configuration changes.
     */
    @Override
    protected void setDataBindingContentView() {
        /**
         * .SOFT_INPUT_ADJUST_PAN — 软键盘弹出时平移窗口内容，使当前输入框保持可见。
         * */
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_inspect_attendance_add);
        vm = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(InspectAttendanceADDVM.class);
        binding.setVm(vm);
        binding.setClick(new ClickEvent());
        binding.setLifecycleOwner(this);
    }

    /**
     * Handlers bound to the layout through setClick. Each one first calls checkDistance and stops
     * when that returns true.
     */
    public class ClickEvent {
        /**
         * Validates in a fixed order before saving: location, then a face-check result, then at
         * least one scene photo, then not a recapture, then all check items passed. Only after
         * that does the clock-out label add its confirmation prompts.
         */
        public void onInspectAttendanceADDJson() {
            if (checkDistance()) return;
            if (vm.getPromotionResult().getValue() == null) {
                showMsg("请拍摄考勤照片！");
                return;
            }
            if (vm.getAttendancePicList().getValue() == null || vm.getAttendancePicList().getValue().size() < 1) {
                showMsg("请最少拍摄一张场景照片！");
                return;
            }
            // A recapture (is_recap 1) blocks submission with the recapture message.
            if (vm.getPromotionResult().getValue().getIs_recap() == 1) {
                MessageTools.ShowmessageDialog(InspectAttendanceADDActivity.this, "考勤照片为翻拍！");
                return;
            }
            // isReMai only chooses the message text: two check items for that schedule type, four
            // otherwise.
            if (!vm.getPromotionResult().getValue().isPass()) {
                MessageTools.ShowmessageDialog(InspectAttendanceADDActivity.this, vm.getInspectTaskSchedule().getValue().isReMai() ? "二个检查项必须全部通过！" : "四个检查项必须全部通过！");
                return;
            }
            // The button label selects clock-out handling. Any other label falls through to the
            // direct submit at the end.
            if ("下班签退".equals(binding.tvAdd.getText().toString())) {
                // For isMINI schedules, one unsigned client is enough to show a warning whose
                // confirm button submits. Returning here means the early-hour check below is
                // skipped in that case.
                if (vm.getInspectTaskSchedule().getValue().isMINI()) {
                    boolean hasUnsignedClient = false;
                    for (TaskClientDetail detail : vm.getInspectTaskSchedule().getValue().getClients()) {
                        if (!detail.isSignClient()) {
                            hasUnsignedClient = true;
                            break;
                        }
                    }
                    /**有场地未签到转弹窗提示*/
                    if (hasUnsignedClient) {
                        MessageTools.ShowmessageDialog(getActivity(), "提示", "有场地未签到,是否确认下班，确认下班后则不能再签到!", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                vm.InspectAttendanceADDJson();
                            }
                        });
                        return;
                    }
                }
               // Reads characters 11 to 13 of offTime as the hour, which fits a yyyy-MM-dd
               // HH:mm:ss layout, and subtracts the current hour. With an off hour of 18 at 16:xx
               // the difference is 2 > 1, so confirmation is asked; at 17:xx the difference is 1
               // and the code submits directly.
               if (binding.tvAdd.getText().equals("下班签退") && Integer.parseInt(vm.getInspectTaskSchedule().getValue().getOffTime().substring(11, 13)) - DateUtil.getHour(Calendar.getInstance().getTime()) > 1) {
                    MessageTools.ShowmessageDialog(InspectAttendanceADDActivity.this, "未到下班时间，请确认是否下班？", new CustomMessageDialog.SureClickListener() {
                        @Override
                        public void onClick() {
                            vm.InspectAttendanceADDJson();
                        }
                    });
                    return;
                }
            }
            // Reached when no prompt was needed. Saving then continues through the attendanceADDID
            // observer.
            vm.InspectAttendanceADDJson();
        }


        /**
         * Opens the camera with a watermark of capture time, current address (暂无 without a fix)
         * and user name. The file path returns in onActivityResult under REQUEST_TAKEPHOTO.
         */
        public void toTakePhotoActivity() {
            if (checkDistance()) return;
            Intent intent = new Intent(InspectAttendanceADDActivity.this, TakePhotoActivity.class);
            CameraParam cameraParam = new CameraParam(CameraParam.Quantity.Low);
            cameraParam.setWatermark("拍摄时间：" + DateUtil.getCurDateStr(DateUtil.FORMAT_YMDHMS) + "\n拍摄地址：" + (vm.getLocation().getValue() == null ? "暂无" : vm.getLocation().getValue().getAddress()) + "\n员工编码：" + vm.getUserInfo().getUserName());
            intent.putExtra("CameraParam", cameraParam);
            startActivityForResult(intent, REQUEST_TAKEPHOTO);
        }

        /**
         * Starts the face and scene check only when a registered head image and a location fix
         * exist. It passes the head image URL, the product id and the target position as
         * longitude,latitude. The result is parsed in onActivityResult under REQ_CHECK.
         */
        public void onREQCheck() {
            if (checkDistance()) return;
            if (TextUtils.isEmpty(vm.getUserInfo().getHeadImg())) {
                showMsg("请先进行人脸注册");
                return;
            }
            if (vm.getLocation().getValue() == null) {
                MessageTools.ShowmessageDialog(InspectAttendanceADDActivity.this, "请检查当前定位是否成功!");
                return;
            }
            Intent intent = new Intent(InspectAttendanceADDActivity.this, CheckActivity.class);
            // Only task classify 100310 adds scene_type 3; other tasks leave the extra unset.
            if (vm.getInspectTaskSchedule().getValue().getTaskClassify() == 100310) {
                intent.putExtra("scene_type", 3);
            }
            intent.putExtra("sku_id", String.valueOf(vm.getInspectTaskSchedule().getValue().getProduct()));
            intent.putExtra("face_url", MCApplication.DownLoadUrl + vm.getUserInfo().getHeadImg());
            intent.putExtra("project_id", 92);
            intent.putExtra("client_id", 3);
            intent.putExtra("secret", "YOUR_CHECK_SDK_SECRET");
            intent.putExtra("targetPosition", vm.getLocation().getValue().getLongitude() + "," + vm.getLocation().getValue().getLatitude());
            startActivityForResult(intent, REQ_CHECK);
        }
    }

    /**
     * Request codes for FaceRegisterActivity and CheckActivity. They must stay distinct from
     * REQUEST_TAKEPHOTO because onActivityResult switches on them.
     */
    private final int REQ_FACE_REGISTER = 1;
    private final int REQ_CHECK = 2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // binding and vm are read right after super.onCreate, so they must already exist by then.
        // The map view needs the saved state forwarded before getMap is used.
        super.onCreate(savedInstanceState);
        binding.map.onCreate(savedInstanceState);
        vm.initMap(binding.map.getMap());
        // Renders a marker layout holding the selected client's name into a bitmap and pins it at
        // the client's coordinates, centred by the 0.5 anchors.
        View m = View.inflate(InspectAttendanceADDActivity.this, R.layout.view_marker, null);
        ((TextView) m.findViewById(R.id.tv_name)).setText(vm.getInspectTaskSchedule().getValue().getSelectClient().getClientName());
        Bitmap bitmap = Tools.convertViewToBitmap(m);
        LatLng latLng = new LatLng(vm.getInspectTaskSchedule().getValue().getSelectClient().getLatitude(), vm.getInspectTaskSchedule().getValue().getSelectClient().getLongitude());
        binding.map.getMap().addMarker(new MarkerOptions().anchor(0.5f, 0.5f)
                .position(latLng)
                .title("")
                .draggable(true)
                .snippet("")
                .zIndex(1.0f)
                .icon(BitmapDescriptorFactory
                        .fromBitmap(bitmap))
                .visible(true));
    }

    @Override
    protected void init() {
        // The schedule must be present: onCreate, checkDistance, the click handlers and the
        // observers all dereference it without null checks.
        InspectTaskSchedule inspectTaskSchedule = (InspectTaskSchedule) getIntent().getSerializableExtra("InspectTaskSchedule");
        vm.getInspectTaskSchedule().setValue(inspectTaskSchedule);
        binding.navigation.txtTitle.setText("考勤打卡");
        binding.navigation.navBack.setOnClickListener(v -> close());
        // The adapter is given the view model's list itself. onActivityResult adds to that same
        // list and then calls notifyDataSetChanged.
        imageAdapter = new ImageAdapter(this, R.layout.item_image, vm.getAttendancePicList().getValue());
        imageAdapter.setonDeleteListener(position -> {
            // Six is the photo cap, the same limit onActivityResult uses to hide the camera
            // button.
            binding.ibtTakephoto.setVisibility(vm.getAttendancePicList().getValue().size() >= 6 ? View.GONE : View.VISIBLE);
            vm.getAttendancePicList().getValue().remove(position);
            return null;
        });
        binding.RVPhotoList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.RVPhotoList.setAdapter(imageAdapter);
        addobserver();
    }

    private void addobserver() {
        vm.getShowDialog().observe(this, b -> {
            showLoading(b);
        });
        // The two upload stages use non-cancelable loading dialogs with their own text, and false
        // from either one hides the loader.
        vm.getShowAIDialog().observe(this, b -> {
            if (b) {
                showLoading(" 考勤照片上传中。。。", false);
            } else {
                showLoading(false);
            }
        });
        vm.getShowAttendanceDialog().observe(this, b -> {
            if (b) {
                showLoading(" 场景照片上传中。。。", false);
            } else {
                showLoading(false);
            }
        });
        // For isReMai schedules the current attendance is first cleared. It is then set to the
        // last list entry only when that entry's end time contains the fixed marker string tested
        // here; otherwise it stays null. The result is published as inspectAttendance, which
        // addComplate later writes into.
        vm.getInspectTaskSchedule().observe(this, item -> {
            if (item != null) {
               if (item.isReMai()) {
                    item.getInspectAttendance().setAttendance(null);
                    if (item.getInspectAttendance().getAttendanceList() != null && item.getInspectAttendance().getAttendanceList().size() > 0) {
                        Attendance attendance = item.getInspectAttendance().getAttendanceList().get(item.getInspectAttendance().getAttendanceList().size() - 1);
                        if (attendance.getEndTime().contains("1900-01-01"))
                            item.getInspectAttendance().setAttendance(attendance);
                    }
                }
                vm.getInspectAttendance().setValue(item.getInspectAttendance());
            }
        });
        // Each fix first refreshes the selected client for isReMai schedules, so the distance uses
        // it. Above 500 metres the text turns red, or is replaced by a site-not-maintained note
        // when the client has a zero latitude or longitude. Otherwise the text turns green.
        vm.getLocation().observe(this, aMapLocation -> {
            if (aMapLocation != null) {
                if (vm.getInspectTaskSchedule().getValue().isReMai()) {
                    vm.setSelectClient(vm.getInspectTaskSchedule().getValue());
                }
                binding.tvDistance.setText("偏移值：" + vm.distance()[0] + "米");
                if (vm.distance()[0] > 500) {
                    if (vm.getInspectTaskSchedule().getValue().getSelectClient().getLatitude() == 0 || vm.getInspectTaskSchedule().getValue().getSelectClient().getLongitude() == 0) {
                        binding.tvDistance.setText("场地位置未维护，请联系上一级!");
                    } else {
                        binding.tvDistance.setTextColor(getResources().getColor(R.color.red));
                    }
                } else {
                    binding.tvDistance.setTextColor(getResources().getColor(R.color.green));
                }
            }
        });
        // First step of the submit chain: a positive saved id starts the face-photo upload, while
        // zero or less does nothing.
        vm.getAttendanceADDID().observe(this, id -> {
            if (id > 0) {
                vm.UploadAIPicture();
            }
        });
        // On success the local face photo is deleted and the scene uploads begin with an empty
        // guid. On failure both pictures are inserted into the local picture table on a background
        // thread, and the screen completes on the main thread with the offline message.
        vm.getAiPicIsUpload().observe(this, is -> {
            if (is) {
                PictureUtils.deletePicture(vm.getAiPic());
                vm.UploadAttendancePicture("");
            } else {
                MCSExecutorService.getInstance().execute(new MCSRunnable() {
                    @Override
                    protected void doBackground() {
                        AppDatabase.getInstance().pictureDao().insert(vm.getAiPic());
                        AppDatabase.getInstance().pictureDao().insert(vm.getUploadAttendancePicture());
                    }

                    @Override
                    protected void completeOnMain() {
                        showMsg("打卡成功,图片离线上传中。");
                        addComplate();
                    }
                });
            }
        });
        // An empty guid stores the current scene picture for offline upload and completes the
        // screen. A non-empty guid is passed back to UploadAttendancePicture to continue.
        vm.getAttendancePicUploadGuid().observe(this, uid -> {
            if (TextUtils.isEmpty(uid)) {
                MCSExecutorService.getInstance().execute(new MCSRunnable() {
                    @Override
                    protected void doBackground() {
                        AppDatabase.getInstance().pictureDao().insert(vm.getUploadAttendancePicture());
                    }

                    @Override
                    protected void completeOnMain() {
                        showMsg("打卡成功,图片离线上传中。");
                        addComplate();
                    }
                });
            } else {
                vm.UploadAttendancePicture(uid);
            }
        });
        // A failed face upload clears the head image guid set in onActivityResult, so onResume
        // prompts for registration again. The user info is stored in both cases.
        vm.getUploadFacePic().observe(this, is -> {
            if (!is) {
                vm.getUserInfo().setHeadImg("");
            }
            util.setObjectValue("ui", vm.getUserInfo());
        });
        // A true value completes the screen with a plain success message.
        vm.getIsComplate().observe(this, b -> {
            if (b) {
                showMsg("打卡成功");
                addComplate();
            }
        });
    }

    /**
     * Sets the refresh flag, broadcasts UpLoadInfo locally, and copies the saved id into the
     * current attendance, which must be non-null here. It then returns the attendance with result
     * code REQUEST_TAKEPHOTO and closes.
     */
    public void addComplate() {
        util.setBooleanValue("attendanceAddRefresh", true);
        sendLocalBroadcast(new Intent("com.telvolia.promotor.intent.UpLoadInfo"));
        Intent intent = new Intent();
        intent.putExtra("ID", vm.getAttendanceADDID().getValue());
        vm.getInspectAttendance().getValue().getAttendance().setID(vm.getAttendanceADDID().getValue());
        intent.putExtra("inspectAttendance", vm.getInspectAttendance().getValue());
        setResult(REQUEST_TAKEPHOTO, intent);
        close();
    }

    private void sendLocalBroadcast(Intent intent) {
        // Uses the application context, so the broadcast does not depend on this activity.
        LocalBroadcastManager.getInstance(MCApplication.getContext()).sendBroadcast(intent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.map.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from any child screen without a head image repeats
        // the prompt. Choosing 直接返回 closes the screen.
        if (TextUtils.isEmpty(vm.getUserInfo().getHeadImg())) {
            MessageTools.ShowmessageDialog(InspectAttendanceADDActivity.this, "当前需要先人脸注册！", "人脸注册", "直接返回", () -> {
                Intent intent = new Intent(InspectAttendanceADDActivity.this, FaceRegisterActivity.class);
                startActivityForResult(intent, REQ_FACE_REGISTER);
            }, () -> {
                InspectAttendanceADDActivity.this.close();
            });
        }
        if (binding.map != null) {
            binding.map.onResume();
        }
    }

    /**
     * Returns true when an action must stop: there is no fix, or the client has non-zero
     * coordinates and the rounded distance exceeds 500 metres. For example, 500.4 rounds to 500
     * and passes, while 500.6 rounds to 501 and is blocked. A zero latitude or longitude skips the
     * distance test.
     */
    public boolean checkDistance() {
        if (vm.getLocation().getValue() == null) {
            MessageTools.ShowmessageDialog(InspectAttendanceADDActivity.this, "请检查当前定位是否成功!");
            return true;
        } else if (vm.getInspectTaskSchedule().getValue().getSelectClient().getLatitude() != 0 && vm.getInspectTaskSchedule().getValue().getSelectClient().getLongitude() != 0 && Math.round(vm.distance()[0]) > 500) {
            MessageTools.ShowmessageDialog(InspectAttendanceADDActivity.this, "进店打卡偏移距离大于500米，不允许打卡，请检查!");
            return true;
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 0, which equals RESULT_CANCELED, ignores every request.
        if (resultCode == 0) return;
        switch (requestCode) {
            case REQUEST_TAKEPHOTO:
                String result = data.getExtras().getString("result");
                if (!TextUtils.isEmpty(result)) {
                    Picture picture = new Picture();
                    picture.setFilePath(result);
                    // Scene photos get relate type 115 and a random guid. The file name is the
                    // text after the last slash, so /a/b/x.jpg gives x.jpg.
                    picture.setRelateType(115);
                    picture.setGuid(UUID.randomUUID().toString());
                    picture.setFillName(result.substring(result.lastIndexOf("/") + 1));
                    vm.getAttendancePicList().getValue().add(picture);
                }
                // Hides the camera button once the list reaches six photos.
                if (vm.getAttendancePicList().getValue().size() >= 6) {
                    binding.ibtTakephoto.setVisibility(View.GONE);
                }
                imageAdapter.notifyDataSetChanged();
                break;
            case REQ_FACE_REGISTER:
                // Result code 2 carries the registered face path. The new guid becomes the user's
                // head image before the upload, and the uploadFacePic observer clears it again on
                // failure.
                if (resultCode == 2) {
                    data.getBooleanExtra("quality", false);
                    String facePath = data.getStringExtra("face_path");
                    if (TextUtils.isEmpty(facePath)) {
                        MessageTools.ShowmessageDialog(InspectAttendanceADDActivity.this, "人脸注册未关联到图片地址");
                        return;
                    }
                    Picture picture = new Picture();
                    picture.setFilePath(facePath);
                    picture.setGuid(UUID.randomUUID().toString());
                    picture.setFillName(facePath.substring(facePath.lastIndexOf("/") + 1));
                    picture.setRemark("打卡界面人脸注册");
                    vm.getUserInfo().setHeadImg(picture.getGuid());
                    vm.UploadFaceRegisterPicture(picture);
                } else {
                    // Result code 1 offers registration again; any other code does nothing.
                    if (resultCode == 1)
                        MessageTools.ShowmessageDialog(InspectAttendanceADDActivity.this, "当前需要先人脸注册！", "人脸注册", "直接返回", () -> {
                            Intent intent = new Intent(InspectAttendanceADDActivity.this, FaceRegisterActivity.class);
                            startActivityForResult(intent, REQ_FACE_REGISTER);
                        }, () -> {
                            InspectAttendanceADDActivity.this.close();
                        });
                }
                break;
            case REQ_CHECK:
                // Result code 1 carries the check JSON and photo path. The photo becomes the AI
                // picture with relate type 210, the JSON is parsed into the PromotionResult that
                // the submit checks read, and the photo is previewed. Code 2 shows the returned
                // error code and message.
                if (resultCode == 1) {
                    String faceCompareResult = data.getStringExtra("result");
                    String photoPath = data.getStringExtra("photo_path");
                    Picture picture = new Picture();
                    picture.setGuid(UUID.randomUUID().toString());
                    picture.setRelateType(210);
                    picture.setFilePath(photoPath);
                    picture.setFillName(photoPath.substring(photoPath.lastIndexOf("/") + 1));
                    vm.setAiPic(picture);
                    vm.getPromotionResult().setValue(new Gson().fromJson(faceCompareResult, PromotionResult.class));
                    binding.ivPic.setImageURI(Uri.parse(picture.getFilePath()));
                } else if (resultCode == 2) {
                    int code = data.getIntExtra("code", -1);
                    String msg = data.getStringExtra("msg");
                    MessageTools.ShowmessageDialog(InspectAttendanceADDActivity.this, "检测失败(" + code + ")：" + msg);
                }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onPause() {
        // The map view is paused before super.onPause, mirroring onResume where it resumes after
        // super.
        if (binding.map != null) {
            binding.map.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Releases the map view before the activity is torn down.
        if (binding.map != null) {
            binding.map.onDestroy();
        }
        super.onDestroy();
    }
}
