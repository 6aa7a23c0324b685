/*
 * Renders a photo question (fill mode 9) of an inspect template: group header, numbered title, a
 * horizontal strip of taken pictures and a camera button. The item's fill name holds the pictures
 * encoded by PictureUtils. convert decodes it into a list for ImageAdapter, and the delete
 * callback re-encodes that same list into fill name and value. The camera button requests the
 * camera permission, then starts TakePhotoActivity for result with the row position and watermark
 * settings; startActivityForResult delivers the photo to the hosting activity, and this class does
 * not read it. The staff code for the watermark is read once, in the constructor.
 */
package com.telvolia.promotor.adapter.RecycleViewItemType;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.activity.TakePhotoActivity;
import com.google.android.entity.CameraParam;
import com.telvolia.mcsappframework.adapter.recyclerview.base.ItemViewDelegate;
import com.telvolia.mcsappframework.adapter.recyclerview.base.ViewHolder;
import com.telvolia.mcsappframework.utils.DateUtil;
import com.telvolia.mcsappframework.utils.MessageTools;
import com.telvolia.mcsappframework.utils.SharePreferenceUtil;
import com.telvolia.mcsappframework.utils.UniversalInterface;
import com.telvolia.promotor.R;
import com.telvolia.promotor.adapter.ImageAdapter;
import com.telvolia.promotor.common.PictureUtils;
import com.telvolia.promotor.model.InspectTemplate_Item;
import com.telvolia.promotor.model.Picture;
import com.telvolia.promotor.model.UserInfo;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;

import java.util.List;

public class FillMode_Picture implements ItemViewDelegate<InspectTemplate_Item> {
    private String staffCode;
    private List<InspectTemplate_Item> items;

    public FillMode_Picture(List<InspectTemplate_Item> items) {
        this.items = items;
        // A UserInfo must already be stored under "ui" when this is constructed. The user name is
        // captured here once and is not re-read on later binds.
        staffCode = ((UserInfo) SharePreferenceUtil.getInstance().getObjectValue("ui")).getUserName();
    }

    @Override
    public boolean isForViewType(InspectTemplate_Item item, int position) {
        // Only mode 9 is claimed, matching the gap that FillMode_EditText leaves for it.
        return item.getItem().getFillMode() == 9;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.fill_mode_picture;
    }

    @Override
    public void convert(final ViewHolder holder, final InspectTemplate_Item item, final int position) {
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
        holder.setText(R.id.tv_question, Html.fromHtml((1 + position)
                + ". " + item.getItem().getName()
                + (!TextUtils.isEmpty(item.getItem().getUnit()) ? "(" + item.getItem().getUnit() + ")" : "")
                + (item.getIsMustFill() == 1 ? " <font  color=\"#FF0000\">*</font>" : "")
                + (!TextUtils.isEmpty(item.getItem().getSubTitle()) ? "<br/> <font color=\"#8D8D8D\" ><small>"
                + item.getItem().getSubTitle() + "</small></font>" : "")));

        //填写内容
        LinearLayout ll = (LinearLayout) holder.getView(R.id.ll_answer);
        // Unlike the text row, the fill name is not trimmed here. Any non-empty encoded string
        // counts as filled.
        setBackground(item, ll);

        // At most 10 pictures are allowed. For example, 9 decoded pictures keep the camera button
        // visible, while 10 or more hide it.
        final List<Picture> pictures = PictureUtils.Guid2Picture(item.getFillName());
        if (pictures.size() >= 10) {
            holder.getView(R.id.ibt_takephoto).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.ibt_takephoto).setVisibility(View.VISIBLE);
        }

        //拍照
        RecyclerView lv = (RecyclerView) holder.getView(R.id.RV_photoList);
        // A new layout manager and adapter are made on each bind, so the strip always reflects the
        // fill name as it is now.
        lv.setLayoutManager(new LinearLayoutManager(holder.getConvertView().getContext(), RecyclerView.HORIZONTAL, false));
        final ImageAdapter adapter = new ImageAdapter(holder.getConvertView().getContext(), R.layout.activity_signin_photoitem, pictures);
        lv.setAdapter(adapter);
        // After a delete, button visibility follows the integer the adapter passes, with the same
        // limit of 10. pictures is then written back into fill name and value, and the frame is
        // recoloured.
        adapter.setonDeleteListener(new UniversalInterface<Void, Integer>() {
            @Override
            public Void todo(Integer integer) {
                if (integer >= 10) {
                    holder.getView(R.id.ibt_takephoto).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.ibt_takephoto).setVisibility(View.VISIBLE);
                }
                item.setFillName(PictureUtils.Picture2Guid(pictures));
                item.setFillValue(item.getFillName());
                setBackground(item, ll);
                return null;
            }
        });
        holder.setOnClickListener(R.id.ibt_takephoto, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row's context is cast to FragmentActivity here and to Activity below, so the
                // list must be inflated with an activity context.
                PermissionX.init((FragmentActivity) holder.getConvertView().getContext())
                        .permissions(Manifest.permission.CAMERA)
                        .request(new RequestCallback() {
                            @Override
                            public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                                // The intent is built only when the camera permission is granted.
                                // A denial shows a long toast listing the denied permissions.
                                if (allGranted) {
                                    Intent intent = new Intent(holder.getConvertView().getContext(), TakePhotoActivity.class);
                                    // The row position goes in the intent under "position", and
                                    // the request uses code 1.
                                    intent.putExtra("position", position);
                                    CameraParam paras = new CameraParam();
                                    // The watermark has two lines: the capture time in
                                    // FORMAT_YMDHMS and the staff code. Picture height 1280 and
                                    // quality 80 are passed to the camera screen as they stand.
                                    paras.setWatermark("拍摄时间：" + DateUtil.getCurDateStr(DateUtil.FORMAT_YMDHMS) + "\n员工编码：" + staffCode);
                                    paras.setPicHight(1280);
                                    paras.setPicQuality(80);
                                    intent.putExtra("CameraParam", paras);
                                    ((Activity) holder.getConvertView().getContext()).startActivityForResult(intent, 1);
                                } else {
                                    MessageTools.showLongToast("您拒绝了以下权限：" + deniedList);
                                }
                            }
                        });

            }
        });
    }

    /**
     * Red only when the must-fill flag is 1 and the encoded fill name is empty.
     */
    private void setBackground(InspectTemplate_Item item, LinearLayout ll) {
        if (item.getFillName().length() == 0 && item.getIsMustFill() == 1) {
            ll.setBackgroundResource(R.drawable.bg_ll_frame_red);
        } else {
            ll.setBackgroundResource(R.drawable.bg_ll_frame);
        }
    }
}
