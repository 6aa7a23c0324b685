/*
 * Shows one inspect task, taken from the launching Intent's Serializable extra "InspectTask", on
 * two tabs: a base-info scroll view and a schedule list. setDataBindingContentView must run before
 * init, because init and the observers use binding and vm. init registers the observers and then
 * puts the task into the VM. The task observer asks the VM for schedules, and each emitted
 * schedule list builds a fresh adapter for lvList. The ClickEvent methods, reached through the
 * layout's click variable, switch tabs by swapping colours and visibility.
 */
package com.telvolia.promotor.ui.activity;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.telvolia.promotor.R;
import com.telvolia.promotor.adapter.InspectTaskDetailScheduleAdapter;
import com.telvolia.promotor.databinding.ActivityInspectTaskDetailBinding;
import com.telvolia.promotor.model.InspectTask;
import com.telvolia.promotor.ui.common.BaseActivity;
import com.telvolia.promotor.vm.InspectTaskDetailVM;

public class InspectTaskDetailActivity extends BaseActivity {
    private InspectTaskDetailScheduleAdapter adapter;
    private ActivityInspectTaskDetailBinding binding;
    private InspectTaskDetailVM vm;

    @Override
    protected void setDataBindingContentView() {
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_inspect_task_detail);
        // NewInstanceFactory builds the VM through a no-argument constructor, and the provider
        // scopes it to this activity.
        this.vm = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(InspectTaskDetailVM.class);
        this.binding.setVm(this.vm);
        this.binding.setClick(new ClickEvent());
        // Without a lifecycle owner, layout expressions bound to the VM's LiveData would not
        // refresh.
        this.binding.setLifecycleOwner(this);
    }

    @Override
    protected void init() {
        this.binding.navigation.txtTitle.setText("活动详情");
        this.binding.navigation.navBack.setOnClickListener(view -> {
            close();
        });
        addObserver();
        // If the extra is absent the value is null, and the task observer then skips the schedule
        // request.
        this.vm.getInspectTask().setValue((InspectTask) getIntent().getSerializableExtra("InspectTask"));
    }

    private void addObserver() {
        this.vm.getShowDialog().observe(this, b -> {
            showLoading(b.booleanValue());
        });
        this.vm.getInspectTask().observe(this, inspectTask -> {
            if (inspectTask != null) {
                // This request is tied to the task value, so setting a non-null task is what
                // starts the schedule load.
                this.vm.GetInspectTaskScheduleByPromotor();
            }
        });
        this.vm.getInspectTaskScheduleList().observe(this, list -> {
            // A new adapter is built on every emission, and it gets the current task alongside the
            // list so the rows can use it.
            this.adapter = new InspectTaskDetailScheduleAdapter(this, R.layout.item_inspect_task_detail_group, list, this.vm.getInspectTask().getValue());
            this.binding.lvList.setAdapter(this.adapter);
        });
    }

    public class ClickEvent {
        public ClickEvent() {
        }

        /**
         * The selected tab gets white text on the theme colour and the other tab the inverse, so
         * exactly one tab looks active while its content is the only one visible.
         */
        public void onBaseInfo() {
            InspectTaskDetailActivity.this.binding.tvBaseInfo.setTextColor(InspectTaskDetailActivity.this.getResources().getColor(R.color.white));
            InspectTaskDetailActivity.this.binding.tvBaseInfo.setBackgroundResource(R.color.theme);
            InspectTaskDetailActivity.this.binding.tvSchedules.setTextColor(InspectTaskDetailActivity.this.getResources().getColor(R.color.theme));
            InspectTaskDetailActivity.this.binding.tvSchedules.setBackgroundResource(R.color.white);
            InspectTaskDetailActivity.this.binding.svBaseInfo.setVisibility(View.VISIBLE);
            InspectTaskDetailActivity.this.binding.lvList.setVisibility(View.GONE);
        }

        public void onScheduleList() {
            InspectTaskDetailActivity.this.binding.tvBaseInfo.setTextColor(InspectTaskDetailActivity.this.getResources().getColor(R.color.theme));
            InspectTaskDetailActivity.this.binding.tvBaseInfo.setBackgroundResource(R.color.white);
            InspectTaskDetailActivity.this.binding.tvSchedules.setTextColor(InspectTaskDetailActivity.this.getResources().getColor(R.color.white));
            InspectTaskDetailActivity.this.binding.tvSchedules.setBackgroundResource(R.color.theme);
            InspectTaskDetailActivity.this.binding.svBaseInfo.setVisibility(View.GONE);
            InspectTaskDetailActivity.this.binding.lvList.setVisibility(View.VISIBLE);
        }
    }
}
