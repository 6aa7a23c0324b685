/*
 * A list adapter for upload progress entries that registers a single row delegate. That delegate
 * draws undelivered items and can delete them. The adapter passes it the same data list, refresh
 * callback and image options, so deletions made by the delegate show up in this adapter.
 */
package com.telvolia.promotor.adapter;

import android.content.Context;
import android.graphics.Bitmap;

import com.telvolia.mcsappframework.adapter.slidelistview.MultiItemTypeAdapter;
import com.telvolia.mcsappframework.utils.UniversalInterface;
import com.telvolia.promotor.R;
import com.telvolia.promotor.model.UploadProgress;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.List;

public class UploadProgressAdapter extends MultiItemTypeAdapter<UploadProgress> {

    /**
     * A field initializer runs before the constructor body, so these options already exist when
     * they are handed to the delegate below.
     */
    private DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnLoading(R.mipmap.emptyphoto)
            .showImageForEmptyUri(R.mipmap.emptyphoto).showImageOnFail(R.mipmap.emptyphoto)
            .cacheInMemory(true).bitmapConfig(Bitmap.Config.RGB_565).cacheOnDisk(true)
            .considerExifParams(true)
            .build();

    public UploadProgressAdapter(Context context, List<UploadProgress> datas, UniversalInterface<Void, Void> notifyData) {
        super(context, datas);
        // With only this delegate registered, only undelivered entries have a matching row type.
        addItemViewDelegate(new UndeliveredUploadItemDelegate(datas, notifyData, options));
    }
}
