package com.renmera.com.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import unnamed.BackHomeEvent;
import unnamed.BitmapDecoder;
import unnamed.ImageRotationUtil;

/**
 * Base of the collage screens: the picked photo paths, the cell size and offset in px, decoding a
 * photo for a cell, share results, and closing when the flow goes back home.
 */
public abstract class BasePreview1 extends BaseActivity implements PlatformActionListener {

    public Context context;
    /**
     * The "file" extra: paths of the picked photos.
     */
    public ArrayList<String> imagePaths;
    public File imageFile;
    public int imageWidth;
    public int imageHeight;
    public int offsetX;
    public int offsetY;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        context = this;
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * SaveShareActivity's "home" posts type 1: the collage screen closes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void backHome(BackHomeEvent event) {
        if (event.getType() == 1) {
            finish();
        }
    }

    public void showMessage(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the first layer and hides the second.
     */
    public void swapLayers(View show, View hide) {
        show.setVisibility(View.VISIBLE);
        hide.setVisibility(View.GONE);
    }

    public void setImageSize(int widthDimen, int heightDimen) {
        imageWidth = getResources().getDimensionPixelSize(widthDimen);
        imageHeight = getResources().getDimensionPixelSize(heightDimen);
    }

    /**
     * The cell's place in the template, from its top left corner; the two flags are the
     * template's and change nothing here.
     */
    public void setImageOffset(int xDimen, int yDimen, boolean flagX, boolean flagY) {
        offsetX = getResources().getDimensionPixelSize(xDimen);
        offsetY = getResources().getDimensionPixelSize(yDimen);
    }

    /**
     * True when the bitmap can't be shown (the photo is broken); the user is told.
     */
    public boolean checkBitmapValid(Bitmap bitmap) {
        if (bitmap == null) {
            showMessage("图片已破损，请换张图哦～");
            return true;
        }
        return false;
    }

    /**
     * Sizes the view to imageWidth x imageHeight and decodes the photo at position for it, turned
     * upright.
     */
    public Bitmap loadBitmap(ImageView imageView, int position) {
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width = imageWidth;
        params.height = imageHeight;
        imageView.setLayoutParams(params);
        String path = imagePaths.get(position);
        return ImageRotationUtil.rotateBitmap(ImageRotationUtil.readDegree(path),
                BitmapDecoder.decodeSampledBitmap(path, imageWidth, imageHeight));
    }

    /**
     * Shows the bitmap cut to the cell with corners of radius px (0: square corners).
     */
    public void setRoundedCorners(ImageView imageView, Bitmap bitmap, int position, int radius) {
        if (checkBitmapValid(bitmap)) {
            return;
        }
        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(getResources(),
                ThumbnailUtils.extractThumbnail(bitmap, imageWidth, imageHeight));
        drawable.setCornerRadius(radius);
        imageView.setImageDrawable(drawable);
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        runOnUiThread(() -> showMessage("分享成功"));
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        runOnUiThread(() -> showMessage("分享失败"));
    }

    @Override
    public void onCancel(Platform platform, int i) {
        runOnUiThread(() -> showMessage("取消分享"));
    }
}
