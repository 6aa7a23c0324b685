package com.telvolia.promotor.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvolia.mcsappframework.adapter.recyclerview.CommonAdapter;
import com.telvolia.mcsappframework.adapter.recyclerview.base.ViewHolder;
import com.telvolia.promotor.R;
import com.telvolia.promotor.model.InspectResult_Detail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/****推广员--任务--考核--填写项集合项****/
public class InspectTaskClientResultAdapter extends CommonAdapter<InspectResult_Detail> {

    public InspectTaskClientResultAdapter(Context context, int layoutId, List<InspectResult_Detail> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, InspectResult_Detail item, int position) {
        holder.setText(R.id.tv_name, item.getInspectItemName());

        // Fill mode 9 splits the value on "|" into one picture entry per part, shown in a
        // horizontal list, none for an empty value; every other mode shows the raw text. The value
        // must not be null.
        if(item.getFillMode()==9){
            holder.setVisible(R.id.rv_photoList,true);
            holder.setVisible(R.id.tv_value,false);
            RecyclerView rv=holder.getView(R.id.rv_photoList);
            rv.setLayoutManager(new LinearLayoutManager(holder.getConvertView().getContext(),LinearLayoutManager.HORIZONTAL,false));
            rv.setAdapter(new PicAdapter(holder.getConvertView().getContext(),R.layout.item_pic, TextUtils.isEmpty(item.getFillValue()) ? new ArrayList<String>() : Arrays.asList(item.getFillValue().split("\\|"))));
        }else {
            holder.setVisible(R.id.rv_photoList,false);
            holder.setVisible(R.id.tv_value,true);
            holder.setText(R.id.tv_value, item.getFillValue());
        }
    }
}
