/*
 * Lets the user fill in an inspection template for a task and schedule passed in as Intent extras,
 * optionally starting from an earlier result. Setting the task triggers the template load, and the
 * template observer builds the item list, a pinned question header and, when the template has a
 * second-key mode, an overview list that switches which answer set is edited. Submitting saves the
 * result, uploads any added pictures, and returns the result only after every upload is confirmed.
 */
package com.telvolia.promotor.ui.activity;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvolia.mcsappframework.executor.MCSExecutorService;
import com.telvolia.mcsappframework.executor.MCSRunnable;
import com.telvolia.promotor.R;
import com.telvolia.promotor.adapter.FillModeRcAdapter;
import com.telvolia.promotor.adapter.OverViewAdapter;
import com.telvolia.promotor.databinding.ActivityInspectResultSubmitBinding;
import com.telvolia.promotor.model.DicDataItem;
import com.telvolia.promotor.model.InspectResult;
import com.telvolia.promotor.model.InspectResult_Detail;
import com.telvolia.promotor.model.InspectTask;
import com.telvolia.promotor.model.InspectTaskSchedule;
import com.telvolia.promotor.model.InspectTemplate_Item;
import com.telvolia.promotor.model.Picture;
import com.telvolia.promotor.room.AppDatabase;
import com.telvolia.promotor.ui.common.BaseActivity;
import com.telvolia.promotor.vm.InspectResultSubmitVM;

import java.io.Serializable;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

public class InspectResultSubmitActivity extends BaseActivity {
    InspectResultSubmitVM vm;
    ActivityInspectResultSubmitBinding binding;
    private FillModeRcAdapter adapter;

    @Override
    protected void setDataBindingContentView() {
        binding = DataBindingUtil.setContentView(InspectResultSubmitActivity.this, R.layout.activity_inspect_result_submit);
        // Pans the window instead of resizing it when the keyboard opens, so the focused answer
        // field stays visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        vm = new ViewModelProvider(InspectResultSubmitActivity.this, new ViewModelProvider.NewInstanceFactory()).get(InspectResultSubmitVM.class);
        binding.setVm(vm);
        binding.setClick(new ClickEvent());
        binding.setLifecycleOwner(InspectResultSubmitActivity.this);
    }

    @Override
    protected void init() {
        vm.getInspectTask().setValue((InspectTask) getIntent().getSerializableExtra("InspectTask"));
        vm.getInspectTaskSchedule().setValue((InspectTaskSchedule) getIntent().getSerializableExtra("InspectTaskSchedule"));
        if (getIntent().getSerializableExtra("InspectTaskResult") != null)
            vm.setTemplateResult((InspectResult) getIntent().getSerializableExtra("InspectTaskResult"));
        binding.navigation.txtTitle.setText("活动执行信息");
        binding.navigation.navBack.setOnClickListener(v -> this.close());
        // Observers are attached after the task was set; LiveData delivers the current value on
        // observation, so the task observer still starts the template load.
        addobserver();
    }

