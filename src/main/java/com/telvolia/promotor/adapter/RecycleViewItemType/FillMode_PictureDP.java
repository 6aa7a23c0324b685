/*
 * Shows a stored photo answer (fill mode 9) of an inspect result read-only: group header, numbered
 * title, and a horizontal strip of its pictures. Unlike the template picture row, it builds
 * Picture objects itself from the "|"-separated guid list in the fill name, and it offers no
 * camera or delete action. The items list is read only to compare each row's group with the
 * previous row's.
 */
package com.telvolia.promotor.adapter.RecycleViewItemType;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvolia.mcsappframework.adapter.recyclerview.base.ItemViewDelegate;
import com.telvolia.mcsappframework.adapter.recyclerview.base.ViewHolder;
import com.telvolia.mcsappframework.utils.SharePreferenceUtil;
import com.telvolia.promotor.R;
import com.telvolia.promotor.adapter.ImageAdapter;
import com.telvolia.promotor.model.InspectResult_Detail;
import com.telvolia.promotor.model.Picture;
import com.telvolia.promotor.model.UserInfo;

import java.util.ArrayList;

public class FillMode_PictureDP implements ItemViewDelegate<InspectResult_Detail> {
    private String addr;
    private String staffCode;
    private ArrayList<InspectResult_Detail> items;

    public FillMode_PictureDP(ArrayList<InspectResult_Detail> items) {
        this.items = items;
        // A UserInfo must already be stored under "ui". The location and user name are read once,
        // here, and are not re-read on later binds.
        addr = SharePreferenceUtil.getInstance().getStringValue("vstLocation");
        staffCode = ((UserInfo) SharePreferenceUtil.getInstance().getObjectValue("ui")).getUserName();
    }

    @Override
    public boolean isForViewType(InspectResult_Detail item, int position) {
        // The fill mode is read from the result detail itself, not from a nested template item.
        return item.getFillMode() == 9;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.fill_mode_picture_dp;
    }

    @Override
    public void convert(final ViewHolder holder, final InspectResult_Detail item, final int position) {

        final TextView tv_group = holder.getView(R.id.tv_group);
        //分组展示
        if (position == 0) {
            if (!TextUtils.isEmpty(item.getItemGroup())) {
                tv_group.setVisibility(View.VISIBLE);
                holder.setVisible(R.id.v_group, true);
                tv_group.setText(item.getItemGroup());
            } else {
                tv_group.setVisibility(View.GONE);
                holder.setVisible(R.id.v_group, false);
            }
        } else {
            if (!TextUtils.isEmpty(item.getItemGroup()) &&
                    !item.getItemGroup().equals(items.get(position - 1).getItemGroup())) {
                tv_group.setVisibility(View.VISIBLE);
                holder.setVisible(R.id.v_group, true);
                tv_group.setText(item.getItemGroup());
            } else {
                tv_group.setVisibility(View.GONE);
                holder.setVisible(R.id.v_group, false);
            }
        }

        //问题
        Spanned question = Html.fromHtml(String.valueOf(position + 1)
                        + ". " + item.getInspectItemName()
                        + (!TextUtils.isEmpty(item.getUnit()) ? "(" + item.getUnit() + ")" : "")
                        + (item.getIsMustFill() == 1 ? " <font  color=\"#FF0000\">*</font>" : "")
                        + (!TextUtils.isEmpty(item.getSubTitle()) ? "<br/> <font color=\"#8D8D8D\" ><small>"
                        + item.getSubTitle() + "</small></font>" : "")
        );
        // The Spanned text is set directly, so the red asterisk colour and the small grey
        // subtitle styling are shown.
        TextView tv_question = holder.getView(R.id.tv_question);
        tv_question.setText(question);

        //拍照
        RecyclerView lv = (RecyclerView) holder.getView(R.id.RV_photoList);
        lv.setLayoutManager(new LinearLayoutManager(holder.getConvertView().getContext(), RecyclerView.HORIZONTAL, false));
        // A fresh list is built on each bind, so the strip shows exactly the guids currently
        // stored.
        ArrayList<Picture> e = new ArrayList<>();
        // The fill name is a "|"-separated guid list; for example, "a|b" gives two pictures. split
        // takes a regex, hence the escape. Empty parts, such as from an empty fill name, are
        // skipped.
        String[] guids = item.getFillName().split("\\|");
        for (String guid : guids) {
            if (TextUtils.isEmpty(guid)) {
                continue;
            }
            // Only the guid is set on each Picture; its other fields keep their defaults.
            Picture p =new Picture();
            p.setGuid(guid);
            e.add(p);
        }

        // Uses the item_image layout rather than the photo item layout used on the editable
        // picture row.
        final ImageAdapter adapter = new ImageAdapter(holder.getConvertView().getContext(), R.layout.item_image, e);
        lv.setAdapter(adapter);

    }


}
