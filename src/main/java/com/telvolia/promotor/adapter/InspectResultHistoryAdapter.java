/*
 * Lists inspection results in an AbsListView. Each row shows who filled in the result and nests a
 * RecyclerView, which gets a new InspectTaskClientResultAdapter over that result's detail items on
 * every bind.
 */
package com.telvolia.promotor.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvolia.mcsappframework.adapter.abslistview.CommonAdapter;
import com.telvolia.mcsappframework.adapter.abslistview.ViewHolder;
import com.telvolia.promotor.R;
import com.telvolia.promotor.model.InspectResult;
import com.telvolia.promotor.model.InspectResult_Detail;

import java.util.ArrayList;
import java.util.List;

public class InspectResultHistoryAdapter extends CommonAdapter<InspectResult> {

    /**
     * Kept so each bind can build the nested adapter and its layout manager.
     */
    private Context context;
    public InspectResultHistoryAdapter(Context context, int layoutId, List<InspectResult> datas) {
        super(context, layoutId, datas);
        this.context=context;
    }

    @Override
    protected void convert(ViewHolder viewHolder, InspectResult inspectResult, int position) {
        viewHolder.setText(R.id.tv_Name,"填写人："+inspectResult.getInsertStaffName());
        RecyclerView rcResult=(RecyclerView)viewHolder.getView(R.id.rv_result);
        List<InspectResult_Detail> result_details=inspectResult.getItems();
        // A null item list becomes an empty list, so the nested row shows no entries instead of
        // being given null.
        InspectTaskClientResultAdapter resultAdapter= new InspectTaskClientResultAdapter(context,R.layout.item_inspect_client_result,result_details==null?new ArrayList<InspectResult_Detail>():result_details);
        rcResult.setLayoutManager(new LinearLayoutManager(context));
        rcResult.setAdapter(resultAdapter);
    }
}
