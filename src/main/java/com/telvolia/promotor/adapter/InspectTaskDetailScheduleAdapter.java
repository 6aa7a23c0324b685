/*
 * Binds inspection schedule groups to list rows, each showing a client's name and address above a
 * nested child list of that client's schedules. Tapping the row header toggles the nested list.
 * Tapping a child entry opens the client screen with that schedule and the owning task. The map
 * icon opens the location screen for the group. Expanded state lives in a set held by the adapter,
 * not in the row views, so each bind restores it.
 */
package com.telvolia.promotor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.telvolia.mcsappframework.adapter.abslistview.CommonAdapter;
import com.telvolia.mcsappframework.adapter.abslistview.ViewHolder;
import com.telvolia.mcsappframework.widget.MCChlidListView;
import com.telvolia.promotor.R;
import com.telvolia.promotor.model.InspectTask;
import com.telvolia.promotor.model.InspectTaskSchedule;
import com.telvolia.promotor.ui.activity.ClientLocationActivity;
import com.telvolia.promotor.ui.activity.InspectTaskClientActivity;

import java.io.Serializable;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class InspectTaskDetailScheduleAdapter extends CommonAdapter<InspectTaskSchedule> {
    private InspectTask inspectTask;
    /**
     * Groups currently expanded, keyed by the item objects themselves; starts empty, so every
     * group begins collapsed.
     */
    private final Set<InspectTaskSchedule> expandedItems = new HashSet<>();

    public InspectTaskDetailScheduleAdapter(Context context, int layoutId, List<InspectTaskSchedule> datas, InspectTask inspectTask) {
        super(context, layoutId, datas);
        this.inspectTask = inspectTask;
    }

    @Override
    protected void convert(ViewHolder holder, InspectTaskSchedule item, int position) {
        holder.setText(R.id.tv_client, item.getClientName());
        holder.setText(R.id.tv_address, item.getClientAddr());
        // The nested list gets a fresh child adapter on every bind, built over this group's own
        // schedule list.
        final MCChlidListView chlid_list = holder.getView(R.id.chlid_list);
        ImageView iv_groupindicator = holder.getView(R.id.iv_groupindicator);
        chlid_list.setAdapter(new InspectTaskDetailScheduleChildAdapter(mContext, R.layout.item_inspect_task_detail_child, item.getInspectTaskScheduleList()));
        // Visibility and the indicator are reset from the set on every bind because row views are
        // reused across groups; without this a recycled row would keep another group's expanded
        // state.
        chlid_list.setVisibility(expandedItems.contains(item) ? View.VISIBLE : View.GONE);
        iv_groupindicator.setSelected(expandedItems.contains(item));
        holder.setOnClickListener(R.id.rl, view -> {
            // Expanded state is kept per item, so each tap flips that item's state.
            // The indicator's selected flag follows whether the list is expanded.
            if (!expandedItems.remove(item)) {
                expandedItems.add(item);
            }
            chlid_list.setVisibility(expandedItems.contains(item) ? View.VISIBLE : View.GONE);
            iv_groupindicator.setSelected(chlid_list.getVisibility() == View.VISIBLE);
        });
        chlid_list.setCanClick(true);
        // position1 indexes the same list that was handed to the child adapter above, so the
        // tapped child row and the extra passed on refer to the same schedule.
        chlid_list.setOnItemClickListener((parent, view, position1, id) -> {
            Intent intent = new Intent(mContext, InspectTaskClientActivity.class);
            intent.putExtra("InspectTaskSchedule", (Serializable) item.getInspectTaskScheduleList().get(position1));
            intent.putExtra("InspectTask", inspectTask);
            mContext.startActivity(intent);
        });
        // The map screen receives the whole group item, not one of its child schedules.
        holder.setOnClickListener(R.id.iv_map, view -> {
            Intent intent = new Intent(mContext, ClientLocationActivity.class);
            intent.putExtra("InspectTaskSchedule", item);
            mContext.startActivity(intent);
        });
    }

}
