/*
 * Binds each TaskClientDetail to a row showing the client's name and address, a map button and an
 * optional sign button. The map button copies the client's id, name, address and coordinates into
 * a new InspectTaskSchedule, passes it as the "InspectTaskSchedule" extra and opens
 * ClientLocationActivity. The sign button hands that row's item to the callback given at
 * construction. setSignFlag shows or hides the sign button on every row at once by re-binding the
 * whole list.
 */
package com.telvolia.promotor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.telvolia.mcsappframework.adapter.recyclerview.CommonAdapter;
import com.telvolia.mcsappframework.adapter.recyclerview.base.ViewHolder;
import com.telvolia.mcsappframework.utils.UniversalInterface;
import com.telvolia.promotor.R;
import com.telvolia.promotor.model.InspectTaskSchedule;
import com.telvolia.promotor.model.TaskClientDetail;
import com.telvolia.promotor.ui.activity.ClientLocationActivity;

import java.util.List;

public class AttendanceClientAadapter extends CommonAdapter<TaskClientDetail> {
        private UniversalInterface<Void,TaskClientDetail> universalInterface;
        /**
         * Starts false, so sign buttons stay hidden until setSignFlag(true) is called.
         */
        private boolean signFlag;
        public AttendanceClientAadapter(Context context, int layoutId, List<TaskClientDetail> datas, UniversalInterface<Void,TaskClientDetail> universalInterface) {
            super(context, layoutId, datas);
            this.universalInterface = universalInterface;
        }

        @Override
        protected void convert(ViewHolder holder, final TaskClientDetail taskClientDetail, int position) {
            holder.setText(R.id.tv_ClientName,taskClientDetail.getClientName());
            holder.setText(R.id.tv_ClientAddress,"场地地址："+taskClientDetail.getClientAddr());
            holder.setVisible(R.id.tv_Sign,signFlag);
            holder.setOnClickListener(R.id.iv_ClientLocation, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ClientLocationActivity.class);
                    // The schedule carries only the five fields set below; any other field the
                    // location screen reads keeps its default value.
                    InspectTaskSchedule schedule=new InspectTaskSchedule();
                    schedule.setClient(taskClientDetail.getClient());
                    schedule.setClientName(taskClientDetail.getClientName());
                    schedule.setClientAddr(taskClientDetail.getClientAddr());
                    schedule.setLatitude(taskClientDetail.getLatitude());
                    schedule.setLongitude(taskClientDetail.getLongitude());
                    intent.putExtra("InspectTaskSchedule",schedule);
                    mContext.startActivity(intent);
                }
            });

            holder.setOnClickListener(R.id.tv_Sign, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a null callback the tap does nothing, even though the button is visible
                    // whenever signFlag is true.
                    if(universalInterface!=null){
                        universalInterface.todo(taskClientDetail);
                    }
                }
            });
        }

        public void setSignFlag(boolean signFlag) {
            this.signFlag = signFlag;
            // convert reads signFlag only when a row is bound, so without this call rows already
            // on screen would keep their old sign-button visibility.
            notifyDataSetChanged();
        }
    }
