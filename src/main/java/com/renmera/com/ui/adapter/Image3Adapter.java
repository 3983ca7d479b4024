/*
 * Shows one ImageItem per row in the item_image_group layout: its date as text and the image at
 * its path, loaded through ImageLoader.
 */
package com.renmera.com.ui.adapter;

import androidx.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kwad.sdk.R;

import java.util.List;

import unnamed.ImageItem;
import unnamed.ImageLoader;

public class Image3Adapter extends BaseQuickAdapter<ImageItem, BaseViewHolder> {
    public Image3Adapter(@Nullable List<ImageItem> data) {
        super(R.layout.item_image_group, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ImageItem item) {
        helper.setText(R.id.tv_date, item.getDate());
        ImageLoader.with(mContext).loadPath(item.getPath())
                .into((ImageView) helper.getView(R.id.image));
    }
}
