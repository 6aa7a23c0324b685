/*
 * Lets the user choose which server the app talks to, then tests that choice step by step.
 * Choosing a list entry sets the static base address at once and saves it, except for the
 * user-edited third entry, which is saved only after a test reaches login. Submit starts a log in
 * the shared stringBuilder, resolves the entered host off the main thread, then requests version
 * info. Each observed result appends a line, republishes the log and, on success, triggers the
 * next request: version, then key, then login.
 */
package com.telvolia.promotor.ui.activity;

import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.telvolia.mcsappframework.dialog.DropDownDialog;
import com.telvolia.mcsappframework.executor.MCSExecutorService;
import com.telvolia.mcsappframework.executor.MCSRunnable;
import com.telvolia.mcsappframework.utils.Tools;
import com.telvolia.promotor.R;
import com.telvolia.promotor.common.APIWEBSERVICE;
import com.telvolia.promotor.databinding.ActivityNetWorkSwitchSetBinding;
import com.telvolia.promotor.model.DicDataItem;
import com.telvolia.promotor.ui.common.BaseActivity;
import com.telvolia.promotor.vm.NetWorkSwitchSetVM;

import java.util.List;

public class NetWorkSwitchSetActivity extends BaseActivity {

    private ActivityNetWorkSwitchSetBinding binding;
    private NetWorkSwitchSetVM vm;

