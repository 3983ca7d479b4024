/*
 * Stacks up to five picked images in a scroll view as one long picture, lets the user pick a
 * height rule for them, and saves or shares the rendered result. initData decodes each path from
 * the "file" intent extra into bitmaps, sets slot visibility, then calls layoutImages, which sizes
 * every slot from screenWidth and the mode chosen in the horizontal mode list. Save and share both
 * render scrollView to a single bitmap; saving first needs the storage permission, and a grant
 * arriving in onRequestPermissionsResult repeats the same save. onTouch pans an image vertically
 * with one finger and scales it with two, using one matrix for all the image views.
 */
package com.renmera.com.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.renmera.com.R;
import com.renmera.com.base.BaseActivity;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.BackHomeEvent;
import unnamed.BitmapSaver;
import unnamed.DensityUtils;
import com.renmera.com.ui.adapter.ModeAdapter;
import unnamed.ScreenUtils;
import unnamed.ShareDialogs;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bumptech.glide.Glide;

public class LongPuzzleActivity extends BaseActivity implements PlatformActionListener, View.OnTouchListener {

    @BindView(R.id.ivImage1)
    public ImageView ivImage1;
    @BindView(R.id.rvImage)
    public RecyclerView rvImage;
    @BindView(R.id.rbRatio)
    public RadioButton rbRatio;
    @BindView(R.id.rbAngle)
    public RadioButton rbAngle;
    @BindView(R.id.rbClearance)
    public RadioButton rbClearance;
    @BindView(R.id.ivImage2)
    public ImageView ivImage2;
    @BindView(R.id.ivImage3)
    public ImageView ivImage3;
    @BindView(R.id.ivImage4)
    public ImageView ivImage4;
    @BindView(R.id.ivImage5)
    public ImageView ivImage5;
    @BindView(R.id.llMode)
    public LinearLayout llMode;
    @BindView(R.id.scrollView)
    public ScrollView scrollView;
    @BindView(R.id.rlMode1)
    public RelativeLayout rlMode1;
    @BindView(R.id.rlMode2)
    public RelativeLayout rlMode2;
    @BindView(R.id.rlMode3)
    public RelativeLayout rlMode3;
    @BindView(R.id.rlMode4)
    public RelativeLayout rlMode4;
    @BindView(R.id.rlMode5)
    public RelativeLayout rlMode5;
    @BindView(R.id.rlMode6)
    public RelativeLayout rlMode6;
    @BindView(R.id.ivImage6)
    public ImageView ivImage6;
    /**
     * One entry per path in imagePaths, in the same order; an entry is null when its file could
     * not be decoded, and layoutImages skips null entries.
     */
    public List<Bitmap> bitmaps = new ArrayList<>();

    /**
     * Index into the mode list. 0 keeps each image's own ratio.
     * 1 uses a 16:9 band and 2 a square. Any other value leaves imageHeight unchanged.
     */
    public int selectedMode = 0;
    /**
     * Kept as a field rather than a local, so with a mode other than 0, 1 or 2 it keeps the last
     * value, and rlMode6 takes the height left by the last non-null image.
     */
    public int imageHeight;
    /**
     * Screen width less 60 dp, set in initData; every slot takes this as its width.
     */
    public int screenWidth;
    public ModeAdapter imageModeAdapter;
    public ArrayList<String> imagePaths;

    /**
     * The matrix being edited during a gesture; it is set on the touched view after each event.
     */
    public Matrix matrix = new Matrix();
    /**
     * Snapshot of matrix taken when a finger goes down; each move rebuilds matrix from it, so a
     * drag or pinch is measured from the gesture's start instead of compounding event by event.
     */
    public Matrix savedMatrix = new Matrix();

    // 0 = none, 1 = drag, 2 = pinch zoom
    public int touchMode = 0;
    /**
     * First finger's position at ACTION_DOWN, the origin of a drag.
     */
    public PointF startPoint = new PointF();
    /**
     * Centre between the two fingers when the second one lands; the pinch scales about this point.
     */
    public PointF midPoint = new PointF();
    /**
     * Finger spacing when the second finger lands, used as the divisor of the pinch scale.
     */
    public float oldDistance = 1f;

    @Override
    public int getLayoutId() {
        return R.layout.activity_long_puzzle;
    }

