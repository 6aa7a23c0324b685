/*
 * Shows how many photos still wait for upload and lists the pictures stored with status 9, letting
 * the user delete them or reset them for another upload. init fills the count and the list from
 * the local database, then binds to the upload service, whose string callback refreshes the count,
 * the list and the progress bar. Retry resets status 9 to 0 off the main thread and starts the
 * service. Delete removes those pictures off the main thread and clears the list. The binding is
 * released in onDestroy.
 */
package com.telvolia.promotor.ui.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.telvolia.mcsappframework.dialog.CustomMessageDialog;
import com.telvolia.mcsappframework.executor.MCSExecutorService;
import com.telvolia.mcsappframework.utils.MessageTools;
import com.telvolia.mcsappframework.utils.Tools;
import com.telvolia.mcsappframework.utils.UniversalInterface;
import com.telvolia.promotor.R;
import com.telvolia.promotor.adapter.UploadProgressAdapter;
import com.telvolia.promotor.common.PictureUtils;
import com.telvolia.promotor.databinding.ActivityUploadProgressBinding;
import com.telvolia.promotor.model.Picture;
import com.telvolia.promotor.model.UploadProgress;
import com.telvolia.promotor.repository.UploadManager;
import com.telvolia.promotor.room.AppDatabase;
import com.telvolia.promotor.service.UpLoadServices;
import com.telvolia.promotor.ui.common.BaseActivity;
import com.telvolia.promotor.vm.MyViewModel;

import java.util.ArrayList;
import java.util.List;

public class UploadProgressActivity extends BaseActivity {

    private ActivityUploadProgressBinding binding;
    private MyViewModel vm;
    private UploadProgressAdapter adapter;
    /**
     * Owned by the activity and handed to the adapter. setFailList clears and refills this same
     * list, so the adapter sees the changes after notifyDataSetChanged.
     */
    private List<UploadProgress> uploadProgresses = new ArrayList<>();
    private UpLoadServices services;
    private ServiceConnection conn;
    private UploadManager presenter;

