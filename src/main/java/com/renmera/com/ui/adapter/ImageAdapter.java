/*
 * Binds a grid of square photo cells, each a quarter of the screen wide. A null item becomes a
 * placeholder cell with a fixed drawable. A real ImageBean loads its file and shows a card
 * background and a check mark only while it is chosen.
 */
package com.renmera.com.ui.adapter;

import androidx.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kwad.sdk.R;
import com.renmera.com.ui.bean.ImageBean;

import java.util.List;

import unnamed.DensityUtils;
import unnamed.ImageLoader;
import unnamed.ScreenUtils;

public class ImageAdapter extends BaseQuickAdapter<ImageBean, BaseViewHolder> {
    public ImageAdapter(@Nullable List<ImageBean> data) {
        super(R.layout.item_image, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ImageBean item) {
        ImageView ivImg = helper.getView(R.id.image);
        // Cell side is a quarter of the screen width: 1080 / 4 = 270.
        int cellSize = new ScreenUtils(mContext).getScreenSize("width") / 4;

        // The size is set on every bind because holders are reused across rows.
        ivImg.getLayoutParams().width = cellSize;
        ivImg.getLayoutParams().height = cellSize;
        // A null item shows a fixed resource in the square with the chosen-state views hidden.
        if (item == null) {
            helper.setVisible(R.id.iv_card_bg, false);
            helper.setVisible(R.id.iv_check, false);
            ImageLoader.with(mContext).loadResource(R.drawable.icon_camera).into(ivImg);
            return;
        }
        if (item.isChoose()) {
            ImageView ivCardBg = helper.getView(R.id.iv_card_bg);
            // The card background is 2 dp narrower than the cell but just as tall: with a 270 px
            // cell and 2 dp = 6 px, it is 264 by 270.
            ivCardBg.getLayoutParams().width = cellSize - DensityUtils.dpToPx(mContext, 2);
            ivCardBg.getLayoutParams().height = cellSize;
        }
        // Visibility is set for chosen and unchosen items alike, so a recycled holder keeps no
        // stale check.
        helper.setVisible(R.id.iv_card_bg, item.isChoose());
        helper.setVisible(R.id.iv_check, item.isChoose());
        ImageLoader.with(mContext).loadFile(item.getFile()).into(ivImg);
    }
}