    @Override
    public void initData() {
        screenWidth = (new ScreenUtils(activityContext)).getScreenSize("width") - DensityUtils.dpToPx(activityContext, 60f);
        // Paired with EventBus.getDefault().unregister(this) in onDestroy; keep both calls or neither.
        EventBus.getDefault().register(this);

        bitmaps.clear();
        // Expects a string list extra named "file" holding file paths; the loop reads its size
        // straight away.
        imagePaths = getIntent().getStringArrayListExtra("file");
        for (int i = 0; i < imagePaths.size(); i++) {
            Bitmap bitmap = null;
            try (FileInputStream in = new FileInputStream(imagePaths.get(i))) {
                // decodeStream returns null rather than throwing when the bytes are not an image,
                // which also ends as a null slot.
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // A missing or unreadable file keeps its place as null, so later images keep their slots.
            bitmaps.add(bitmap);
        }
        // Slot visibility and the sizing in layoutImages both follow the number of paths.
        setVisibleCount(imagePaths.size());
        layoutImages(selectedMode);

        rvImage.setLayoutManager(new LinearLayoutManager(activityContext, LinearLayoutManager.HORIZONTAL, false));
        // Three mode thumbnails; list positions 0, 1 and 2 become selectedMode and match the three
        // height rules in layoutImages.
        List<Integer> list = new ArrayList<>();
        list.add(R.mipmap.bg_mode_1);
        list.add(R.mipmap.bg_mode_2);
        list.add(R.mipmap.bg_mode_3);
        imageModeAdapter = new ModeAdapter(list);
        imageModeAdapter.bindToRecyclerView(rvImage);
        imageModeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // notifyDataSetChanged rebinds every row, not only the tapped one, and the slots
                // are then re-sized for the new mode.
                imageModeAdapter.setSelectedPosition(position);
                imageModeAdapter.notifyDataSetChanged();
                selectedMode = position;
                layoutImages(selectedMode);
            }
        });
    }

    @OnClick({R.id.llBack, R.id.ivShare, R.id.ivSave})
    public void onViewClicked(View view) {
        // All three clicks arrive here from the generated binding; the view id picks the action.
        switch (view.getId()) {
            case R.id.ivSave:
                // Without WRITE_EXTERNAL_STORAGE this branch only asks for it; request code 1000
                // is matched in onRequestPermissionsResult, which then runs the same save steps.
                if (ContextCompat.checkSelfPermission(
                        activityContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                        PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions((Activity) activityContext, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
                } else {
                    // The loading dialog is shown before and dismissed after the render, save and
                    // activity start, all run here on the UI thread.
                    ShareDialogs.showLoadingDialog(activityContext);
                    Bitmap bitmap = BitmapSaver.viewToBitmap(scrollView);
                    Uri uri = BitmapSaver.saveBitmap((Activity) activityContext, bitmap);
                    startActivity(new Intent(activityContext, SaveShareActivity.class).putExtra("fileUri", uri).putExtra("long", true));
                    ShareDialogs.dismissLoadingDialog();
                }
                break;
            case R.id.ivShare:
                // Sharing has no permission check; the rendered bitmap goes to the share dialog
                // with this activity passed as the PlatformActionListener.
                Bitmap bitmap = BitmapSaver.viewToBitmap(scrollView);
                ShareDialogs.showShareBitmapDialog(activityContext, bitmap, this);
                break;
            case R.id.llBack:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Delivered on the main thread, so finish can be called directly; events of any other type are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void backHome(BackHomeEvent event) {
        if (event.getType() == 1) {
            finish();
        }
    }

    /**
     * The three PlatformActionListener callbacks only show a short toast for success, failure or
     * cancel; their platform, action and data arguments are not used.
     */
    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
        Toast.makeText(activityContext, "分享成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        Toast.makeText(activityContext, "分享失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancel(Platform platform, int action) {
        Toast.makeText(activityContext, "取消分享", Toast.LENGTH_SHORT).show();
    }

    /**
     * Gives each non-null image's slot the width screenWidth and a height from the mode, and puts
     * the bitmap in it. Slots are matched by index, so only the first five bitmaps get a slot; a
     * null bitmap leaves its slot at its previous size and picture.
     */
    public final void layoutImages(int selectedMode) {
        // rlMode6 is sized and filled while INVISIBLE and ends GONE, so after this method it takes
        // no space.
        rlMode6.setVisibility(View.INVISIBLE);
        // Resetting to CENTER_CROP also drops any MATRIX scale type left by onTouch, so a pan or
        // zoom is lost on every relayout.
        setScaleTypes(ImageView.ScaleType.CENTER_CROP);
        // Loads the last path into ivImage6 through Glide for one to five images; with three
        // paths, index 2 is loaded. Any other count skips this load.
        switch (bitmaps.size()) {
            case 1:
                Glide.with(activityContext).load(imagePaths.get(0)).into(ivImage6);
                break;
            case 2:
                Glide.with(activityContext).load(imagePaths.get(1)).into(ivImage6);
                break;
            case 3:
                Glide.with(activityContext).load(imagePaths.get(2)).into(ivImage6);
                break;
            case 4:
                Glide.with(activityContext).load(imagePaths.get(3)).into(ivImage6);
                break;
            case 5:
                Glide.with(activityContext).load(imagePaths.get(4)).into(ivImage6);
                break;
        }
        for (int i = 0; i < bitmaps.size(); i++) {
            Bitmap bitmap = bitmaps.get(i);
            if (bitmap != null) {
                if (selectedMode == 0) {
                    // Keeps the image's own ratio at screenWidth. With a width of 900, a 1200x600
                    // image gets 450.
                    imageHeight = screenWidth * bitmap.getHeight() / bitmap.getWidth();
                } else if (selectedMode == 1) {
                    // Integer division runs first: a width of 900 gives 900 / 16 = 56, then 56 * 9
                    // = 504, a little under the exact 506.25.
                    imageHeight = screenWidth / 16 * 9;
                } else if (selectedMode == 2) {
                    imageHeight = screenWidth;
                }
                // Each slot's image view and its RelativeLayout get the same size.
                if (i == 0) {
                    setViewSize(ivImage1, screenWidth, imageHeight);
                    setViewSize(rlMode1, screenWidth, imageHeight);
                    ivImage1.setImageBitmap(bitmap);
                } else if (i == 1) {
                    setViewSize(rlMode2, screenWidth, imageHeight);
                    setViewSize(ivImage2, screenWidth, imageHeight);
                    ivImage2.setImageBitmap(bitmap);
                } else if (i == 2) {
                    setViewSize(ivImage3, screenWidth, imageHeight);
                    setViewSize(rlMode3, screenWidth, imageHeight);
                    ivImage3.setImageBitmap(bitmap);
                } else if (i == 3) {
                    setViewSize(ivImage4, screenWidth, imageHeight);
                    setViewSize(rlMode4, screenWidth, imageHeight);
                    ivImage4.setImageBitmap(bitmap);
                } else if (i == 4) {
                    setViewSize(ivImage5, screenWidth, imageHeight);
                    setViewSize(rlMode5, screenWidth, imageHeight);
                    ivImage5.setImageBitmap(bitmap);
                }
                // The last bitmap is also put in ivImage6 and sets rlMode6's size; if that bitmap
                // is null this step is skipped.
                if (i == bitmaps.size() - 1) {
                    setViewSize(rlMode6, screenWidth, imageHeight);
                    ivImage6.setImageBitmap(bitmap);
                }
            }
        }
        rlMode6.setVisibility(View.GONE);
    }

    /**
     * Writes width and height into the view's existing LayoutParams object instead of assigning a
     * new one.
     */
    public final void setViewSize(View view, int screenWidth, int imageHeight) {
        view.getLayoutParams().width = screenWidth;
        view.getLayoutParams().height = imageHeight;
    }

    public final void setScaleTypes(ImageView.ScaleType type) {
        ivImage1.setScaleType(type);
        ivImage2.setScaleType(type);
        ivImage3.setScaleType(type);
        ivImage4.setScaleType(type);
        ivImage5.setScaleType(type);
        ivImage6.setScaleType(type);
    }

    /**
     * Shows the first size image views and hides the rest of ivImage1 to ivImage5 with GONE, so
     * hidden slots take no space. A size of 0 or above 5 changes nothing, and ivImage6 and the
     * RelativeLayouts are not touched.
     */
    public final void setVisibleCount(int size) {
        switch (size) {
            case 1:
                ivImage1.setVisibility(View.VISIBLE);
                ivImage2.setVisibility(View.GONE);
                ivImage3.setVisibility(View.GONE);
                ivImage4.setVisibility(View.GONE);
                ivImage5.setVisibility(View.GONE);
                break;
            case 2:
                ivImage1.setVisibility(View.VISIBLE);
                ivImage2.setVisibility(View.VISIBLE);
                ivImage3.setVisibility(View.GONE);
                ivImage4.setVisibility(View.GONE);
                ivImage5.setVisibility(View.GONE);
                break;
            case 3:
                ivImage1.setVisibility(View.VISIBLE);
                ivImage2.setVisibility(View.VISIBLE);
                ivImage3.setVisibility(View.VISIBLE);
                ivImage4.setVisibility(View.GONE);
                ivImage5.setVisibility(View.GONE);
                break;
            case 4:
                ivImage1.setVisibility(View.VISIBLE);
                ivImage2.setVisibility(View.VISIBLE);
                ivImage3.setVisibility(View.VISIBLE);
                ivImage4.setVisibility(View.VISIBLE);
                ivImage5.setVisibility(View.GONE);
                break;
            case 5:
                ivImage1.setVisibility(View.VISIBLE);
                ivImage2.setVisibility(View.VISIBLE);
                ivImage3.setVisibility(View.VISIBLE);
                ivImage4.setVisibility(View.VISIBLE);
                ivImage5.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Distance between the first two pointers, e.g. (0,0) and (30,40) give 50; the event must hold
     * at least two pointers.
     */
    public final float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return Float.valueOf(String.valueOf(Math.sqrt(x * x + y * y)));
    }

    /**
     * Always returns true, so the touched view keeps receiving the rest of the gesture.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The cast assumes this listener is set only on ImageViews.
        ImageView view = (ImageView) v;
        // ACTION_MASK strips the pointer index bits, so a second finger's down or up matches the
        // POINTER cases.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_DOWN:
                // Starting from the view's own current matrix lets a new gesture continue where
                // the last one left this view, even though matrix is shared by all slots.
                matrix.set(view.getImageMatrix());
                // layoutImages center-crops the images, and a center-cropped view ignores
                // setImageMatrix. The view now draws by the matrix, which starts as the crop's own.
                view.setScaleType(ImageView.ScaleType.MATRIX);
                savedMatrix.set(matrix);
                startPoint.set(event.getX(), event.getY());
                touchMode = 1;
                break;
            // Once one of two fingers lifts, touchMode 0 makes later moves do nothing until a new
            // ACTION_DOWN.
            case MotionEvent.ACTION_POINTER_UP:
                touchMode = 0;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Re-snapshots matrix so the pinch starts from the current pan; the early return
                // skips setting the matrix, since nothing has changed yet.
                oldDistance = spacing(event);
                savedMatrix.set(matrix);
                midPoint.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                touchMode = 2;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (touchMode == 1) {
                    matrix.set(savedMatrix);
                    // Only the vertical offset is applied, so a drag pans up or down and x is
                    // ignored.
                    matrix.postTranslate(0, event.getY() - startPoint.y);
                } else if (touchMode == 2) {
                    float newDistance = spacing(event);
                    // Moves with the fingers 10 px or less apart are skipped. Otherwise, with an
                    // old spacing of 100 and a new one of 150, the scale is 1.5 about midPoint.
                    if (newDistance > 10f) {
                        matrix.set(savedMatrix);
                        float scale = newDistance / oldDistance;
                        matrix.postScale(scale, scale, midPoint.x, midPoint.y);
                    }

                }
                break;
            default:
                break;
        }
        // Sets the shared matrix only on ivImage1 to ivImage5; any other view, ivImage6 included,
        // is left as is.
        switch (view.getId()) {
            case R.id.ivImage1:
                ivImage1.setImageMatrix(matrix);
                break;
            case R.id.ivImage2:
                ivImage2.setImageMatrix(matrix);
                break;
            case R.id.ivImage3:
                ivImage3.setImageMatrix(matrix);
                break;
            case R.id.ivImage4:
                ivImage4.setImageMatrix(matrix);
                break;
            case R.id.ivImage5:
                ivImage5.setImageMatrix(matrix);
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate fills the @BindView fields and wires the three click
        // handlers.
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handles only request code 1000 from the save button; an empty result array or a denial does
     * nothing further.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1000) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ShareDialogs.showLoadingDialog(activityContext);
                Bitmap bitmap = BitmapSaver.viewToBitmap(scrollView);
                Uri uri = BitmapSaver.saveBitmap((Activity) activityContext, bitmap);
                startActivity(new Intent(activityContext, SaveShareActivity.class).putExtra("fileUri", uri).putExtra("long", true));
                ShareDialogs.dismissLoadingDialog();
            }
        }
    }

}
