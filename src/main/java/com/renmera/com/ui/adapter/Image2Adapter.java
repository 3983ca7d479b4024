package com.renmera.com.ui.adapter;

import androidx.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bumptech.glide.Glide;
import com.kwad.sdk.R;

import java.util.List;

import unnamed.ImageGroup;
import unnamed.ImageLoader;

/**
 * One row per image group, showing the date and the group's first image.
 */
public class Image2Adapter extends BaseQuickAdapter<ImageGroup, BaseViewHolder> {
    public Image2Adapter(@Nullable List<ImageGroup> data) {
        super(R.layout.item_image_group, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ImageGroup item) {
        helper.setText(R.id.tv_date, item.getDate());
        // Groups with null or no images show only the date; no image load starts, and a picture
        // left from an earlier row is cleared.
        if (item.getImages() == null || item.getImages().size() == 0) {
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.image));
            return;
        }
        ImageLoader.with(mContext).loadPath(item.getImages().get(0).getPath())
                .into((ImageView) helper.getView(R.id.image));
    }
}
