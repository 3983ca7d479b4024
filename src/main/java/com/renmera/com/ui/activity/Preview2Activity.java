/*
 * Shows two chosen photos side by side in one of several puzzle layouts, lets the user drag and
 * pinch each photo inside its cell, and saves or shares the composed result. puzzleType picks one
 * of two families: type 1 uses rlPreview with the rlMode1 and rlMode2 layouts, and any other value
 * uses rlPreview1 with four rlMoreMode layouts. A tap on a thumbnail in rvImage sets canvasWidth
 * and canvasHeight through computeCanvasSize, and loadImage then fills that layout's two image
 * views. A single pair of matrices is shared by every image view, and onTouch updates whichever
 * view was touched. Save and share render whichever preview container matches puzzleType.
 */
package com.renmera.com.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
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

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.BackHomeEvent;
import com.chad.library.adapter.base.BaseQuickAdapter;
import unnamed.BitmapDecoder;
import unnamed.BitmapSaver;
import org.greenrobot.eventbus.EventBus;
import unnamed.DensityUtils;
import com.renmera.com.ui.adapter.ModeAdapter;
import unnamed.ImageRotationUtil;
import unnamed.ShareDialogs;
import org.greenrobot.eventbus.Subscribe;

public class Preview2Activity extends BaseActivity implements View.OnTouchListener, PlatformActionListener {

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.rv_image)
    public RecyclerView rvImage;
    @BindView(R.id.rb_default)
    public RadioButton rbDefault;
    @BindView(R.id.rb_more)
    public RadioButton rbMore;
    /**
     * Outer container for the type 1 layouts; save and share capture this view when puzzleType is
     * 1.
     */
    @BindView(R.id.rl_preview)
    public RelativeLayout rlPreview;
    @BindView(R.id.iv_image1)
    public ImageView ivImage1;
    @BindView(R.id.iv_image2)
    public ImageView ivImage2;
    @BindView(R.id.rl_image1)
    public RelativeLayout rlImage1;
    /**
     * rlMode1, rlMode2 and rlMode3 are the layouts inside rlPreview, and switchMode shows exactly
     * one of them.
     */
    @BindView(R.id.rl_mode1)
    public RelativeLayout rlMode1;
    @BindView(R.id.iv_image2_1)
    public ImageView ivImage21;
    @BindView(R.id.rl_image2)
    public RelativeLayout rlImage21;
    @BindView(R.id.iv_image2_2)
    public ImageView ivImage22;
    @BindView(R.id.rl_mode2)
    public RelativeLayout rlMode2;
    @BindView(R.id.iv_image3)
    public ImageView ivImage31;
    @BindView(R.id.rl_image3)
    public RelativeLayout rlImage31;
    @BindView(R.id.iv_image4)
    public ImageView ivImage32;
    @BindView(R.id.rl_mode3)
    public RelativeLayout rlMode3;
    @BindView(R.id.iv_more_image1)
    public ImageView ivMoreImage1;
    @BindView(R.id.iv_more_image2)
    public ImageView ivMoreImage2;
    /**
     * Outer container for the four type 2 layouts rlMoreMode1 to rlMoreMode4; save and share
     * capture it when puzzleType is not 1.
     */
    @BindView(R.id.rl_preview1)
    public RelativeLayout rlPreview1;
    @BindView(R.id.iv_more_image2_1)
    public ImageView ivMoreImage21;
    @BindView(R.id.iv_more_image2_2)
    public ImageView ivMoreImage22;
    @BindView(R.id.rl_more_mode1)
    public RelativeLayout rlMoreMode1;
    @BindView(R.id.rl_more_mode2)
    public RelativeLayout rlMoreMode2;
    @BindView(R.id.iv_more_image3)
    public ImageView ivMoreImage31;
    @BindView(R.id.iv_more_image4)
    public ImageView ivMoreImage32;
    @BindView(R.id.rl_more_mode3)
    public RelativeLayout rlMoreMode3;
    @BindView(R.id.iv_more_image4_1)
    public ImageView ivMoreImage41;
    @BindView(R.id.iv_more_image4_2)
    public ImageView ivMoreImage42;
    @BindView(R.id.rl_more_mode4)
    public RelativeLayout rlMoreMode4;

    /**
     * Thumbnail drawables for the layout picker, in display order: two for type 1 and four for
     * type 2. This list is given to ModeAdapter, and the radio listeners clear and refill it
     * before calling notifyDataSetChanged, so the adapter position is the index of the chosen
     * layout.
     */
    public List<Integer> resIds = new ArrayList<>();
    public ModeAdapter adapter;
    /**
     * File paths from the "file" intent extra. loadImage reads index 0 and 1, so the list must
     * hold at least two paths.
     */
    public ArrayList<String> imagePaths;

    /**
     * Target size in pixels of the cell being filled, written by computeCanvasSize and read by
     * loadImage.
     */
    public int canvasWidth = 0;
    public int canvasHeight = 0;

    /**
     * 1 selects the two-layout family and 2 the four-layout family. It is set from the intent and
     * then by the radio buttons, and it decides which container is saved or shared.
     */
    public int puzzleType = 1;

    /**
     * imageMatrix is the transform being built for the touched view, and savedMatrix is the
     * snapshot taken when a gesture starts. Each move rebuilds imageMatrix from savedMatrix, so
     * changes are measured from the gesture start and do not pile up.
     */
    public Matrix imageMatrix = new Matrix();
    public Matrix savedMatrix = new Matrix();
    private static final int MODE_NONE = 0;
    private static final int MODE_DRAG = 1;
    private static final int MODE_ZOOM = 2;
    /**
     * Gesture state: DRAG after the first finger goes down, ZOOM after a second finger lands at
     * least 10 px away, NONE after a non-primary finger lifts.
     */
    public int currMode = MODE_NONE;

    public PointF startPoint = new PointF();
    public PointF midPoint = new PointF();
    public float oldDistance = 1f;

    @Override
    public int getLayoutId() {
        return R.layout.activity_preview_2;
    }

    @Override
    public void initData() {

        // Sets a default canvas size before the intent is read; the puzzleType branches below set
        // it again.
        computeCanvasSize(123, 250);

        EventBus.getDefault().register(this);

        imagePaths = getIntent().getStringArrayListExtra("file");
        puzzleType = getIntent().getIntExtra("puzzleType", 1);
        // setChecked runs here, before the listeners below are attached, so the initial selection
        // does not fire them while adapter is still null.
        if (puzzleType == 1) {
            rbDefault.setChecked(true);
            computeCanvasSize(123, 250);
            rlPreview.setVisibility(View.VISIBLE);
            rlPreview1.setVisibility(View.GONE);
            resIds.add(R.mipmap.iv_mode_1);
            resIds.add(R.mipmap.iv_mode_2);
            loadImage(ivImage1, 0);
            loadImage(ivImage2, 1);
        } else {
            rbMore.setChecked(true);
            computeCanvasSize(300, 105);
            rlPreview1.setVisibility(View.VISIBLE);
            rlPreview.setVisibility(View.GONE);
            resIds.add(R.mipmap.iv_puzzle_more);
            resIds.add(R.mipmap.iv_puzzle_more_1);
            resIds.add(R.mipmap.iv_puzzle_more_2);
            resIds.add(R.mipmap.iv_puzzle_more_3);
            loadImage(ivMoreImage1, 0);
            loadImage(ivMoreImage2, 1);
        }

        // Switching to type 1 rebuilds the thumbnail list, resets the selection to the first
        // layout and reloads both photos into it, so the picker and the visible layout stay in
        // step.
        rbDefault.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    puzzleType = 1;
                    resIds.clear();
                    resIds.add(R.mipmap.iv_mode_1);
                    resIds.add(R.mipmap.iv_mode_2);
                    // Resets the highlight to position 0 to match the layout switched on just
                    // below.
                    adapter.setSelectedPosition(0);
                    adapter.notifyDataSetChanged();
                    computeCanvasSize(123, 250);
                    loadImage(ivImage1, 0);
                    loadImage(ivImage2, 1);
                    switchMode(rlMode1);
                    rlPreview.setVisibility(View.VISIBLE);
                    rlPreview1.setVisibility(View.GONE);
                }
            }
        });

        // Switching to type 2 does the same for the four-layout family and shows its first layout.
        rbMore.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    puzzleType = 2;
                    resIds.clear();
                    resIds.add(R.mipmap.iv_puzzle_more);
                    resIds.add(R.mipmap.iv_puzzle_more_1);
                    resIds.add(R.mipmap.iv_puzzle_more_2);
                    resIds.add(R.mipmap.iv_puzzle_more_3);
                    adapter.setSelectedPosition(0);
                    adapter.notifyDataSetChanged();
                    rlPreview1.setVisibility(View.VISIBLE);
                    rlPreview.setVisibility(View.GONE);
                    computeCanvasSize(300, 105);
                    loadImage(ivMoreImage1, 0);
                    loadImage(ivMoreImage2, 1);
                    switchMoreMode(rlMoreMode1);
                }
            }
        });

        rvImage.setLayoutManager(new LinearLayoutManager(activityContext, LinearLayoutManager.HORIZONTAL, false));
        // The adapter is created after the radio listeners are attached. Those listeners reach it
        // only when the user changes the selection, and by then this assignment has run.
        adapter = new ModeAdapter(resIds);
        adapter.bindToRecyclerView(rvImage);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The adapter parameter shadows the field, so the field is reached through
                // Preview2Activity.this. Tapping the thumbnail that is already selected does
                // nothing and keeps the user's current drag and zoom.
                if (Preview2Activity.this.adapter.getSelectedPosition() == position) {
                    return;
                }
                Preview2Activity.this.adapter.setSelectedPosition(position);
                Preview2Activity.this.adapter.notifyDataSetChanged();

                // Each branch sets the cell size first, then loads both photos into that layout's
                // pair of views, then makes the layout visible. Loading again resets the views to
                // a freshly fitted bitmap. For example, type 1 position 1 uses 250x123 dp cells in
                // rlMode2, the swapped shape of position 0.
                if (puzzleType == 1) {
                    if (position == 0) {
                        computeCanvasSize(123, 250);
                        loadImage(ivImage1, 0);
                        loadImage(ivImage2, 1);
                        switchMode(rlMode1);
                    } else if (position == 1) {
                        computeCanvasSize(250, 123);
                        loadImage(ivImage21, 0);
                        loadImage(ivImage22, 1);
                        switchMode(rlMode2);
                    }
                } else if (puzzleType == 2) {
                    if (position == 0) {
                        computeCanvasSize(300, 105);
                        loadImage(ivMoreImage1, 0);
                        loadImage(ivMoreImage2, 1);
                        switchMoreMode(rlMoreMode1);
                    } else if (position == 1) {
                        computeCanvasSize(270, 100);
                        loadImage(ivMoreImage21, 0);
                        loadImage(ivMoreImage22, 1);
                        switchMoreMode(rlMoreMode2);
                    } else if (position == 2) {
                        computeCanvasSize(234, 91);
                        loadImage(ivMoreImage31, 0);
                        loadImage(ivMoreImage32, 1);
                        switchMoreMode(rlMoreMode3);
                    } else if (position == 3) {
                        // Position 3 has two cells of different size, so the canvas is reset
                        // between the two loads. The first image is sampled for 185x163 dp and the
                        // second for 135x135 dp. loadImage reads canvasWidth and canvasHeight, so
                        // each computeCanvasSize must come before the loadImage it applies to.
                        computeCanvasSize(185, 163);
                        loadImage(ivMoreImage41, 0);
                        computeCanvasSize(135, 135);
                        loadImage(ivMoreImage42, 1);
                        switchMoreMode(rlMoreMode4);
                    }
                }
            }
        });
    }

    /**
     * Loads photo number index into imageView and sizes it for the current canvasWidth and
     * canvasHeight. The caller must call computeCanvasSize first, because a stale size gives the
     * wrong sampling and fit.
     */
    public final void loadImage(ImageView imageView, int index) {
        File file = new File(imagePaths.get(index));
        // ImageView uses its image matrix only with ScaleType.MATRIX, so the setImageMatrix calls
        // in onTouch depend on this.
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        // The rotation degree is read from the file path and applied after decoding, so photos
        // saved sideways appear upright.
        int degree = ImageRotationUtil.readDegree(file.getPath());
        // The file is decoded with the pixel canvas size as its target, so the bitmap is sampled
        // for the cell and not for the full photo.
        Bitmap originBitmap = BitmapDecoder.decodeSampledBitmap(file.getPath(), canvasWidth, canvasHeight);
        Bitmap rotateBitmap = ImageRotationUtil.rotateBitmap(degree, originBitmap);
        ImageRotationUtil.fitToView(imageView, rotateBitmap, canvasWidth, canvasHeight);
        imageView.setImageBitmap(rotateBitmap);
        // The touch listener is attached on every load. Attaching it again to the same view only
        // replaces the listener.
        imageView.setOnTouchListener(this);
    }


    /**
     * Stores the given dp width and height as pixel values. For example, computeCanvasSize(135,
     * 135) sets both fields to DensityUtils.dpToPx of 135.
     */
    public final void computeCanvasSize(int width, int height) {
        canvasWidth = DensityUtils.dpToPx(activityContext, width);
        canvasHeight = DensityUtils.dpToPx(activityContext, height);
    }

    /**
     * Shows the given type 1 layout and hides the other two. Any other view id is ignored.
     */
    public final void switchMode(RelativeLayout relativeLayout) {
        switch (relativeLayout.getId()) {
            case R.id.rl_mode1:
                rlMode1.setVisibility(View.VISIBLE);
                rlMode2.setVisibility(View.GONE);
                rlMode3.setVisibility(View.GONE);
                break;
            case R.id.rl_mode2:
                rlMode1.setVisibility(View.GONE);
                rlMode2.setVisibility(View.VISIBLE);
                rlMode3.setVisibility(View.GONE);
                break;
            case R.id.rl_mode3:
                rlMode1.setVisibility(View.GONE);
                rlMode2.setVisibility(View.GONE);
                rlMode3.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Shows the given type 2 layout and hides the other three. Any other view id is ignored.
     */
    public final void switchMoreMode(RelativeLayout relativeLayout) {
        switch (relativeLayout.getId()) {
            case R.id.rl_more_mode1:
                rlMoreMode1.setVisibility(View.VISIBLE);
                rlMoreMode2.setVisibility(View.GONE);
                rlMoreMode3.setVisibility(View.GONE);
                rlMoreMode4.setVisibility(View.GONE);
                break;
            case R.id.rl_more_mode2:
                rlMoreMode1.setVisibility(View.GONE);
                rlMoreMode2.setVisibility(View.VISIBLE);
                rlMoreMode3.setVisibility(View.GONE);
                rlMoreMode4.setVisibility(View.GONE);
                break;
            case R.id.rl_more_mode3:
                rlMoreMode1.setVisibility(View.GONE);
                rlMoreMode2.setVisibility(View.GONE);
                rlMoreMode3.setVisibility(View.VISIBLE);
                rlMoreMode4.setVisibility(View.GONE);
                break;
            case R.id.rl_more_mode4:
                rlMoreMode1.setVisibility(View.GONE);
                rlMoreMode2.setVisibility(View.GONE);
                rlMoreMode3.setVisibility(View.GONE);
                rlMoreMode4.setVisibility(View.VISIBLE);
                break;
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_share, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_share:
                // The share dialog receives the container that is visible for the current family,
                // with this activity as the platform listener whose callbacks show a toast.
                if (puzzleType == 1) {
                    ShareDialogs.showShareViewDialog(activityContext, rlPreview, Preview2Activity.this);
                } else {
                    ShareDialogs.showShareViewDialog(activityContext, rlPreview1, Preview2Activity.this);
                }
                break;
            case R.id.tv_save:
                // Without write permission the save stops here and asks for it with request code
                // 1000. onRequestPermissionsResult repeats the save once the user grants it.
                if (ContextCompat.checkSelfPermission(activityContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions((Activity) activityContext, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
                    return;
                }
                Uri uri;
                if (puzzleType == 1) {
                    // BitmapSaver is given the whole preview container, so the saved image holds
                    // both cells as the user arranged them. The resulting Uri is passed on to
                    // SaveShareActivity.
                    uri = BitmapSaver.saveViewToUri((Activity) activityContext, rlPreview);
                } else {
                    uri = BitmapSaver.saveViewToUri((Activity) activityContext, rlPreview1);
                }
                SaveShareActivity.start(activityContext, uri);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding creates Preview2Activity_ViewBinding, which fills the @BindView fields and
        // connects the three @OnClick views to onViewClicked.
        ButterKnife.bind(this);
    }

    /**
     * Registered in initData and unregistered in onDestroy. Events are delivered on the main
     * thread, and only a BackHomeEvent of type 1 closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void backHome(BackHomeEvent event) {
        if (event.getType() == 1) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Handles only request 1000, sent by the save button. The save runs again with the same
        // container choice only if the first result is granted; a denial or an empty result array
        // does nothing.
        if (requestCode == 1000) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Uri uri;
                if (puzzleType == 1) {
                    uri = BitmapSaver.saveViewToUri((Activity) activityContext, rlPreview);
                } else {
                    uri = BitmapSaver.saveViewToUri((Activity) activityContext, rlPreview1);
                }
                SaveShareActivity.start(activityContext, uri);
            }
        }
    }

    // One finger drags the image, two fingers pinch-zoom it around their midpoint.
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The cast holds because loadImage attaches this listener to ImageViews only.
        ImageView imageView = (ImageView) view;
        // ACTION_MASK removes the pointer index bits, so a second finger arrives as
        // ACTION_POINTER_DOWN whichever index it has.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // The gesture starts from the touched view's current matrix, not from imageMatrix.
                // This is needed because imageMatrix is shared by all views and may still hold
                // another view's transform.
                imageMatrix.set(imageView.getImageMatrix());
                savedMatrix.set(imageMatrix);
                startPoint.set(event.getX(), event.getY());
                currMode = MODE_DRAG;
                break;
            case MotionEvent.ACTION_MOVE:
                if (currMode == MODE_DRAG) {
                    imageMatrix.set(savedMatrix);
                    // The offset is measured from the first touch against the saved matrix. For
                    // example, a press at (100, 200) moved to (130, 180) gives postTranslate(30,
                    // -20).
                    imageMatrix.postTranslate(event.getX() - startPoint.x, event.getY() - startPoint.y);
                } else if (currMode == MODE_ZOOM) {
                    float newDist = getSpacing(event);
                    // Distances of 10 px or less are skipped, which avoids huge or unstable scales
                    // when the two fingers nearly touch. For example, an oldDistance of 100 and a
                    // newDist of 150 scale by 1.5 around midPoint.
                    if (newDist > 10f) {
                        imageMatrix.set(savedMatrix);
                        float tScale = (newDist / oldDistance);
                        imageMatrix.postScale(tScale, tScale, midPoint.x, midPoint.y);
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // After any non-primary finger lifts, later moves are ignored until a new
                // ACTION_DOWN. This also keeps getSpacing from running with a single pointer.
                currMode = MODE_NONE;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                oldDistance = getSpacing(event);
                // Zoom starts only if the two fingers are more than 10 px apart. It snapshots the
                // current transform and the pinch centre so that each move rescales from this
                // state.
                if (oldDistance > 10f) {
                    savedMatrix.set(imageMatrix);
                    midPoint = computeMidPoint(event);
                    currMode = MODE_ZOOM;
                }
                break;
        }
        // The updated shared matrix is written back only to the view that was touched. Because
        // every branch maps a view id to its own field, a new image view needs a case here.
        switch (view.getId()) {
            case R.id.iv_image1:
                ivImage1.setImageMatrix(imageMatrix);
                break;

            case R.id.iv_image2:
                ivImage2.setImageMatrix(imageMatrix);
                break;

            case R.id.iv_image2_1:
                ivImage21.setImageMatrix(imageMatrix);
                break;

            case R.id.iv_image2_2:
                ivImage22.setImageMatrix(imageMatrix);
                break;

            case R.id.iv_more_image1:
                ivMoreImage1.setImageMatrix(imageMatrix);
                break;

            case R.id.iv_more_image2:
                ivMoreImage2.setImageMatrix(imageMatrix);
                break;

            case R.id.iv_more_image2_1:
                ivMoreImage21.setImageMatrix(imageMatrix);
                break;

            case R.id.iv_more_image2_2:
                ivMoreImage22.setImageMatrix(imageMatrix);
                break;

            case R.id.iv_more_image3:
                ivMoreImage31.setImageMatrix(imageMatrix);
                break;

            case R.id.iv_more_image4:
                ivMoreImage32.setImageMatrix(imageMatrix);
                break;

            case R.id.iv_more_image4_1:
                ivMoreImage41.setImageMatrix(imageMatrix);
                break;

            case R.id.iv_more_image4_2:
                ivMoreImage42.setImageMatrix(imageMatrix);
                break;
        }
        // Consuming every event keeps the later MOVE and POINTER events coming to this view.
        return true;
    }

    /**
     * Distance between pointers 0 and 1; the event must hold at least two pointers. For example,
     * fingers at (0, 0) and (30, 40) give 50. The double from Math.sqrt is turned into a float by
     * way of its decimal string.
     */
    public final float getSpacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return Float.valueOf(String.valueOf(Math.sqrt(x * x + y * y)));
    }

    /**
     * Average of pointers 0 and 1. For example, (0, 0) and (30, 40) give (15, 20), the fixed point
     * for postScale.
     */
    public final PointF computeMidPoint(MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        return new PointF(x / 2, y / 2);
    }


    /**
     * The three share callbacks each show a short toast for success, failure or cancel.
     */
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        Toast.makeText(activityContext, "分享成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        Toast.makeText(activityContext, "分享失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancel(Platform platform, int i) {
        Toast.makeText(activityContext, "取消分享", Toast.LENGTH_SHORT).show();
    }
}
