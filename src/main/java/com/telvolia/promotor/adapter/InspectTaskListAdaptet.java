/*
 * Binds inspection tasks to recycler rows showing name, date range, description and state. Tapping
 * a row opens the task detail screen with the task passed as an extra.
 */
package com.telvolia.promotor.adapter;

import android.content.Context;
import android.content.Intent;

import com.telvolia.mcsappframework.adapter.recyclerview.CommonAdapter;
import com.telvolia.mcsappframework.adapter.recyclerview.base.ViewHolder;
import com.telvolia.promotor.R;
import com.telvolia.promotor.model.InspectTask;
import com.telvolia.promotor.ui.activity.InspectTaskDetailActivity;

import java.util.List;

public class InspectTaskListAdaptet extends CommonAdapter<InspectTask> {
    public InspectTaskListAdaptet(Context context, int layoutId, List<InspectTask> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, InspectTask item, int position) {
        holder.setText(R.id.tv_name, item.getName());
        // split("T")[0] keeps only the date in front of the T; a value with no T is shown whole.
        holder.setText(R.id.tv_time, "活动时间：" + item.getBeginDate().split("T")[0] + " ~ " + item.getEndDate().split("T")[0]);
        holder.setText(R.id.tv_content, "活动说明：\n" + item.getContent());
        holder.setText(R.id.tv_state, "活动状态：" + item.getStateName());
        holder.setOnClickListener(R.id.ll_task, view -> {
            Intent intent = new Intent(mContext, InspectTaskDetailActivity.class);
            intent.putExtra("InspectTask", item);
            mContext.startActivity(intent);
        });
    }
}
