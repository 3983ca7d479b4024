package com.renmera.com.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kwad.sdk.R;
import com.renmera.com.ui.bean.ImagePreviewBean;

import unnamed.ImageLoader;
import unnamed.ScreenUtils;

public class PreviewImageAdapter extends BaseQuickAdapter<ImagePreviewBean, BaseViewHolder> {

    /**
     * Defaults to 0, so the first row is highlighted until this changes; a new value shows only
     * once rows are rebound.
     */
    public int selectedPosition;

    protected PreviewImageAdapter() {
        super(0, null);
    }

    @Override
    public void convert(BaseViewHolder helper, ImagePreviewBean item) {
        ImageView imageView = helper.getView(R.id.image);
        ImageView imagePreview = helper.getView(R.id.iv_image_preview);
        // Both views are squares of a quarter of the screen width: 1080 / 4 = 270.
        int cellSize = new ScreenUtils(mContext).getScreenSize("width") / 4;
        imageView.getLayoutParams().width = cellSize;
        imageView.getLayoutParams().height = cellSize;

        imagePreview.getLayoutParams().width = cellSize;
        imagePreview.getLayoutParams().height = cellSize;

        // The resource drawable goes to the preview view and the item's file to the main view;
        // both are sized alike above.
        ImageLoader.with(mContext).loadResource(item.getImage())
                .into(imagePreview);

        ImageLoader.with(mContext).loadFile(item.getFile())
                .into(imageView);

        // Either background is always applied, so a recycled cell does not keep the selected look.
        if (selectedPosition == helper.getAdapterPosition()) {
            helper.setBackgroundRes(R.id.layout_item_pic, R.drawable.bg_item_selected);
        } else {
            helper.setBackgroundRes(R.id.layout_item_pic, R.drawable.bg_item_normal);
        }
    }
}