    @Override
    protected void setDataBindingContentView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_upload_progress);
        vm = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(MyViewModel.class);
        binding.setClick(new ClickEvent());
        binding.setLifecycleOwner(this);
    }

    @Override
    protected void init() {
        binding.navigation.txtTitle.setText("上传进度");
        binding.navigation.navBack.setOnClickListener((v) -> onBackPressed());
        addObserver();
        setNonupload();
        // The adapter must exist before setFailList runs, because setFailList ends with
        // adapter.notifyDataSetChanged. The callback lets the adapter ask for a redraw of the
        // whole list.
        adapter = new UploadProgressAdapter(this, uploadProgresses, new UniversalInterface<Void, Void>() {
            @Override
            public Void todo(Void aVoid) {
                adapter.notifyDataSetChanged();
                return null;
            }
        });
        binding.pslvList.setAdapter(adapter);
        setFailList();
        initConn();
        // Without BIND_AUTO_CREATE this binding does not create the service. onServiceConnected
        // runs only once the service has been started, for example by retryUpload, and only then
        // is the callback below installed.
        bindService(new Intent(this, UpLoadServices.class), conn, BIND_ADJUST_WITH_ACTIVITY);
    }

    private void addObserver() {
        vm.getShowDialog().observe(this, (b) -> showLoading(b));
    }

    private void initConn() {
        conn = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                UpLoadServices.LocalBinder binder = (UpLoadServices.LocalBinder) service;
                //获取到的service就是UpLoadServices
                services = binder.getService();
                // Kept so that "success" events can read how many pictures remain in the
                // presenter's list.
                presenter = services.getPresenter();
                services.setCallBack((s) -> {
                    // Known status strings update the screen. Any other string is only shown as a
                    // message.
                    switch (s) {
                        case "failure":
                            setFailList();
                            break;
                        case "success":
                            setProgressText(presenter.getPicsList().size());
                            break;
                        case "开始上传":
                            binding.pbProgress.setVisibility(View.VISIBLE);
                            showMsg(s);
                            break;
                        case "上传完毕":
                            if (binding.tvNonUpload != null) {
                                binding.tvNonUpload.setText("待传照片\t" + 0 + "条");
                                setFailList();
                                binding.pbProgress.setVisibility(View.GONE);
                            }
                            showMsg(s);
                            break;
                        case "网络连接失败":
                            // After either network error, the count is reread from the database
                            // instead of being taken from the service's list.
                            setNonupload();
                            binding.pbProgress.setVisibility(View.GONE);
                            showMsg(s);
                            break;
                        case "网络连接超时":
                            setNonupload();
                            binding.pbProgress.setVisibility(View.GONE);
                            showMsg(s);
                            break;
                        default:
                            showMsg(s);
                            break;
                    }
                    return null;
                });
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                services = null;
            }
        };
    }

    private void setNonupload() {
        // Runs the count query synchronously on the calling thread, which is the main thread from
        // init and from the service callback.
        int i = AppDatabase.getInstance().pictureDao().getNeedUploadPicCount();
        setProgressText(i);

    }

    private void retryUpload() {
        Intent intent = new Intent(this, UpLoadServices.class);
        // From API 26 startForegroundService is used, which requires the service to call
        // startForeground soon after it starts. Older versions use startService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }
    }

    private void setProgressText(int i) {
        if (binding.tvNonUpload == null) return;
        // A count of zero or less shows 0 and hides the progress bar. A positive count leaves the
        // bar as it was.
        if (i > 0) {
            binding.tvNonUpload.setText("待传照片\t" + i + "条");
        } else {
            binding.tvNonUpload.setText("待传照片\t" + 0 + "条");
            binding.pbProgress.setVisibility(View.GONE);
        }
    }

    private void setFailList() {
        uploadProgresses.clear();
        // Rebuilds the list from the status-9 pictures on the calling thread. Relate types 115, 1,
        // 3, 4 and 210 get a label, and any other type leaves the text unset. The delete button is
        // shown only while at least one entry exists.
        List<Picture> nonuplodePic = AppDatabase.getInstance().pictureDao().find(9);
        for (Picture picture : nonuplodePic) {
            UploadProgress uploadProgress = new UploadProgress();
            uploadProgress.setGUID(picture.getGuid());
            switch (picture.getRelateType()) {
                case 115:
                    uploadProgress.setText("考勤照片");
                    break;
                case 1:
                    uploadProgress.setText("门店照片");
                    break;
                case 3:
                    uploadProgress.setText("门店定位照片");
                    break;
                case 4:
                    uploadProgress.setText("拜访照片");
                    break;
                case 210:
                    uploadProgress.setText("AI识别检查照片");
                    break;
            }
            uploadProgress.setFilepath(picture.getFilePath());
            uploadProgress.setUperror(picture.getUpError());
            uploadProgresses.add(uploadProgress);
        }
        adapter.notifyDataSetChanged();
        if (uploadProgresses.size() > 0) {
            binding.btDelete.setVisibility(View.VISIBLE);
        } else {
            binding.btDelete.setVisibility(View.GONE);
        }
    }

    public class ClickEvent {

        public void delete() {
            // After confirmation, the pictures are reloaded and deleted on the executor. Clearing
            // the list and hiding the button are posted back with runOnUiThread, because views
            // must be changed on the main thread.
            MessageTools.ShowmessageDialog(getActivity(), "确认删除", new CustomMessageDialog.SureClickListener() {
                @Override
                public void onClick() {
                    MCSExecutorService.getInstance().execute(new Runnable() {
                        @Override
                        public void run() {
                            List<Picture> nonuplodePic = AppDatabase.getInstance().pictureDao().find(9);
                            PictureUtils.deletePicture(nonuplodePic);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    uploadProgresses.clear();
                                    adapter.notifyDataSetChanged();
                                    binding.btDelete.setVisibility(View.GONE);
                                }
                            });
                        }
                    });
                }
            });
        }

        public void retry() {
            // Without a connection nothing is reset, so the status-9 pictures stay listed.
            if (!Tools.isConnected(UploadProgressActivity.this)) {
                showMsg("网络连接失败！请检查网络");
                return;
            }
            MCSExecutorService.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    // 将状态为9的照片重置为0，重新上传
                    AppDatabase.getInstance().pictureDao().update(9, 0);
                    // This is posted only after the status update has finished, so setNonupload
                    // counts the reset pictures. The list itself is not rebuilt here; only the
                    // delete button is hidden.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            binding.btDelete.setVisibility(View.GONE);
                            setNonupload();
                            retryUpload();
                        }
                    });
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // The binding is registered in init whether or not the service is running, so it is
        // always released here.
        if (conn != null) {
            unbindService(conn);
        }
        super.onDestroy();
    }
}
