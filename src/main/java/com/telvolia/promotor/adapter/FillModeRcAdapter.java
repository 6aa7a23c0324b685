/*
 * A multi-type RecyclerView adapter over template items. Each row is drawn by one of nine
 * registered delegates that each handle one fill mode. Every delegate gets the same datas list the
 * adapter shows, so values a delegate writes into an item show up on that same list. The last
 * three delegates also receive the context.
 */
package com.telvolia.promotor.adapter;

import android.content.Context;

import com.telvolia.mcsappframework.adapter.recyclerview.MultiItemTypeAdapter;
import com.telvolia.promotor.adapter.RecycleViewItemType.FillMode_CheckBox;
import com.telvolia.promotor.adapter.RecycleViewItemType.FillMode_City;
import com.telvolia.promotor.adapter.RecycleViewItemType.FillMode_EditText;
import com.telvolia.promotor.adapter.RecycleViewItemType.FillMode_Picture;
import com.telvolia.promotor.adapter.RecycleViewItemType.FillMode_Product;
import com.telvolia.promotor.adapter.RecycleViewItemType.FillMode_RadioButton;
import com.telvolia.promotor.adapter.RecycleViewItemType.FillMode_Switch;
import com.telvolia.promotor.adapter.RecycleViewItemType.FillMode_TDP;
import com.telvolia.promotor.adapter.RecycleViewItemType.FillMode_TextView;
import com.telvolia.promotor.model.InspectTemplate_Item;

import java.util.List;

public class FillModeRcAdapter extends MultiItemTypeAdapter<InspectTemplate_Item> {
    /**
     * Request code 1, used to tag photo-capture results.
     */
    public  static final int REQUEST_TAKEPHOTO=1;//拍照
    public FillModeRcAdapter(Context context, List<InspectTemplate_Item> datas) {
        super(context, datas);

        // Every delegate is built around the constructor's list, not a copy made here, so the
        // adapter and the delegates stay in step only while that list object is used.
        addItemViewDelegate(new FillMode_TextView(datas));
        addItemViewDelegate(new FillMode_EditText(datas));
        addItemViewDelegate(new FillMode_RadioButton(datas));
        addItemViewDelegate(new FillMode_CheckBox(datas));
        addItemViewDelegate(new FillMode_Switch(datas));
        addItemViewDelegate(new FillMode_Picture(datas));
        addItemViewDelegate(new FillMode_City(context,datas));
        addItemViewDelegate(new FillMode_Product(context,datas));
        addItemViewDelegate(new FillMode_TDP(context,datas));

    }

}
