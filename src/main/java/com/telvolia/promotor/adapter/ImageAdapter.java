/*
 * Shows Picture thumbnails through ZoomImageView and can let the user delete pictures. On each
 * bind, a display URL is worked out for every picture in the list, not just the bound one: a path
 * from the local database record, or the item's own path once a missing file has been cleared from
 * it. This lets the zoom view page through all images, starting from the bound position. Delete
 * taps are wired only when a listener is set. A tap removes the file through PictureUtils, drops
 * the item, reports its position and then re-binds every row.
 */
package com.telvolia.promotor.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.telvolia.mcsappframework.adapter.recyclerview.CommonAdapter;
import com.telvolia.mcsappframework.adapter.recyclerview.base.ViewHolder;
import com.telvolia.mcsappframework.utils.UniversalInterface;
import com.telvolia.mcsappframework.widget.ZoomImageView;
import com.telvolia.promotor.R;
import com.telvolia.promotor.common.PictureUtils;
import com.telvolia.promotor.model.Picture;
import com.telvolia.promotor.room.AppDatabase;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.io.File;
import java.util.List;

/*******
 * 推广员考勤图片
 *******/
public class ImageAdapter extends CommonAdapter<Picture> {

    /**
     * Keeps the constructor's list so convert can scan all pictures when it builds the URL array.
     */
    private List<Picture> mDatas;
    private DisplayImageOptions options;
    /**
     * Rebuilt on each convert, with index i matching mDatas index i.
     */
    private String[] imageUrls;
    private UniversalInterface<Void, Integer> onDeleteListener;

    public void setonDeleteListener(UniversalInterface<Void, Integer> onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    public ImageAdapter(Context context, int layoutId, List<Picture> datas) {
        super(context, layoutId, datas);
        mDatas = datas;
        // Loading, empty-URI and failure all show the same placeholder. RGB_565 uses 2 bytes per
        // pixel instead of ARGB_8888's 4, and the EXIF orientation is applied when decoding.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.emptyphoto)
                .showImageForEmptyUri(R.mipmap.emptyphoto)
                .showImageOnFail(R.mipmap.emptyphoto)
                .cacheInMemory(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .build();
    }

    @Override
    protected void convert(ViewHolder holder, final Picture picture, final int position) {
        // Each bind does one database lookup per picture, so binding 3 rows of a 3-picture list
        // does 9 lookups.
        imageUrls = new String[mDatas.size()];
        //处理图片文件是否存在
        for (int i = 0; i < mDatas.size(); i++) {
            Picture p = AppDatabase.getInstance().pictureDao().find(mDatas.get(i).getGuid());
            // An item with an empty path but a database record takes the record's path.
            // getFilePath() must not be null here because length() is called on it.
            if (mDatas.get(i).getFilePath().length() == 0 && (p != null)) {
                imageUrls[i] = p.getUILFilePath();
            } else {
                if (!TextUtils.isEmpty(mDatas.get(i).getFilePath())) {

                    // When the file is gone, the item's path is cleared in place. This changes the
                    // shared list entry, and the empty-path check at the end of convert then hides
                    // that row's delete button.
                    if (new File(mDatas.get(i).getFilePath()).exists()) {
                        imageUrls[i] = mDatas.get(i).getUILFilePath();
                    } else {
                        mDatas.get(i).setFilePath("");
                        imageUrls[i] = mDatas.get(i).getUILFilePath();
                    }
                } else {
                    imageUrls[i] = mDatas.get(i).getUILFilePath();
                }

            }
        }

        ((ZoomImageView) holder.getView(R.id.iv_photo)).displayImage(imageUrls, position, options);

        // Without a listener the delete button is made invisible, so nothing can be deleted.
        if (onDeleteListener != null) {
            if (holder.IsContainView(R.id.iv_cancel)) {
                holder.setOnClickListener(R.id.iv_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PictureUtils.deletePicture(picture);
                        // position is captured when the row is bound. Removing the item before
                        // notifying means the listener sees the shorter list, and the full refresh
                        // re-binds every row so later rows get their new positions.
                        getDatas().remove(position);
                        onDeleteListener.todo(position);
                        notifyDataSetChanged();

                    }
                });
            }
        } else {
            if (holder.IsContainView(R.id.iv_cancel)) {
                holder.getView(R.id.iv_cancel).setVisibility(View.INVISIBLE);
            }
        }
        // This hides the button for pictures with no local file even when a listener is set.
        // Unlike the checks above, it does not test IsContainView first.
        if (TextUtils.isEmpty(picture.getFilePath())) {
            holder.getView(R.id.iv_cancel).setVisibility(View.INVISIBLE);
        }

    }
}
