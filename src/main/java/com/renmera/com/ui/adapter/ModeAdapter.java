/*
 * Lists mode thumbnails given as drawable resource ids and gives one position a selected
 * background. The caller changes selectedPosition and must refresh the rows for the highlight to
 * move, since the setter only stores the value.
 */
package com.renmera.com.ui.adapter;

import androidx.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kwad.sdk.R;

import java.util.List;

import unnamed.ImageLoader;

public class ModeAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    /**
     * Starts at 0, so the first row is highlighted before any choice is made.
     */
    public int selectedPosition = 0;

    public ModeAdapter(@Nullable List<Integer> data) {
        super(R.layout.item_mode, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Integer item) {
        ImageView ivImg = helper.getView(R.id.image);
        ImageLoader.with(mContext).loadResource(item).into(ivImg);

        // Both backgrounds are set explicitly, so a reused holder drops the highlight it had
        // before.
        if (selectedPosition == helper.getAdapterPosition()) {
            helper.setBackgroundRes(R.id.layout_item_pic, R.drawable.bg_item_selected);
        } else {
            helper.setBackgroundRes(R.id.layout_item_pic, R.drawable.bg_item_normal);
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
