/*
 * Binds each ImageBean into a grid cell sized from the screen width. The cell's file is decoded at
 * a reduced size, rotated by the degree read from the file and fitted into a square ImageView that
 * uses a matrix scale. Each cell shows an icon whose clicks go to the adapter's child-click
 * listener.
 */
package com.renmera.com.ui.adapter;

import android.graphics.Bitmap;
import androidx.annotation.Nullable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kwad.sdk.R;
import com.renmera.com.ui.bean.ImageBean;

import java.util.List;

import unnamed.BitmapDecoder;
import unnamed.DensityUtils;
import unnamed.ImageRotationUtil;
import unnamed.ScreenUtils;

public class ChooseImageAdapter extends BaseQuickAdapter<ImageBean, BaseViewHolder> {
    public ChooseImageAdapter(@Nullable List<ImageBean> data) {
        super(R.layout.item_choose_image, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ImageBean item) {
        ImageView ivImg = helper.getView(R.id.image);
        RelativeLayout layoutItemPic = helper.getView(R.id.layout_item_pic);

        ivImg.setScaleType(ImageView.ScaleType.MATRIX);
        // A quarter of the screen width: 1080 gives 270.
        int imageSize = new ScreenUtils(mContext).getScreenSize("width") / 4;
        // The frame is 6 dp wider and 26 dp taller than the square image; at 3 px per dp, a 270 px
        // image gives a frame of 288 by 348.
        layoutItemPic.getLayoutParams().width = imageSize + DensityUtils.dpToPx(mContext, 6);
        layoutItemPic.getLayoutParams().height = imageSize + DensityUtils.dpToPx(mContext, 26);


        int degree = ImageRotationUtil.readDegree(item.getFile().getPath());
        // The decode is sized to the frame, not to the inner square, and rotation is applied to
        // the decoded bitmap before it is fitted.
        Bitmap bitmap = ImageRotationUtil.rotateBitmap(degree, BitmapDecoder.decodeSampledBitmap(item.getFile().getPath(), layoutItemPic.getLayoutParams().width, layoutItemPic.getLayoutParams().height));
        ImageRotationUtil.fitToView(ivImg, bitmap, imageSize, imageSize);
        ivImg.setImageBitmap(bitmap);

        helper.setVisible(R.id.iv_icon, true);
        // Registers the icon so that taps on it reach the adapter's item-child click listener
        // instead of the row's own click.
        helper.addOnClickListener(R.id.iv_icon);
    }
}
