/*
 * Binds schedules to recycler rows showing client and task, address, time span and product. It
 * hands a tapped item to the caller-supplied callback instead of acting on it itself.
 */
package com.telvolia.promotor.adapter;

import android.content.Context;

import com.telvolia.mcsappframework.adapter.recyclerview.CommonAdapter;
import com.telvolia.mcsappframework.adapter.recyclerview.base.ViewHolder;
import com.telvolia.mcsappframework.utils.UniversalInterface;
import com.telvolia.promotor.R;
import com.telvolia.promotor.model.InspectTaskSchedule;

import java.util.List;

public class InspectTaskScheduleAdapter extends CommonAdapter<InspectTaskSchedule> {
    /**
     * May be null, in which case row taps do nothing.
     */
    private UniversalInterface<Void, InspectTaskSchedule> universalInterface;

    public InspectTaskScheduleAdapter(Context context, int layoutId, List<InspectTaskSchedule> datas, UniversalInterface<Void, InspectTaskSchedule> universalInterface) {
        super(context, layoutId, datas);
        this.universalInterface = universalInterface;
    }

    @Override
    protected void convert(ViewHolder holder, InspectTaskSchedule item, int position) {
        holder.setText(R.id.tv_name, item.getClientName() + " (" + item.getTaskName() + ")");
        holder.setText(R.id.tv_address, item.getClientAddr());
        // For on time "yyyy-MM-ddT08:30:00" and off time "yyyy-MM-ddT17:00:00" this shows
        // "yyyy-MM-dd 08:30~17:00". Both values must be at least 16 characters long.
        holder.setText(R.id.tv_time, item.getOnTime().replace("T", " ").substring(0, 16) + "~" + item.getOffTime().substring(11, 16));
        holder.setText(R.id.tv_product, item.getProductName());
        holder.setOnClickListener(R.id.rl, view -> {
            if (universalInterface != null) {
                universalInterface.todo(item);
            }
        });
    }

}