    @Override
    protected void setDataBindingContentView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_net_work_switch_set);
        vm = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(NetWorkSwitchSetVM.class);
        binding.setVm(vm);
        binding.setClick(new ClickEvent());
        binding.setLifecycleOwner(this);
    }

    public class ClickEvent {

        public void SelectNetWork() {
            // Items are labelled by their Name field. Picking one clears the old test output and
            // sets the selection, which the selection observer in addObserver then applies.
            new DropDownDialog<DicDataItem>(getActivity(), R.color.theme, "请选择网络", "Name", vm.getNetWorks().getValue(),
                    new DropDownDialog.SelectedListener() {
                        @Override
                        public void setSelect(int position) {
                            vm.getNetWorkResult().set("");
                            vm.getSelectNetWork().setValue(vm.getNetWorks().getValue().get(position));
                        }
                    }).show();
        }

        public void Submit() {
            // Each press gets a new builder. The background task keeps its own reference (log), so
            // a later press, which replaces the field, makes this task's completion drop its
            // result.
            stringBuilder = new StringBuilder();
            stringBuilder.append("当前网络：").append(Tools.getNetType(getApplication().getApplicationContext())).append("\n");
            stringBuilder.append("本机IP：").append(Tools.getLocalIpAddress()).append("\n");
            stringBuilder.append("DNS解析中...").append("\n");
            final StringBuilder log = stringBuilder;
            MCSExecutorService.getInstance().execute(new MCSRunnable() {
                private String ip;

                @Override
                protected void doBackground() {
                    // The lookup runs off the main thread. Its line is added on the main thread
                    // in completeOnMain.
                    ip = Tools.GetInetAddress(vm.getNetWorkStr());
                }

                @Override
                protected void completeOnMain() {
                    // If Submit was pressed again before this lookup finished, stringBuilder now
                    // points at the newer log, so this stale result is discarded instead of being
                    // mixed into it.
                    if (log != stringBuilder) {
                        return;
                    }
                    stringBuilder.append("请求地址对应的IP为：").append(ip).append("\n");
                    vm.getNetWorkResult().set(stringBuilder.toString().trim());
                    // Only ID 3, the entry whose address the user types, needs the text field
                    // parsed. Other entries already set REMOTE_MCSWSIAPI when they were selected.
                    if (vm.getSelectNetWork().getValue().getID() != 3) {
                        vm.GetLastVersionInfo();
                        return;
                    }
                    String url = binding.edtNetWorkStr.getText().toString().trim().replace(" ", "");
                    if (!url.startsWith("https://")) {
                        showMsg("请将地址补充完整！");
                        return;
                    }
                    // Keeps everything up to and including the last slash, dropping the service
                    // file name that the selection observer appended. For example, an address
                    // ending in /svc/MCSWSIAPI.asmx keeps everything through /svc/.
                    APIWEBSERVICE.REMOTE_MCSWSIAPI = url.substring(0, url.lastIndexOf("/") + 1);
                    try {
                        vm.GetLastVersionInfo();
                    } catch (Exception e) {
                        e.printStackTrace();
                        showMsg("请检查请求地址是否正确！");
                    }
                }
            });
        }
    }

    /**
     * Log of the current test run: Submit replaces it and the three result observers append to it.
     * It stays null until the first Submit, so results that arrive before then are ignored.
     */
    StringBuilder stringBuilder;

    @Override
    protected void init() {
        binding.navigation.txtTitle.setText("网络设置");
        binding.navigation.navBack.setOnClickListener((v) -> onBackPressed());
        addObserver();
    }

    private void addObserver() {
        vm.getNetWorks().observe(this, new Observer<List<DicDataItem>>() {
            @Override
            public void onChanged(List<DicDataItem> list) {
                // The address saved under "Remote" decides the initial selection. With none saved,
                // the first entry is used.
                String url = util.getStringValue("Remote");
                if (TextUtils.isEmpty(url)) {
                    vm.getSelectNetWork().setValue(list.get(0));
                    return;
                }
                // For the two known addresses, selects the entry whose Name appears in the URL. If
                // no entry matches, nothing is selected. Any other saved address maps to the third
                // entry, which then holds that address, so the list needs at least three items.
                if ("https://primary.example/pbmif/".equals(url) || "https://secondary.example/pbmif/".equals(url)) {
                    for (DicDataItem dicDataItem : list) {
                        if (url.contains(dicDataItem.getName())) {
                            vm.getSelectNetWork().setValue(dicDataItem);
                            return;
                        }
                    }
                } else {
                    // Writes the saved address into that list item itself, so the selection
                    // observer shows and applies it.
                    list.get(2).setValue(url);
                    vm.getSelectNetWork().setValue(list.get(2));
                }
            }
        });
        vm.getSelectNetWork().observe(this, new Observer<DicDataItem>() {
            @Override
            public void onChanged(DicDataItem dicDataItem) {
                // The text field shows the base address followed by MCSWSIAPI.asmx, and Submit
                // later strips that suffix again.
                APIWEBSERVICE.REMOTE_MCSWSIAPI = dicDataItem.getValue();
                binding.edtNetWorkStr.setText(dicDataItem.getValue() + "MCSWSIAPI.asmx");
                // Fixed entries are remembered immediately. For ID 3 the user is asked to complete
                // the address first, and the address is saved only from the login observer.
                if (dicDataItem.getID() != 3) {
                    util.setStringValue("Remote", APIWEBSERVICE.REMOTE_MCSWSIAPI);
                } else {
                    showMsg("请先将地址补充完整，再请求测试！");
                }
                //记录已切换过网络
                util.setBooleanValue("Re", true);
            }
        });
        vm.getAppVersionStr().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (stringBuilder != null) {
                    stringBuilder.append("版本信息：").append(s).append("\n");
                    vm.getNetWorkResult().set(stringBuilder.toString().trim());
                    // Only the exact text "获取成功" moves the chain on to the next request. Any other
                    // result just ends up in the log.
                    if ("获取成功".equals(s)) {
                        stringBuilder.append("获取秘钥中...").append("\n");
                        vm.ApplyAESEncryptKey();
                    }
                }
            }
        });
        vm.getDoApplyAESStr().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (stringBuilder != null) {
                    stringBuilder.append("秘钥信息：").append(s).append("\n");
                    vm.getNetWorkResult().set(stringBuilder.toString().trim());
                    if ("获取成功".equals(s)) {
                        stringBuilder.append("登录中...").append("\n");
                        vm.Login();
                    }
                }
            }
        });
        vm.getDoLoginStr().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (stringBuilder != null) {
                    stringBuilder.append("登录信息：").append(s);
                    vm.getNetWorkResult().set(stringBuilder.toString().trim());
                    // Once any login result arrives, a custom address that got this far is saved
                    // as "Remote", so the next launch reselects it through the third entry.
                    if (vm.getSelectNetWork().getValue().getID() == 3) {
                        util.setStringValue("Remote",APIWEBSERVICE.REMOTE_MCSWSIAPI);
                    }
                }
            }
        });
    }
}