    private void addobserver() {
        vm.getShowDialog().observe(InspectResultSubmitActivity.this, aBoolean -> showLoading(aBoolean));
        vm.getDicDataItemList().observe(InspectResultSubmitActivity.this, dicDataItems -> {
            // Adds a blank DicDataItem in place when the list is empty, so the overview and the
            // position lookups in result2temp have at least one entry.
            if (dicDataItems.size() == 0) {
                dicDataItems.add(new DicDataItem());
            }
        });
        vm.getInspectTask().observe(this, inspectTask -> {
            if (inspectTask != null)
                vm.GetInspectTemplate();
        });
        vm.getSubmitID().observe(InspectResultSubmitActivity.this, aint -> {
            // Non-positive IDs are ignored; a positive ID is written into the result before
            // uploading pictures, or finishing at once when none were added.
            if (aint <= 0) {
                return;
            }
            vm.getInspectResult().getValue().setID(aint);
            if (vm.getPictureList().getValue().size() > 0) {
                vm.UploadInspectPicture();
            } else {
                upSuccess();
            }
        });
        // Each upload confirmation removes its GUID from the pending list, and upSuccess runs once
        // that list is empty.
        vm.getUploadGuid().observe(InspectResultSubmitActivity.this, str -> {
            if (vm.getLocalPicGuid().contains(str)) {
                vm.getLocalPicGuid().remove(str);
            }
            if (vm.getLocalPicGuid().size() == 0) {
                upSuccess();
            }
        });
        vm.getInspectTemplate().observe(InspectResultSubmitActivity.this, inspectTemplate -> {
            if (inspectTemplate == null) return;
            // The earlier result is applied only when its template ID equals the loaded template's
            // ID, so answers saved against another template are not copied in.
            if (vm.getTemplateResult() != null && vm.getTemplateResult().getInspectTemplate() == inspectTemplate.getID()) {
                vm.result2temp();
            }
            updateQuestion();
            vm.getDicDataItemList().setValue(inspectTemplate.getDim2KeyItems());
            final LinearLayoutManager manager = new LinearLayoutManager(InspectResultSubmitActivity.this);
            adapter = new FillModeRcAdapter(InspectResultSubmitActivity.this, vm.getInspectTemplate().getValue().getItems());
            binding.rvList.setLayoutManager(manager);
            binding.rvList.setAdapter(adapter);
            // Keeps the current question header pinned on top and pushes it up when the next item reaches it
            binding.rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (binding.llQuestion != null)
                        vm.setQuestionHeight(binding.llQuestion.getHeight());
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // findViewByPosition returns null when the next item is not laid out, and the
                    // header is then left where it is.
                    View stickyInfoView = manager.findViewByPosition(vm.getmCurrentPosition() + 1);
                    if (stickyInfoView != null) {
                        // Pushes the header up by the overlap: with a header 120 px tall and the
                        // next item's top at 80, the header moves to -40; otherwise it sits at 0.
                        if (stickyInfoView.getTop() <= vm.getQuestionHeight()) {
                            binding.llQuestion.setY(-(vm.getQuestionHeight() - stickyInfoView.getTop()));
                        } else {
                            binding.llQuestion.setY(0);
                        }
                    }
                    // When the first visible item changes, the header is reset and redrawn; the
                    // current position moves only when the first fully visible item is past
                    // position 0.
                    if (vm.getmCurrentPosition() != manager.findFirstVisibleItemPosition()) {
                        if (manager.findFirstCompletelyVisibleItemPosition() > 0) {
                            vm.setmCurrentPosition(manager.findFirstVisibleItemPosition());
                        }
                        binding.llQuestion.setY(0);
                        updateQuestion();
                    }
                }
            });
            if (inspectTemplate.getDim2KeyMode() > 0) {
                OverViewAdapter overviewAdapter = new OverViewAdapter(InspectResultSubmitActivity.this, R.layout.layout_string_item, vm.getDicDataItemList().getValue());
                binding.lvOverview.setAdapter(overviewAdapter);
                // temp2result runs while the old row is still selected, and result2temp after
                // setPosition, so the template items are refilled from the new row's result before
                // the list is redrawn.
                binding.lvOverview.setOnItemClickListener((parent, view, position, id) -> {
                    vm.temp2result();
                    vm.setPosition(position);
                    result2temp();
                    overviewAdapter.setSelPosition(position);
                    adapter.notifyDataSetChanged();
                });
                binding.lvOverview.setVisibility(View.VISIBLE);
            }
            findViewById(R.id.bt_Save).setVisibility(View.VISIBLE);
        });
    }

    private void upSuccess() {
        // Returns the result, carrying the ID set by the submit observer, with result code 5, and
        // sets the InspectResultSubmitRefresh flag to true.
        util.setBooleanValue("InspectResultSubmitRefresh", true);
        Intent intent = new Intent();
        intent.putExtra("InspectResult", (Serializable) vm.getInspectResult().getValue());
        setResult(5, intent);

        showMsg("填写成功");
        close();
    }

    /**
     * A group label shows at position 0 when the item has a group, and later only when the group
     * is non-empty and differs from the previous item's: with groups A, A, B it shows at positions
     * 0 and 2 and hides at 1.
     */
    final void updateQuestion() {
        if (vm.getmCurrentPosition() == 0) {
            if (!TextUtils.isEmpty(vm.getInspectTemplate().getValue().getItems().get(vm.getmCurrentPosition()).getItemGroup())) {
                binding.tvGroup.setVisibility(View.VISIBLE);
                binding.vGroup.setVisibility(View.VISIBLE);
                binding.tvGroup.setText(vm.getInspectTemplate().getValue().getItems().get(vm.getmCurrentPosition()).getItemGroup());
            } else {
                binding.tvGroup.setVisibility(View.GONE);
                binding.vGroup.setVisibility(View.GONE);
            }
        } else {
            if (!TextUtils.isEmpty(vm.getInspectTemplate().getValue().getItems().get(vm.getmCurrentPosition()).getItemGroup()) &&
                    !vm.getInspectTemplate().getValue().getItems().get(vm.getmCurrentPosition()).getItemGroup().equals(vm.getInspectTemplate().getValue().getItems().get(vm.getmCurrentPosition() - 1).getItemGroup())) {
                binding.tvGroup.setVisibility(View.VISIBLE);
                binding.vGroup.setVisibility(View.VISIBLE);
                binding.tvGroup.setText(vm.getInspectTemplate().getValue().getItems().get(vm.getmCurrentPosition()).getItemGroup());
            } else {
                binding.tvGroup.setVisibility(View.GONE);
                binding.vGroup.setVisibility(View.GONE);
            }
        }
        // Builds the HTML question line: 1-based number, name, unit in brackets when present, a
        // red asterisk when IsMustFill is 1, and a small grey subtitle on a new line; item 3 named
        // Price with unit kg reads 3. Price(kg).
        binding.tvQuestion.setText(Html.fromHtml((vm.getmCurrentPosition() + 1) + ". " + vm.getInspectTemplate().getValue().getItems().get(vm.getmCurrentPosition()).getItem().getName()
                + (!TextUtils.isEmpty(vm.getInspectTemplate().getValue().getItems().get(vm.getmCurrentPosition()).getItem().getUnit()) ? "(" + vm.getInspectTemplate().getValue().getItems().get(vm.getmCurrentPosition()).getItem().getUnit() + ")" : "")
                + (vm.getInspectTemplate().getValue().getItems().get(vm.getmCurrentPosition()).getIsMustFill() == 1 ? " <font  color=\"#FF0000\">*</font>" : "")
                + (!TextUtils.isEmpty(vm.getInspectTemplate().getValue().getItems().get(vm.getmCurrentPosition()).getItem().getSubTitle()) ? "<br/> <font color=\"#8D8D8D\" ><small>" + vm.getInspectTemplate().getValue().getItems().get(vm.getmCurrentPosition()).getItem().getSubTitle() + "</small></font>" : "")));
    }

    /**
     * Copies the selected row's result details into the template items matched by item ID. Fill
     * mode 9 appends the detail's fill name with a | separator, so a and b give a|b, and only when
     * both are non-null; other modes replace it. Fill value and remark are overwritten for each
     * match.
     */
    private void result2temp() {
        for (InspectTemplate_Item item : vm.getInspectTemplate().getValue().getItems()) {
            for (InspectResult_Detail result_detail : vm.getDicDataItemList().getValue().get(vm.getPosition()).getResult().getItems()) {
                if (result_detail.getInspectItem() == item.getItem().getID()) {
                    if (result_detail.getFillMode() != 9) {
                        item.setFillName(result_detail.getFillName());
                    } else if (item.getFillName() != null && result_detail.getFillName() != null) {
                        item.setFillName(item.getFillName() + (item.getFillName().length() > 0 ? ("|" + result_detail.getFillName()) : result_detail.getFillName()));
                    }
                    item.setFillValue(result_detail.getFillValue());
                    item.setRemark(result_detail.getRemark());
                }
            }
        }
        binding.rvList.scrollToPosition(0);
        // Expects the selected result to have at least one detail, since the header name comes
        // from the first one.
        binding.tvName.setText(vm.getDicDataItemList().getValue().get(vm.getPosition()).getResult().getItems().get(0).getDim2KeyText());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        // Request codes 1 and 2 both deliver a file path in result and the item index in position;
        // an empty path adds nothing.
        if (requestCode == 1 || requestCode == 2) {
            String picurl = data.getExtras().getString("result");
            final int i = data.getExtras().getInt("position");
            if (!TextUtils.isEmpty(picurl)) {
                final Picture pic = new Picture();
                pic.setFilePath(picurl);
                pic.setGuid(UUID.randomUUID().toString());
                pic.setRelateType(4);
                pic.setFillName(picurl.substring(picurl.lastIndexOf("/") + 1));
                pic.setIsUpload(0);
                // Adding to this list is what makes the submit observer upload pictures instead of
                // finishing at once.
                vm.getPictureList().getValue().add(pic);
                // doBackground inserts the Picture row into Room off the main thread;
                // completeOnMain then updates the item and refreshes the adapter.
                MCSExecutorService.getInstance().execute(new MCSRunnable() {
                    @Override
                    protected void doBackground() {
                        AppDatabase.getInstance().pictureDao().insert(pic);
                    }

                    @Override
                    protected void completeOnMain() {
                        // Appends the new GUID with | between GUIDs: an empty fill name becomes
                        // g1, and g1 becomes g1|g2; the fill value gets the same string. The
                        // item's fill name must be non-null here.
                        vm.getInspectTemplate().getValue().getItems().get(i).setFillName(vm.getInspectTemplate().getValue().getItems().get(i).getFillName() +
                                (vm.getInspectTemplate().getValue().getItems().get(i).getFillName().length() > 0 ? ("|" + pic.getGuid()) : pic.getGuid()));
                        vm.getInspectTemplate().getValue().getItems().get(i).setFillValue(vm.getInspectTemplate().getValue().getItems().get(i).getFillName());
                        adapter.notifyDataSetChanged();

                    }
                });
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    public class ClickEvent {
        /**
         * Bound to the layout as click; submitting starts the chain that ends in the submit ID
         * observer.
         */
        public void onInspectResultSubmit() {
            vm.InspectResultSubmit();

        }
    }

}
