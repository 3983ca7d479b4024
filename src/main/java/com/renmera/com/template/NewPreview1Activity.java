/*
 * Shows the first path from the "file" intent list in one of two template modes chosen by radio
 * buttons. The default mode draws the photo into ivImage under a border overlay, and the more mode
 * draws it through a matrix into ivImage1 under a template frame, optionally over a blurred copy.
 * Each radio button runs a setup method that swaps the layers, loads the photo, resets the adapter
 * selection to 0 and refills resIds with four thumbnails. Clicks on those thumbnails pick one of
 * four variants of the current mode. The save button writes rlPreview to a Uri, first asking for
 * storage permission under request code 1000, which onRequestPermissionsResult then completes.
 */
package com.renmera.com.template;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renmera.com.R;
import com.renmera.com.base.BasePreview1;
import com.renmera.com.ui.activity.SaveShareActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import unnamed.BitmapDecoder;
import unnamed.BitmapSaver;
import unnamed.BlurUtils;
import com.renmera.com.ui.adapter.ModeAdapter;
import unnamed.ImageRotationUtil;
import unnamed.PermissionUtils;
import unnamed.ShareDialogs;

/**
 * Previews the first picked image in a default or a "more" template layout.
 */

public class NewPreview1Activity extends BasePreview1 {

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_preview)
    public ImageView ivPreview;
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
    @BindView(R.id.iv_bg)
    public ImageView ivBg;
    @BindView(R.id.iv_image)
    public ImageView ivImage;
    @BindView(R.id.iv_more_preview)
    public ImageView ivMorePreview;
    @BindView(R.id.iv_image1)
    public ImageView ivImage1;

    /**
     * Drawable ids shown by the thumbnail strip. The same list object backs the adapter, and each
     * setup method clears and refills it in place.
     */
    public List<Integer> resIds = new ArrayList<>();
    public ModeAdapter imageModeAdapter;
    /**
     * 1 selects the default mode and 2 the more mode. initData reads it from the intent, the setup
     * methods overwrite it, and the thumbnail click handler branches on it.
     */
    public int puzzleType = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_preview1;
    }

    @Override
    public void initData() {

        // Any value other than 2 ends up in default mode through the final check in this method.
        puzzleType = getIntent().getIntExtra("puzzleType", 1);

        imagePaths = getIntent().getStringArrayListExtra("file");
        // With no paths the method returns before any listener is attached, so the radio buttons
        // and thumbnails do nothing.
        if (imagePaths.isEmpty()) {
            showMessage("获取不到图片，请重新选择");
            return;
        }

        // Only the first path is used, and both loadMainImage and loadPreviewImage decode this
        // file.
        imageFile = new File(imagePaths.get(0));

        // The listeners are set before the setChecked call at the end of initData, so checking a
        // button there runs its setup method.
        rbDefault.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    setupDefaultMode();
                }
            }
        });

        rbMore.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    setupMoreMode();
                }
            }
        });

        rvImage.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        imageModeAdapter = new ModeAdapter(resIds);
        imageModeAdapter.bindToRecyclerView(rvImage);

        imageModeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // A click on the thumbnail that is already selected is ignored, which also avoids
                // decoding the bitmap again.
                if (imageModeAdapter.getSelectedPosition() == position) return;


                // puzzleType tells which list is on screen: border thumbnails in mode 1, template
                // thumbnails in mode 2.
                if (puzzleType == 1) {
                    // Hides the blurred background that the more mode may have shown.
                    ivBg.setVisibility(View.GONE);
                    swapLayers(rl1, rl2);
                    loadMainImage();

                    // Position n picks border drawable 11+n, so position 2 shows
                    // bg_square__border_13. A position above 3 keeps the current border but is
                    // still marked selected below.
                    if (position == 0) {
                        ivPreview.setImageResource(R.drawable.bg_square__border_11);
                    } else if (position == 1) {
                        ivPreview.setImageResource(R.drawable.bg_square__border_12);
                    } else if (position == 2) {
                        ivPreview.setImageResource(R.drawable.bg_square__border_13);
                    } else if (position == 3) {
                        ivPreview.setImageResource(R.drawable.bg_square__border_14);
                    }
                    imageModeAdapter.setSelectedPosition(position);
                    imageModeAdapter.notifyDataSetChanged();
                } else if (puzzleType == 2) {
                    imageModeAdapter.setSelectedPosition(position);
                    imageModeAdapter.notifyDataSetChanged();
                    swapLayers(rl2, rl1);

                    // Each position sets its size and offset before loadPreviewImage decodes and
                    // places the bitmap. Only position 0 passes true and so shows the blurred
                    // background.
                    if (position == 0) {
                        setImageSize(R.dimen.dp_448, R.dimen.dp_454);
                        setImageOffset(R.dimen.dp_350, R.dimen.dp_477, false, false);
                        ivMorePreview.setImageResource(R.drawable.moban_bj_1);
                        loadPreviewImage(true);
                    } else if (position == 1) {
                        setImageSize(R.dimen.dp_454, R.dimen.dp_454);
                        setImageOffset(R.dimen.dp_350, R.dimen.dp_387, false, false);
                        loadPreviewImage(false);
                        ivMorePreview.setImageResource(R.drawable.moban_bj_2);
                    } else if (position == 2) {
                        setImageSize(R.dimen.dp_579, R.dimen.dp_421);
                        setImageOffset(R.dimen.dp_350, R.dimen.dp_387, false, false);
                        loadPreviewImage(false);
                        ivMorePreview.setImageResource(R.drawable.moban_bj_3);
                    } else if (position == 3) {
                        setImageSize(R.dimen.dp_527, R.dimen.dp_448);
                        setImageOffset(R.dimen.dp_499, R.dimen.dp_409, false, true);
                        loadPreviewImage(false);
                        ivMorePreview.setImageResource(R.drawable.moban_bj_4);
                    }
                }
            }
        });


        // Checking a button fires its listener above, which builds the matching mode. Both setup
        // methods reset the thumbnail selection to 0.
        if (puzzleType == 2) {
            rbMore.setChecked(true);
        } else {
            rbDefault.setChecked(true);
        }
    }

    /**
     * Enters default mode: swaps with rl1 first, loads the photo into ivImage, shows the first
     * border and refills the strip with the four default thumbnails.
     */
    public final void setupDefaultMode() {
        swapLayers(rl1, rl2);
        loadMainImage();
        ivPreview.setImageResource(R.drawable.bg_square__border_11);
        imageModeAdapter.setSelectedPosition(0);
        imageModeAdapter.notifyDataSetChanged();
        puzzleType = 1;
        // resIds is the adapter's own list, so it is cleared and refilled rather than replaced
        // before setNewData redraws the strip.
        resIds.clear();
        resIds.add(R.drawable.temp_img_01);
        resIds.add(R.drawable.temp_img_02);
        resIds.add(R.drawable.temp_img_03);
        resIds.add(R.drawable.temp_img_04);
        if (imageModeAdapter != null) {
            imageModeAdapter.setNewData(resIds);
        }
    }

    /**
     * Enters more mode with the first template: swaps with rl2 first, places the photo with a
     * blurred copy behind moban_bj_1, and refills the strip with the four template thumbnails.
     */
    public final void setupMoreMode() {
        swapLayers(rl2, rl1);

        setImageSize(R.dimen.dp_446, R.dimen.dp_454);
        setImageOffset(R.dimen.dp_350, R.dimen.dp_488, false, false);
        ivMorePreview.setImageResource(R.drawable.moban_bj_1);
        loadPreviewImage(true);

        imageModeAdapter.setSelectedPosition(0);
        imageModeAdapter.notifyDataSetChanged();

        puzzleType = 2;
        resIds.clear();
        resIds.add(R.drawable.icon_add_1);
        resIds.add(R.drawable.icon_add_2);
        resIds.add(R.drawable.icon_add_3);
        resIds.add(R.drawable.icon_add_4);
        if (imageModeAdapter != null) {
            imageModeAdapter.setNewData(resIds);
        }
    }

    /**
     * Sets a square size and offset, then reads the rotation angle stored in the file. It decodes
     * a sample scaled to imageWidth by imageHeight, rotates it by that angle and fits it to
     * ivImage before showing it.
     */
    public final void loadMainImage() {
        setImageOffset(R.dimen.dp_350, R.dimen.dp_350, false, false);
        setImageSize(R.dimen.dp_522, R.dimen.dp_522);
        int degree = ImageRotationUtil.readDegree(imageFile.getPath());
        Bitmap bitmap = BitmapDecoder.decodeSampledBitmap(imageFile.getPath(), imageWidth, imageHeight);
        bitmap = ImageRotationUtil.rotateBitmap(degree, bitmap);
        ImageRotationUtil.fitToView(ivImage, bitmap, imageWidth, imageHeight);
        ivImage.setImageBitmap(bitmap);
    }


    /**
     * With isBlur true a blurred copy fills ivBg behind the photo; otherwise ivBg is hidden.
     */
    public final void loadPreviewImage(boolean isBlur) {
        ivImage1.setScaleType(ImageView.ScaleType.MATRIX);
        int degree = ImageRotationUtil.readDegree(imageFile.getPath());
        Bitmap bitmap = BitmapDecoder.decodeSampledBitmap(imageFile.getPath(), imageWidth, imageHeight);
        // Whenever checkBitmapValid returns true the method stops at that step, leaving both image
        // views as they were.
        if (checkBitmapValid(bitmap)) return;
        bitmap = ImageRotationUtil.rotateBitmap(degree, bitmap);
        if (checkBitmapValid(bitmap)) return;
        if (isBlur) {
            ivBg.setVisibility(View.VISIBLE);
            // The blur, radius argument 25, runs on the already rotated bitmap, so the background
            // matches the photo's orientation.
            Bitmap bitmapBlur = BlurUtils.blur(
                    context, bitmap, 25);
            if (checkBitmapValid(bitmapBlur)) return;
            ivBg.setImageBitmap(bitmapBlur);

        } else {
            ivBg.setVisibility(View.GONE);
        }
        // The MATRIX scale type set at the top of this method lets the matrix position the bitmap
        // by offsetX and offsetY instead of the view's own scaling.
        ImageRotationUtil.setMatrixTransform(ivImage1, bitmap, imageWidth, imageHeight,
                offsetX, offsetY);
        ivImage1.setImageBitmap(bitmap);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);


        // 1000 is the request code used by the save click. If permission is denied, nothing is
        // saved and no message is shown.
        if (requestCode == 1000) {
            if (PermissionUtils.isGranted(grantResults)) {
                // Repeats the save branch of onViewClicked now that permission has been granted.
                Uri uri = BitmapSaver.saveViewToUri((Activity) context, rlPreview);

                if (uri == null) {
                    ShareDialogs.showToast(context, getString(R.string.save_failed));
                } else {
                    SaveShareActivity.start(context, uri);
                }

            }

        }
    }


    @OnClick({R.id.iv_back, R.id.iv_save, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_save:
                // Without the write permission the save waits for onRequestPermissionsResult,
                // under request code 1000.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
                    return;
                }
                // A null Uri means the save failed and shows a toast. Otherwise the saved image
                // opens in SaveShareActivity.
                Uri uri = BitmapSaver.saveViewToUri((Activity) context, rlPreview);

                if (uri == null) {
                    ShareDialogs.showToast(context, getString(R.string.save_failed));
                } else {
                    SaveShareActivity.start(context, uri);
                }
                break;

            case R.id.iv_share:

                // Sharing passes rlPreview directly and asks for no permission here.
                ShareDialogs.showShareViewDialog(context, rlPreview, this);
                break;
        }
    }

}
