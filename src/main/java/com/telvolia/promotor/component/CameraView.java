/*
 * Shows a take-photo button beside a horizontal list of pictures, and starts the photo screen for
 * the inspection item at position. The layout's RecyclerView is driven by an ImageAdapter built
 * over this view's pictures list. addPictures and setPictures change that list in place and then
 * notify the adapter. A click checks the item's MaxValue against the current count, asks for a
 * photo quality, and starts TakePhotoActivity for a result with request code CAMERA_IMAGE on the
 * hosting Activity. Deletes raised by the adapter go on to the OnItemDeleteListener, and setDatas
 * must have supplied the items before any click.
 */
package com.telvolia.promotor.component;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.activity.TakePhotoActivity;
import com.google.android.entity.CameraParam;
import com.telvolia.mcsappframework.utils.MessageTools;
import com.telvolia.mcsappframework.utils.ParseUtil;
import com.telvolia.mcsappframework.utils.UniversalInterface;
import com.telvolia.promotor.R;
import com.telvolia.promotor.adapter.ImageAdapter;
import com.telvolia.promotor.model.InspectTemplate_Item;
import com.telvolia.promotor.model.Picture;

import java.util.ArrayList;
import java.util.List;

/***
 * 拍照工具
 */
public class CameraView extends LinearLayout implements View.OnClickListener {
    /**
     * Request code passed to startActivityForResult, so the hosting Activity receives the photo
     * result under this value.
     */
    public static final int CAMERA_IMAGE = 2;
    /**
     * Static, so it is shared by every CameraView; only setVisibility reads it, while onClick
     * applies its own limit taken from MaxValue.
     */
    private static int PICTURE_MAX_COUNT = 6;//最大图片数量
    /**
     * Static like the count, so one setIsNeedChooseFromAlbum call changes what every instance
     * sends as the "IsNeedChooseFromAlbum" extra.
     */
    private static boolean IsNeedChooseFromAlbum = false; //是否需要从相册选择图片

    private ImageButton takePhoto;
    private ImageAdapter imageAdapter;
    private RecyclerView recyclerView;
    /**
     * The adapter is handed this list object, so its contents are changed in place and the field
     * is never reassigned.
     */
    private List<Picture> pictures = new ArrayList<>();
    private View view;
    private Context context;
    private OnItemDeleteListener listener;
    private String waterParams;
    /**
     * Index into items, read on each click and sent with the Intent as the "position" extra.
     */
    public int position=0;
    private  ArrayList<InspectTemplate_Item> items;
    /**
     * Hides the button unconditionally; setVisibility can show it again.
     */
    public void setTakePhotoVisity() {
        takePhoto.setVisibility(GONE);
    }


