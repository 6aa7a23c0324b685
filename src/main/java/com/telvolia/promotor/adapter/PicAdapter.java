/*
 * Shows a list of pictures whose entries are relative paths. Full URLs are built once in the
 * constructor by prefixing the application's download URL. Each row's zoomable view loads from
 * that array with shared image-loading options.
 */
package com.telvolia.promotor.adapter;

import android.content.Context;
import android.graphics.Bitmap;

import com.telvolia.mcsappframework.adapter.recyclerview.CommonAdapter;
import com.telvolia.mcsappframework.adapter.recyclerview.base.ViewHolder;
import com.telvolia.mcsappframework.widget.ZoomImageView;
import com.telvolia.promotor.MCApplication;
import com.telvolia.promotor.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.List;

public class PicAdapter extends CommonAdapter<String> {
    private DisplayImageOptions options;
    private String[] imageUrls;

    public PicAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
        // The array is sized and filled only here, so it reflects the list as it was at
        // construction.
        this.imageUrls = new String[datas.size()];
        for (int i = 0; i < this.imageUrls.length; i++) {
            this.imageUrls[i] = MCApplication.DownLoadUrl + this.mDatas.get(i);
        }
        // The empty-photo image is shown while loading, for an empty URI and on failure. Images
        // are cached in memory and on disk. RGB_565 uses two bytes per pixel instead of four.
        options = new DisplayImageOptions.Builder().showImageOnLoading(R.mipmap.emptyphoto)
                .showImageForEmptyUri(R.mipmap.emptyphoto).showImageOnFail(R.mipmap.emptyphoto)
                .cacheInMemory(true).bitmapConfig(Bitmap.Config.RGB_565).cacheOnDisk(true)
                .considerExifParams(true).build();
    }

    @Override
    protected void convert(ViewHolder holder, String item, int position) {
        ZoomImageView imageView = holder.getView(R.id.iv_pic);
        // The view gets the whole URL array plus this row's position rather than a single URL.
        imageView.displayImage(this.imageUrls, position, options);
    }
}
