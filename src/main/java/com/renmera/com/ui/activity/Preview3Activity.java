/*
 * Builds a puzzle preview from picked image paths in one of two layout families. The user can
 * switch family with two radio buttons and switch layout within a family from a horizontal list.
 * Each image can be dragged or pinch-scaled inside its cell, and the visible container is then
 * saved or shared. initData reads the paths and family from the Intent, fills resIds with that
 * family's style drawables and loads the images; the radio listeners and the list's item listener
 * later repeat the same pattern of setSize followed by loadImage, so imageWidth and imageHeight
 * are shared state that each load reads. onTouch keeps one set of matrix fields for whichever
 * ImageView is touched, and the activity is registered with EventBus from initData until
 * onDestroy.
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
import unnamed.DensityUtils;
import org.greenrobot.eventbus.EventBus;
import com.renmera.com.ui.adapter.ModeAdapter;
import unnamed.ImageRotationUtil;
import unnamed.ShareDialogs;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ViewDragUtils;

public class Preview3Activity extends BaseActivity implements View.OnTouchListener, PlatformActionListener {
    /**
     * Target width in pixels for the next loadImage call; setSize overwrites it before each group
     * of loads, so it always holds whatever the last setSize call converted.
     */
    public int imageWidth = 0; // 图片控件宽度
    public int imageHeight = 0; // 图片控件真实高度
    /**
     * Read from the Intent with a default of 1; any value other than 1 takes the second-family
     * path in initData, save, share and drag, while the list handler acts only on exactly 1 or 2.
     */
    public int puzzleType; // 拼图类型 1-默认 2-更多
    public ArrayList<String> filePaths; // 图片路径
    /**
     * The radio listeners clear and refill this same list and then call notifyDataSetChanged on
     * the adapter built from it, so the list instance is kept rather than replaced.
     */
    public List<Integer> resIds = new ArrayList<>(); // 风格Id
    public ModeAdapter adapter; // 风格adapter

    // ---------------------------------------------------变量----------------------------------------------------------------
    public Matrix imageMatrix = new Matrix(); // 用于控制图片缩放和拖拽
    /**
     * Snapshot taken when a gesture starts (first finger down, or second finger down for zoom);
     * every move rebuilds imageMatrix from it, so each move event applies the whole offset or
     * scale since the gesture began instead of adding a small step to the previous result.
     */
    public Matrix savedMatrix = new Matrix(); // 用于保存缩放和拖拽的中间值
    private static final int DRAG = 1; // 拖拽模式
    private static final int ZOOM = 2; // 缩放模式
    private static final int NONE = 0; // 初始状态
    /**
     * ACTION_DOWN sets DRAG, a second finger far enough away sets ZOOM, and lifting a secondary
     * finger sets NONE, so movement is ignored until the next ACTION_DOWN.
     */
    public int touchMode = NONE;
    public PointF startPoint = new PointF(); // 第一个按点的起始坐标
    public PointF midPoint = new PointF(); // 两个按点的中间点坐标
    /**
     * Finger spacing when ZOOM began; the scale is newDistance / oldDistance, e.g. fingers moving
     * from 100 px apart to 150 px apart give a scale of 1.5.
     */
    public float oldDistance = 1f; // 两个按点间的初始距离

    /**
     * Save and share both pick the container for the current family, rlPreview when puzzleType is
     * 1 and rlPreview1 otherwise, so the layout that is visible is the one used.
     */
    @OnClick({R.id.iv_back, R.id.tv_save, R.id.tv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                // 权限判断
                if (ContextCompat.checkSelfPermission(activityContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions((Activity) activityContext, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
                } else {
                    Uri uri = null;
                    if (puzzleType == 1) {
                        uri = BitmapSaver.saveViewToUri((Activity) activityContext, rlPreview);
                    } else {
                        uri = BitmapSaver.saveViewToUri((Activity) activityContext, rlPreview1);
                    }
                    // The Uri returned for the container is passed straight to SaveShareActivity.
                    SaveShareActivity.start(activityContext, uri);
                }
                break;
            case R.id.tv_share:
                if (puzzleType == 1) {
                    // This activity is the PlatformActionListener, so the share result comes back
                    // through onComplete, onError or onCancel below.
                    ShareDialogs.showShareViewDialog(activityContext, rlPreview, this);
                } else {
                    ShareDialogs.showShareViewDialog(activityContext, rlPreview1, this);
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_preview3;
    }

    /**
     * Images are always loaded after a setSize call because loadImage reads imageWidth and
     * imageHeight as its decode and fit target. The adapter is created only after the initial
     * family has been drawn.
     */
    @Override
    public void initData() {
        // Starting pixel size converted from dp; both branches below call setSize again before
        // they load, so this is only a default.
        imageWidth = DensityUtils.dpToPx(activityContext, 250);
        imageHeight = DensityUtils.dpToPx(activityContext, 81);
        EventBus.getDefault().register(this);
        // Every layout loads indices 0, 1 and 2, so the list needs at least three paths.
        filePaths = getIntent().getStringArrayListExtra("file");
        puzzleType = getIntent().getIntExtra("puzzleType", 1);
        if (puzzleType == 1) {
            // The button is checked before its listener is attached further down, so this initial
            // selection does not run the listener body, which uses adapter before it has been
            // created.
            rbDefault.setChecked(true);
            rlPreview.setVisibility(View.VISIBLE);
            rlPreview1.setVisibility(View.GONE);
            setSize(250, 81);
            loadImage(ivImage1, 0);
            loadImage(ivImage2, 1);
            loadImage(ivImage3, 2);
            resIds.add(R.drawable.bg_mode_yingchuna_1_cut);
            resIds.add(R.drawable.bg_mode_yingchuna_2_cut);
            resIds.add(R.drawable.bg_mode_yingchuna_3_cut);
        } else {
            rbMore.setChecked(true);
            rlPreview1.setVisibility(View.VISIBLE);
            rlPreview.setVisibility(View.GONE);
            resIds.add(R.drawable.bg_mode_more_change_1_cut);
            resIds.add(R.drawable.bg_mode_more_change_2_cut);
            resIds.add(R.drawable.bg_mode_more_change_3_cut);
            resIds.add(R.drawable.bg_mode_more_change_4_cut);
            // The first layout of this family uses two cell sizes: ivMoreImage2 is decoded for 112
            // x 94 dp, then the size switches to 300 x 100 dp for the other two images, so the
            // setSize calls must stay interleaved with the loads in this order.
            setSize(112, 94);
            loadImage(ivMoreImage2, 0);
            setSize(300, 100);
            loadImage(ivMoreImage1, 1);
            loadImage(ivMoreImage3, 2);
        }

        // Switching to this family swaps resIds for the four second-family styles, moves the list
        // highlight back to position 0 and redraws that family's first layout, matching the
        // initData branch for puzzleType 2.
        rbMore.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the newly checked button acts; the callback for the button being unchecked
                // is ignored.
                if (isChecked) {
                    puzzleType = 2;
                    resIds.clear();
                    resIds.add(R.drawable.bg_mode_more_change_1_cut);
                    resIds.add(R.drawable.bg_mode_more_change_2_cut);
                    resIds.add(R.drawable.bg_mode_more_change_3_cut);
                    resIds.add(R.drawable.bg_mode_more_change_4_cut);
                    adapter.setSelectedPosition(0);
                    adapter.notifyDataSetChanged();
                    rlPreview1.setVisibility(View.VISIBLE);
                    rlPreview.setVisibility(View.GONE);
                    setSize(112, 94);
                    loadImage(ivMoreImage2, 0);
                    setSize(300, 100);
                    loadImage(ivMoreImage1, 1);
                    loadImage(ivMoreImage3, 2);
                    showMoreMode(rlMoreMode1);
                }
            }
        });

        // Same reset for the default family with its three styles and its first layout.
        rbDefault.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    puzzleType = 1;
                    resIds.clear();
                    resIds.add(R.drawable.bg_mode_yingchuna_1_cut);
                    resIds.add(R.drawable.bg_mode_yingchuna_2_cut);
                    resIds.add(R.drawable.bg_mode_yingchuna_3_cut);
                    adapter.setSelectedPosition(0);
                    adapter.notifyDataSetChanged();
                    rlPreview.setVisibility(View.VISIBLE);
                    rlPreview1.setVisibility(View.GONE);
                    setSize(250, 81);
                    loadImage(ivImage1, 0);
                    loadImage(ivImage2, 1);
                    loadImage(ivImage3, 2);
                    showMode(rlMode1);
                }
            }
        });

        rvImage.setLayoutManager(new LinearLayoutManager(activityContext, LinearLayoutManager.HORIZONTAL, false));
        // The adapter shows the style drawables in resIds as a horizontal strip; its selected
        // position drives which layout is drawn below.
        adapter = new ModeAdapter(resIds);
        adapter.bindToRecyclerView(rvImage);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the already highlighted style returns early, so its images are not
                // reloaded and any drag or zoom already applied to them is kept.
                if (Preview3Activity.this.adapter.getSelectedPosition() == position) {
                    return;
                }
                Preview3Activity.this.adapter.setSelectedPosition(position);
                Preview3Activity.this.adapter.notifyDataSetChanged();
                // Each handled position pairs setSize calls with the loads for one layout and then
                // shows that layout's container; a position with no branch changes only the
                // highlight.
                if (puzzleType == 1) {
                    if (position == 0) {
                        setSize(250, 81);
                        loadImage(ivImage1, 0);
                        loadImage(ivImage2, 1);
                        loadImage(ivImage3, 2);
                        showMode(rlMode1);
                    } else if (position == 1) {
                        setSize(81, 250);
                        loadImage(ivImage21, 0);
                        loadImage(ivImage22, 1);
                        loadImage(ivImage23, 2);
                        showMode(rlMode2);
                    } else if (position == 2) {
                        // This layout decodes two images at 123 x 123 dp and the third at 123 x
                        // 250 dp.
                        setSize(123, 123);
                        loadImage(ivImage41, 0);
                        loadImage(ivImage42, 1);
                        setSize(123, 250);
                        loadImage(ivImage43, 2);
                        showMode(rlMode4);
                    }
                } else if (puzzleType == 2) {
                    if (position == 0) {
                        setSize(112, 94);
                        loadImage(ivMoreImage2, 0);
                        setSize(300, 100);
                        loadImage(ivMoreImage1, 1);
                        loadImage(ivMoreImage3, 2);
                        showMoreMode(rlMoreMode1);
                    } else if (position == 1) {
                        setSize(300, 95);
                        loadImage(ivMoreImage21, 0);
                        setSize(230, 75);
                        loadImage(ivMoreImage22, 1);
                        loadImage(ivMoreImage23, 2);
                        showMoreMode(rlMoreMode2);
                    } else if (position == 2) {
                        setSize(300, 100);
                        loadImage(ivMoreImage31, 0);
                        loadImage(ivMoreImage32, 1);
                        loadImage(ivMoreImage33, 2);
                        showMoreMode(rlMoreMode3);
                    } else if (position == 3) {
                        // Here index 1 is loaded first at 91 x 106 dp, then the size changes to
                        // 141 x 106 dp for indices 0 and 2.
                        setSize(91, 106);
                        loadImage(ivMoreImage42, 1);

                        setSize(141, 106);
                        loadImage(ivMoreImage41, 0);
                        loadImage(ivMoreImage43, 2);

                        showMoreMode(rlMoreMode4);
                    }
                }
            }
        });
    }

    // 拖拽和缩放图片
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // loadImage registers this listener on every loaded ImageView. Because the matrix fields
        // are shared, each gesture starts by copying the touched view's own current matrix, which
        // keeps that view's earlier offset even if another image was moved in between.
        ImageView view = (ImageView) v;
        // Masking with ACTION_MASK strips the pointer index bits, so ACTION_POINTER_DOWN and
        // ACTION_POINTER_UP match whichever finger caused them.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                imageMatrix.set(view.getImageMatrix());
                savedMatrix.set(imageMatrix);
                startPoint.set(event.getX(0), event.getY());
                touchMode = DRAG;
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                oldDistance = spacing(event);
                // Fingers closer than 10 px do not start a zoom, which keeps the divisor of the
                // scale away from zero; touchMode stays DRAG in that case.
                if (oldDistance > 10f) {
                    savedMatrix.set(imageMatrix);
                    midPoint = calcMidPoint(event);
                    touchMode = ZOOM;
                }
                break;

            case MotionEvent.ACTION_POINTER_UP:
                touchMode = NONE;
                break;

            case MotionEvent.ACTION_MOVE:
                if (touchMode == DRAG) {
                    // adjustBounds receives the container of the current family and the touched
                    // view before the new translation is computed.
                    ViewDragUtils.adjustBounds(puzzleType == 1 ? rlPreview : rlPreview1, view);
                    imageMatrix.set(savedMatrix);
                    // The offset is measured from the ACTION_DOWN point and applied on top of
                    // savedMatrix, e.g. a finger moving from (100, 50) to (130, 40) moves the
                    // image by (30, -10) from where it started.
                    float dx2 = event.getX() - startPoint.x;
                    float dy2 = event.getY() - startPoint.y;
                    imageMatrix.postTranslate(dx2, dy2);
                } else if (touchMode == ZOOM) {
                    float newDistance = spacing(event);
                    // The same 10 px floor applies while moving; below it the last applied scale
                    // stays in place.
                    if (newDistance > 10f) {
                        imageMatrix.set(savedMatrix);
                        float scale = newDistance / oldDistance;
                        imageMatrix.postScale(scale, scale, midPoint.x, midPoint.y);
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
                break;
        }

        // The result is written back to the touched view by id, and an id not listed here leaves
        // the view unchanged. Returning true consumes the event, so the rest of the gesture keeps
        // being delivered to this view.
        switch (v.getId()) {
            case R.id.iv_image1:
                ivImage1.setImageMatrix(imageMatrix);
                break;
            case R.id.iv_image2:
                ivImage2.setImageMatrix(imageMatrix);
                break;
            case R.id.iv_image3:
                ivImage3.setImageMatrix(imageMatrix);
                break;
            case R.id.iv_image21:
                ivImage21.setImageMatrix(imageMatrix);
                break;
            case R.id.iv_image22:
                ivImage22.setImageMatrix(imageMatrix);
                break;
            case R.id.iv_image23:
                ivImage23.setImageMatrix(imageMatrix);
                break;
            case R.id.iv_image31:
                ivImage31.setImageMatrix(imageMatrix);
                break;
            case R.id.iv_image32:
                ivImage32.setImageMatrix(imageMatrix);
                break;
            case R.id.iv_image33:
                ivImage33.setImageMatrix(imageMatrix);
                break;
            case R.id.iv_image41:
                ivImage41.setImageMatrix(imageMatrix);
                break;
            case R.id.iv_image42:
                ivImage42.setImageMatrix(imageMatrix);
                break;
            case R.id.iv_image43:
                ivImage43.setImageMatrix(imageMatrix);
                break;
            case R.id.iv_more_image1:
                ivMoreImage1.setImageMatrix(imageMatrix);
                break;
            case R.id.iv_more_image2:
                ivMoreImage2.setImageMatrix(imageMatrix);
                break;
            case R.id.iv_more_image21:
                ivMoreImage21.setImageMatrix(imageMatrix);
                break;
            case R.id.iv_more_image22:
                ivMoreImage22.setImageMatrix(imageMatrix);
                break;
            case R.id.iv_more_image23:
                ivMoreImage23.setImageMatrix(imageMatrix);
                break;
            case R.id.iv_more_image3:
                ivMoreImage3.setImageMatrix(imageMatrix);
                break;
            case R.id.iv_more_image31:
                ivMoreImage31.setImageMatrix(imageMatrix);
                break;
            case R.id.iv_more_image32:
                ivMoreImage32.setImageMatrix(imageMatrix);
                break;
            case R.id.iv_more_image33:
                ivMoreImage33.setImageMatrix(imageMatrix);
                break;
            case R.id.iv_more_image41:
                ivMoreImage41.setImageMatrix(imageMatrix);
                break;
            case R.id.iv_more_image42:
                ivMoreImage42.setImageMatrix(imageMatrix);
                break;
            case R.id.iv_more_image43:
                ivMoreImage43.setImageMatrix(imageMatrix);
                break;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Completes a save deferred by onViewClicked; it needs request code 1000 and a non-empty
        // result whose first entry is granted, so an empty result or a denial does nothing.
        if (requestCode == 1000 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Uri uri = null;
            if (puzzleType == 1) {
                uri = BitmapSaver.saveViewToUri((Activity) activityContext, rlPreview);
            } else {
                uri = BitmapSaver.saveViewToUri((Activity) activityContext, rlPreview1);
            }
            SaveShareActivity.start(activityContext, uri);
        }
    }

    // ---------------------------------------------------辅助方法----------------------------------------------------------------
    public final float spacing(MotionEvent event) {
        // Distance between pointers 0 and 1, e.g. (0, 0) and (30, 40) give 50. Because it reads
        // index 1, it is only called while a second pointer is down. The double from Math.sqrt is
        // turned back into a float through its string form.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return Float.valueOf(String.valueOf(Math.sqrt(x * x + y * y)));
    }

    public final PointF calcMidPoint(MotionEvent event) {
        // Average of the first two pointers, e.g. (0, 0) and (30, 40) give (15, 20); it becomes
        // the pivot so the image scales about the point between the fingers.
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        return new PointF(x / 2, y / 2);
    }

    /**
     * Decodes the file at filePaths[position] against the current imageWidth and imageHeight,
     * applies the degree from readDegree through rotateBitmap, and fits the result to the view
     * with the same target size. It switches the view to MATRIX scaling so the setImageMatrix
     * calls in onTouch take effect, and it attaches this activity as the view's touch listener.
     */
    public final void loadImage(ImageView ivImage, int position) {
        File file = new File(filePaths.get(position));
        ivImage.setScaleType(ImageView.ScaleType.MATRIX);
        int degree = ImageRotationUtil.readDegree(file.getPath());
        Bitmap bitmap = ImageRotationUtil.rotateBitmap(degree, BitmapDecoder.decodeSampledBitmap(file.getPath(), imageWidth, imageHeight));
        ImageRotationUtil.fitToView(ivImage, bitmap, imageWidth, imageHeight);
        ivImage.setImageBitmap(bitmap);
        ivImage.setOnTouchListener(this);
    }

    /**
     * Converts dp to pixels and stores the pair for the following loadImage calls; views that are
     * already loaded are not affected.
     */
    public final void setSize(int width, int height) {
        imageWidth = DensityUtils.dpToPx(activityContext, width);
        imageHeight = DensityUtils.dpToPx(activityContext, height);
    }

    /**
     * Shows exactly one of the four default-family containers, chosen by the given layout's id; a
     * layout with any other id leaves visibility as it was.
     */
    public final void showMode(RelativeLayout relativeLayout) {
        int id = relativeLayout.getId();
        switch (id) {
            case R.id.rl_mode1:
                rlMode1.setVisibility(View.VISIBLE);
                rlMode2.setVisibility(View.GONE);
                rlMode3.setVisibility(View.GONE);
                rlMode4.setVisibility(View.GONE);
                break;
            case R.id.rl_mode2:
                rlMode1.setVisibility(View.GONE);
                rlMode2.setVisibility(View.VISIBLE);
                rlMode3.setVisibility(View.GONE);
                rlMode4.setVisibility(View.GONE);
                break;
            case R.id.rl_mode3:
                rlMode1.setVisibility(View.GONE);
                rlMode2.setVisibility(View.GONE);
                rlMode3.setVisibility(View.VISIBLE);
                rlMode4.setVisibility(View.GONE);
                break;
            case R.id.rl_mode4:
                rlMode1.setVisibility(View.GONE);
                rlMode2.setVisibility(View.GONE);
                rlMode3.setVisibility(View.GONE);
                rlMode4.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Same one-of-four choice for the second-family containers.
     */
    public final void showMoreMode(RelativeLayout relativeLayout) {
        int id = relativeLayout.getId();
        switch (id) {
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

    // ---------------------------------------------------视图绑定----------------------------------------------------------------
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    /**
     * Container of the default family, used for save, share and drag bounds when puzzleType is 1.
     */
    @BindView(R.id.rl_preview)
    public RelativeLayout rlPreview;
    @BindView(R.id.iv_image1)
    public ImageView ivImage1;
    @BindView(R.id.iv_image2)
    public ImageView ivImage2;
    @BindView(R.id.iv_image3)
    public ImageView ivImage3;
    @BindView(R.id.rv_image)
    public RecyclerView rvImage;
    @BindView(R.id.rl_mode1)
    public RelativeLayout rlMode1;
    @BindView(R.id.iv_image21)
    public ImageView ivImage21;
    @BindView(R.id.iv_image22)
    public ImageView ivImage22;
    @BindView(R.id.iv_image23)
    public ImageView ivImage23;
    @BindView(R.id.rl_mode2)
    public RelativeLayout rlMode2;
    @BindView(R.id.iv_image31)
    public ImageView ivImage31;
    @BindView(R.id.iv_image32)
    public ImageView ivImage32;
    @BindView(R.id.iv_image33)
    public ImageView ivImage33;
    @BindView(R.id.rl_mode3)
    public RelativeLayout rlMode3;
    @BindView(R.id.iv_image41)
    public ImageView ivImage41;
    @BindView(R.id.iv_image42)
    public ImageView ivImage42;
    @BindView(R.id.iv_image43)
    public ImageView ivImage43;
    @BindView(R.id.rl_mode4)
    public RelativeLayout rlMode4;
    @BindView(R.id.rb_default)
    public RadioButton rbDefault;
    @BindView(R.id.rb_more)
    public RadioButton rbMore;
    @BindView(R.id.iv_more_image1)
    public ImageView ivMoreImage1;
    @BindView(R.id.iv_more_image2)
    public ImageView ivMoreImage2;
    @BindView(R.id.iv_more_image3)
    public ImageView ivMoreImage3;
    @BindView(R.id.rl_more_mode1)
    public RelativeLayout rlMoreMode1;
    @BindView(R.id.iv_more_image21)
    public ImageView ivMoreImage21;
    @BindView(R.id.iv_more_image22)
    public ImageView ivMoreImage22;
    @BindView(R.id.iv_more_image23)
    public ImageView ivMoreImage23;
    @BindView(R.id.rl_more_mode2)
    public RelativeLayout rlMoreMode2;
    @BindView(R.id.iv_more_image31)
    public ImageView ivMoreImage31;
    @BindView(R.id.iv_more_image32)
    public ImageView ivMoreImage32;
    @BindView(R.id.iv_more_image33)
    public ImageView ivMoreImage33;
    @BindView(R.id.rl_more_mode3)
    public RelativeLayout rlMoreMode3;
    @BindView(R.id.iv_more_image41)
    public ImageView ivMoreImage41;
    @BindView(R.id.iv_more_image42)
    public ImageView ivMoreImage42;
    @BindView(R.id.iv_more_image43)
    public ImageView ivMoreImage43;
    @BindView(R.id.rl_more_mode4)
    public RelativeLayout rlMoreMode4;
    /**
     * Container of the second family, used for save, share and drag bounds when puzzleType is not
     * 1.
     */
    @BindView(R.id.rl_preview1)
    public RelativeLayout rlPreview1;

    /**
     * Delivered on the main thread while the activity is registered; only an event whose type is 1
     * closes this screen, and any other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void backHome(BackHomeEvent backHomeEvent) {
        if (backHomeEvent.getType() == 1) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife fills every @BindView field from the content view; those fields stay null
        // until this call.
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData so no events arrive after the activity is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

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