    public CameraView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Constructor used by the layout inflater; initView must run before initEvent, which attaches
     * listeners to takePhoto and imageAdapter.
     */
    public CameraView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
        initEvent();
    }

    private void initView() {
        // Inflating with this view as root attaches the layout's children to this LinearLayout.
        view = LayoutInflater.from(context).inflate(R.layout.camera_view, this);
        takePhoto = view.findViewById(R.id.ibt_takephoto);
        recyclerView = view.findViewById(R.id.RV_photoList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        imageAdapter = new ImageAdapter(context, R.layout.layout_image_item, pictures);
        recyclerView.setAdapter(imageAdapter);
    }

    private void initEvent() {
        takePhoto.setOnClickListener(this);
        // Forwards the index the adapter reports; nothing is removed from pictures here, so any
        // removal and refresh are left to the listener.
        imageAdapter.setonDeleteListener(new UniversalInterface<Void, Integer>() {
            @Override
            public Void todo(Integer value) {//删除接口
                if (listener != null) {
                    listener.OnItemDelete(value);
                }
                return null;
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ibt_takephoto) {
            // Items must be set through setDatas, and position must be a valid index into them,
            // before the button is pressed. A MaxValue above 0 caps the count: with "3" and three
            // pictures held, the toast shows and nothing starts. A MaxValue of 0 lets the click
            // through while fewer than six pictures are held. A negative value always blocks.
            if(ParseUtil.parseInt(items.get(position).getItem().getMaxValue())>0)
            {
              if(pictures.size()>=ParseUtil.parseInt(items.get(position).getItem().getMaxValue()))
                {
                    MessageTools.showLongToast("图片已达最大数量");
                    return;
                }

            }
            else if(!(ParseUtil.parseInt(items.get(position).getItem().getMaxValue())==0&&pictures.size()<6))
            {
                MessageTools.showLongToast("图片已达最大数量");
                return;
            }

            // Both dialog buttons capture this Intent and add the camera settings before starting
            // it.
            Intent intent = new Intent(context, TakePhotoActivity.class);
            intent.putExtra("position",position);
            intent.putExtra("IsNeedChooseFromAlbum", IsNeedChooseFromAlbum);
            final CameraParam takePhotoParam = new CameraParam();
            // A watermark is set only for text that is non-null and non-empty.
            if (waterParams !=null && !"".equals(waterParams)) {
                takePhotoParam.setWatermark(waterParams);
            }
            // Dismissing the dialog without pressing a button starts nothing; context must be an
            // Activity, because each button casts it to start the activity.
            final AlertDialog.Builder alterDialog = new AlertDialog.Builder(context,AlertDialog.THEME_HOLO_LIGHT);
            alterDialog.setMessage("请选择照片品质").setPositiveButton("高清", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // "高清" gives height 1280 with quality 60, while "普通" below gives 800 and 40.
                    takePhotoParam.setPicHight(1280);
                    takePhotoParam.setPicQuality(60);
                    // The shared CameraParam is attached only after a button has filled in its
                    // size and quality.
                    intent.putExtra("CameraParam", takePhotoParam);
                    ((Activity) context).startActivityForResult(intent, CAMERA_IMAGE);
                }
            }).setNegativeButton("普通", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    takePhotoParam.setPicHight(800);
                    takePhotoParam.setPicQuality(40);
                    intent.putExtra("CameraParam", takePhotoParam);
                    ((Activity) context).startActivityForResult(intent, CAMERA_IMAGE);
                }
            }).show();
        }
    }


    /**
     * Appends and refreshes without checking any limit, so the count can pass MaxValue or
     * PICTURE_MAX_COUNT.
     */
    public void addPictures(List<Picture> pictures) {
        this.pictures.addAll(pictures);
        imageAdapter.notifyDataSetChanged();
    }
    /**
     * Replaces the contents rather than the list object, which keeps the adapter on the same list.
     */
    public void setPictures(List<Picture> pictures) {
        this.pictures.clear();
        this.pictures.addAll(pictures);
        imageAdapter.notifyDataSetChanged();
    }


    //设置图片最大数量
    public void setPictureMaxCount(int count) {
        // A count of 0 or less shows a toast and keeps the previous limit; a valid count applies
        // to all instances because the field is static.
        if (count <= 0) {
            MessageTools.showShortToast("请输入有效数值");
            return;
        }
        PICTURE_MAX_COUNT = count;

    }

    //设置拍照后是否启用从相册选择照片
    public void setIsNeedChooseFromAlbum(boolean needChoose) {
        IsNeedChooseFromAlbum = needChoose;
    }
    /**
     * Returns the live list the adapter shows; changes made through it appear only after
     * notifyDataSetChanged.
     */
    public List<Picture> getPictures()
    {
        return pictures;
    }

    public void setWaterParams(String waterParames) {
        this.waterParams = waterParames;
    }
    public void setPosition(int position)
    {
     this.position=position;
    }
    public int getPosition() {
        return position;
    }


    public interface OnItemDeleteListener {
        void OnItemDelete(int position);
    }

    public void setOnPictureDelete(OnItemDeleteListener listener) {
        this.listener = listener;
    }
    public void notifyDataSetChanged() {
        imageAdapter.notifyDataSetChanged();
    }
    public void setVisibility() {
        // Hides the button once the count reaches PICTURE_MAX_COUNT: with the default of 6, five
        // pictures keep it visible and six hide it.
        if (pictures.size() >= PICTURE_MAX_COUNT)
            takePhoto.setVisibility(GONE);
        else
            takePhoto.setVisibility(VISIBLE);
    }
    public ImageAdapter getImageAdapter()
    {
        return imageAdapter;
    };
    public void setDatas(ArrayList<InspectTemplate_Item> datas)
    {
        // Copies the entries into a list this view owns, created on the first call, so later
        // changes to datas' own list do not reach it.
        if(items==null)
        items=new ArrayList<>();
        items.clear();
        items.addAll(datas);
    }
}
