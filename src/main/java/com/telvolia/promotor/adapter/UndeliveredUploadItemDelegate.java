/*
 * Draws undelivered upload entries as swipeable rows with a preview, a text and the upload error.
 * Swiping reveals a delete action. When that action removes the stored picture record, it also
 * drops the entry from the shared list and calls the owner's callback so the list can refresh.
 */
package com.telvolia.promotor.adapter;

import android.view.View;

import com.telvolia.mcsappframework.adapter.slidelistview.ViewHolder;
import com.telvolia.mcsappframework.adapter.slidelistview.base.ItemViewDelegate;
import com.telvolia.mcsappframework.pulltorefresh.view.SlideView;
import com.telvolia.mcsappframework.utils.UniversalInterface;
import com.telvolia.mcsappframework.widget.ZoomImageView;
import com.telvolia.promotor.R;
import com.telvolia.promotor.model.UploadProgress;
import com.telvolia.promotor.room.AppDatabase;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.List;

public class UndeliveredUploadItemDelegate implements ItemViewDelegate<UploadProgress> {
    /**
     * The same list the adapter displays, so removing from it here changes what the adapter shows.
     */
    private List<UploadProgress> datas;
    private UniversalInterface<Void, Void> notifyData;
    private DisplayImageOptions options;

    public UndeliveredUploadItemDelegate(List<UploadProgress> datas, UniversalInterface<Void, Void> notifyData, DisplayImageOptions options) {
        this.datas = datas;
        this.notifyData = notifyData;
        this.options = options;
    }

    @Override
    public boolean isForViewType(UploadProgress item, int position) {
        // Only entries not yet delivered are drawn by this delegate.
        return !item.isDelivery();
    }

    @Override
    public void convert(ViewHolder holder, UploadProgress item, int position) {
        ZoomImageView iv_pic = holder.getView(R.id.iv_pic);
        // An empty file path hides the preview instead of loading a blank image.
        if (item.getFilepath().length() > 0) {
            iv_pic.setVisibility(View.VISIBLE);
            iv_pic.displayImage("file:///" + item.getFilepath(), options);
        } else {
            iv_pic.setVisibility(View.GONE);
        }
        holder.setText(R.id.tv_text, item.getText());
        holder.setText(R.id.tv_uperror, item.getUperror());
        ((SlideView) holder.getConvertView()).setIsCanSlide(true);
        holder.setOnClickListener(R.id.tv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // only items whose picture record was actually deleted are removed
                boolean ispicDelete = item.getFilepath().length() > 0 && AppDatabase.getInstance().pictureDao().delete(item.getGUID()) > 0;
                if (ispicDelete) {
                    // The list is changed before the callback runs, so the refresh it triggers
                    // already sees the entry gone.
                    datas.remove(item);
                    notifyData.todo(null);
                }
            }
        });
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.activity_uploadprogress_item;
    }

    @Override
    public int getSlideViewLayoutId() {
        return R.layout.slideview_delete;
    }
}
