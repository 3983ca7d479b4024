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
        super(2131558536, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ImageBean item) {
        ImageView ivImg = helper.getView(R.id.image);
        // Cell side is a quarter of the screen width: 1080 / 4 = 270.
        int cellSize = new ScreenUtils(mContext).getScreenSize("width") / 4;

        ivImg.getLayoutParams().width = cellSize;
        ivImg.getLayoutParams().height = cellSize;
        // A null item shows a fixed resource in the square with the chosen-state views hidden.
        if (item == null) {
            helper.setVisible(2131362285, false);
            helper.setVisible(2131362027, false);
            ImageLoader.with(mContext).loadResource(2131230952).into(ivImg);
            return;
        }
        // The card view is resized only for chosen items, to 2 dp narrower than the square.
        if (item.isChoose()) {
            ImageView ivCardBg = helper.getView(2131362285);
            ivCardBg.getLayoutParams().width = cellSize - DensityUtils.dpToPx(mContext, 2);
            ivCardBg.getLayoutParams().height = cellSize;
        }
        helper.setVisible(2131362285, item.isChoose());
        helper.setVisible(2131362027, item.isChoose());
        ImageLoader.with(mContext).loadFile(item.getFile()).into(ivImg);
    }
}
