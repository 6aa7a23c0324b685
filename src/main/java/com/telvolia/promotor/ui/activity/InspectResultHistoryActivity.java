/*
 * Shows the inspection results already filled in for a task and schedule passed in as Intent
 * extras. init copies both extras into the view model, binds the list adapter, asks the view model
 * to load the history and then observes it, so the loading indicator and the list follow its
 * LiveData.
 */
package com.telvolia.promotor.ui.activity;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.telvolia.promotor.R;
import com.telvolia.promotor.adapter.InspectResultHistoryAdapter;
import com.telvolia.promotor.databinding.ActivityInspectResultHistoryBinding;
import com.telvolia.promotor.model.InspectTask;
import com.telvolia.promotor.model.InspectTaskSchedule;
import com.telvolia.promotor.ui.common.BaseActivity;
import com.telvolia.promotor.vm.InspectTaskClientVM;

import java.util.ArrayList;

public class InspectResultHistoryActivity extends BaseActivity {
    private InspectTaskClientVM vm;
    private ActivityInspectResultHistoryBinding binding;
    private InspectResultHistoryAdapter adapter;

    @Override
    protected void setDataBindingContentView() {
        binding = DataBindingUtil.setContentView(InspectResultHistoryActivity.this, R.layout.activity_inspect_result_history);
        vm = new ViewModelProvider(InspectResultHistoryActivity.this, new ViewModelProvider.NewInstanceFactory()).get(InspectTaskClientVM.class);
        binding.setVm(vm);
        binding.setLifecycleOwner(InspectResultHistoryActivity.this);

    }

    @Override
    protected void init() {
        binding.navigation.txtTitle.setText("已填信息");
        binding.navigation.navBack.setOnClickListener(v -> this.close());
        vm.getInspectTask().setValue((InspectTask) getIntent().getSerializableExtra("InspectTask"));
        vm.getInspectTaskSchedule().setValue((InspectTaskSchedule) getIntent().getSerializableExtra("InspectTaskSchedule"));
        // The adapter starts from whatever list the view model already holds, or an empty one, so
        // the ListView has an adapter before any data arrives.
        adapter = new InspectResultHistoryAdapter(getActivity(), R.layout.item_inspect_result_history, vm.getInspectResulList().getValue() == null ? new ArrayList() : vm.getInspectResulList().getValue());
        binding.lvList.setAdapter(adapter);
        // The load is requested before the observers exist; LiveData hands its latest value to an
        // observer when it starts observing, so an early result is still shown.
        vm.InspectResultGetByInspectSchedule_History();
        addobserver();
    }

    private void addobserver() {
        vm.getShowDialog().observe(InspectResultHistoryActivity.this, aBoolean -> showLoading(aBoolean));
        vm.getInspectResulList().observe(InspectResultHistoryActivity.this, inspectResults -> {
            // A null list becomes an empty one, so the adapter never receives null.
            adapter.setList(inspectResults == null ? new ArrayList<>() : inspectResults);
        });
    }
}
