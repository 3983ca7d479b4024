package com.renmera.com.base;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renmera.com.R;
import com.renmera.com.ui.activity.SaveShareActivity;
import com.renmera.com.ui.adapter.ModeAdapter;
import com.renmera.com.view.ScaleImageView;

import java.util.ArrayList;
import java.util.List;

import unnamed.BitmapDecoder;
import unnamed.BitmapSaver;
import unnamed.ImageRotationUtil;
import unnamed.PermissionUtils;
import unnamed.ShareDialogs;

/**
 * Base of the collage screens for 2 to 5 photos: the subclass puts its cells into the default
 * layer rl1 and the "more" layer rl2 in initPreview and lays them out with loadImage. Back, save
 * and share are done here.
 */
public abstract class BasePreview extends BasePreview1 {

    @BindView(R.id.rl1)
    public RelativeLayout rl1;
    @BindView(R.id.rl2)
    public FrameLayout rl2;
    @BindView(R.id.rl_preview)
    public RelativeLayout rlPreview;
    @BindView(R.id.rb_default)
    public RadioButton rbDefault;
    @BindView(R.id.rb_more)
    public RadioButton rbMore;
    @BindView(R.id.rv_image)
    public RecyclerView rvImage;
    @BindView(R.id.iv_more_preview)
    public ImageView ivMorePreview;

    public ModeAdapter imageModeAdapter;
    /**
     * Drawable ids of the layout thumbnails.
     */
    public List<Integer> resIds = new ArrayList<>();
    /**
     * 1: default layouts, 2: "more" layouts.
     */
    public int puzzleType = 1;

    public abstract void initPreview();

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_preview1;
    }

    @Override
    public void initData() {
        puzzleType = getIntent().getIntExtra("puzzleType", 1);
        imagePaths = getIntent().getStringArrayListExtra("file");
        initPreview();
    }

    /**
     * Puts photo imageIndex into the cell: width x height at (x, y) in its layer (all dimen ids),
     * decoded for that size, turned upright and filling the cell; it can then be dragged and
     * zoomed. The two flags are the template's and change nothing here.
     */
    public void loadImage(ScaleImageView view, int imageIndex, int width, int height, int x, int y,
                          boolean flag1, boolean flag2) {
        int w = getResources().getDimensionPixelSize(width);
        int h = getResources().getDimensionPixelSize(height);
        String path = imagePaths.get(imageIndex);
        Bitmap bitmap = BitmapDecoder.decodeSampledBitmap(path, w, h);
        bitmap = ImageRotationUtil.rotateBitmap(ImageRotationUtil.readDegree(path), bitmap);
        if (checkBitmapValid(bitmap)) {
            return;
        }
        ImageRotationUtil.fitToView(view, bitmap, w, h);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.leftMargin = getResources().getDimensionPixelSize(x);
        params.topMargin = getResources().getDimensionPixelSize(y);
        view.setLayoutParams(params);
        view.setImageBitmap(bitmap);
    }

    /**
     * A new cell of the template; the subclass adds it to rl1 or rl2.
     */
    public ScaleImageView createImageView() {
        return new ScaleImageView(context);
    }

    @OnClick({R.id.iv_back, R.id.iv_save, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_save:
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
                    return;
                }
                save();
                break;
            case R.id.iv_share:
                ShareDialogs.showShareViewDialog(context, rlPreview, this);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1000 && PermissionUtils.isGranted(grantResults)) {
            save();
        }
    }

    /**
     * Saves the shown collage to the gallery and opens the save/share screen.
     */
    public void save() {
        Uri uri = BitmapSaver.saveViewToUri(this, rlPreview);
        if (uri == null) {
            ShareDialogs.showToast(context, getString(R.string.save_failed));
        } else {
            SaveShareActivity.start(context, uri);
        }
    }
}
