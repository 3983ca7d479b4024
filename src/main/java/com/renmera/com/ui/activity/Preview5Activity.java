/*
 * Lays out five photos, taken from the "file" path list in the launching intent at indices 0 to 4,
 * into collage templates shown inside one of two containers. Which family is shown is chosen by
 * the two radio buttons; which variant within it is chosen from a horizontal thumbnail strip. Each
 * variant sets a cell size in dp before calling loadImage, which decodes, rotates and fits each
 * photo into its ImageView. One set of matrices and touch state, shared by every image view, lets
 * the user drag or pinch whichever photo is touched. Save and share render the visible container,
 * and EventBus events can close the screen.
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
import unnamed.BitmapDecoder;
import unnamed.BitmapSaver;
import org.greenrobot.eventbus.EventBus;
import unnamed.DensityUtils;
import com.renmera.com.ui.adapter.ModeAdapter;
import unnamed.ImageRotationUtil;
import unnamed.ShareDialogs;
import org.greenrobot.eventbus.Subscribe;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Acts as the touch listener for every image view that loadImage fills, and as the share callback
 * passed to the share dialog.
 */
public class Preview5Activity extends BaseActivity implements View.OnTouchListener, PlatformActionListener {

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.rb_default)
    public RadioButton rbDefault;
    @BindView(R.id.rb_more)
    public RadioButton rbMore;
    @BindView(R.id.rlPreview)
    public RelativeLayout rlPreview;
    @BindView(R.id.rlMode1)
    public RelativeLayout rlMode1;
    @BindView(R.id.rlMode2)
    public RelativeLayout rlMode2;
    @BindView(R.id.rlMode3)
    public RelativeLayout rlMode3;
    @BindView(R.id.rlMode4)
    public RelativeLayout rlMode4;
    @BindView(R.id.rlPreview1)
    public RelativeLayout rlPreview1;
    @BindView(R.id.rlMoreMode1)
    public RelativeLayout rlMoreMode1;
    @BindView(R.id.rlMoreMode2)
    public RelativeLayout rlMoreMode2;
    @BindView(R.id.rlMoreMode4)
    public RelativeLayout rlMoreMode4;
    @BindView(R.id.ivImage1)
    public ImageView ivImage1;
    @BindView(R.id.ivImage2)
    public ImageView ivImage2;
    @BindView(R.id.ivImage3)
    public ImageView ivImage3;
    @BindView(R.id.ivImage4)
    public ImageView ivImage4;
    @BindView(R.id.ivImage5)
    public ImageView ivImage5;
    @BindView(R.id.ivImage21)
    public ImageView ivImage21;
    @BindView(R.id.ivImage22)
    public ImageView ivImage22;
    @BindView(R.id.ivImage23)
    public ImageView ivImage23;
    @BindView(R.id.ivImage24)
    public ImageView ivImage24;
    @BindView(R.id.ivImage25)
    public ImageView ivImage25;
    @BindView(R.id.ivImage31)
    public ImageView ivImage31;
    @BindView(R.id.ivImage32)
    public ImageView ivImage32;
    @BindView(R.id.ivImage33)
    public ImageView ivImage33;
    @BindView(R.id.ivImage34)
    public ImageView ivImage34;
    @BindView(R.id.ivImage35)
    public ImageView ivImage35;
    @BindView(R.id.ivImage41)
    public ImageView ivImage41;
    @BindView(R.id.ivImage42)
    public ImageView ivImage42;
    @BindView(R.id.ivImage43)
    public ImageView ivImage43;
    @BindView(R.id.ivImage44)
    public ImageView ivImage44;
    @BindView(R.id.ivImage45)
    public ImageView ivImage45;
    @BindView(R.id.ivMoreImage1)
    public ImageView ivMoreImage1;
    @BindView(R.id.ivMoreImage2)
    public ImageView ivMoreImage2;
    @BindView(R.id.ivMoreImage3)
    public ImageView ivMoreImage3;
    @BindView(R.id.ivMoreImage4)
    public ImageView ivMoreImage4;
    @BindView(R.id.ivMoreImage5)
    public ImageView ivMoreImage5;
    @BindView(R.id.ivMoreImage21)
    public ImageView ivMoreImage21;
    @BindView(R.id.ivMoreImage22)
    public ImageView ivMoreImage22;
    @BindView(R.id.ivMoreImage23)
    public ImageView ivMoreImage23;
    @BindView(R.id.ivMoreImage24)
    public ImageView ivMoreImage24;
    @BindView(R.id.ivMoreImage25)
    public ImageView ivMoreImage25;
    @BindView(R.id.ivMoreImage41)
    public ImageView ivMoreImage41;
    @BindView(R.id.ivMoreImage42)
    public ImageView ivMoreImage42;
    @BindView(R.id.ivMoreImage43)
    public ImageView ivMoreImage43;
    @BindView(R.id.ivMoreImage44)
    public ImageView ivMoreImage44;
    @BindView(R.id.ivMoreImage45)
    public ImageView ivMoreImage45;
    @BindView(R.id.rlMoreImage5)
    public RelativeLayout rlMoreImage5;
    @BindView(R.id.rvImage)
    public RecyclerView rvImage;

    /**
     * 1 selects the default family drawn in rlPreview, 2 the "more" family drawn in rlPreview1. It
     * also decides which container save and share render, and how a thumbnail position maps to a
     * variant.
     */
    public int puzzleType;//1：默认 2：更多
    /**
     * Cell size in pixels, written only by setCellSize and read by loadImage. A setCellSize call
     * must therefore come before the loadImage calls it sizes, and the value carries over to later
     * loads until the next setCellSize.
     */
    public int cellWidth = 0;
    public int cellHeight = 0;
    /**
     * Paths from the intent extra "file". Every layout reads indices 0 to 4 through loadImage.
     */
    public ArrayList<String> imagePaths;
    /**
     * Drawable ids shown by the strip. This same list instance is handed to ModeAdapter, so
     * clearing and refilling it and then calling notifyDataSetChanged changes the strip. Family 1
     * holds four entries and family 2 holds three, and each position matches a branch in the click
     * handler.
     */
    public List<Integer> thumbnailIds = new ArrayList<>();

    public ModeAdapter adapter;

    // 开始点
    public PointF startPoint = new PointF();
    // 中间点
    public PointF midPoint = new PointF();
    //缩放开始时两指的距离
    public float oldDistance = 1f;

    @Override
    public int getLayoutId() {
        return R.layout.activity_preview5_layout;
    }

    @Override
    public void initData() {
        // Gives the cells a starting size. Both branches below set their own size again before
        // loading anything.
        setCellSize(123, 123);
        // Registration lets backHome receive events. It is paired with the unregister call in
        // onDestroy.
        EventBus.getDefault().register(this);
        imagePaths = getIntent().getStringArrayListExtra("file");
        // Defaults to 1 when the extra is absent. Any value other than 1 takes the else branch and
        // shows family 2.
        puzzleType = getIntent().getIntExtra("puzzleType", 1);
        if (puzzleType == 1) {
            // The radio listeners are attached only further down, so this setChecked does not fire
            // them. That is why the branch does its own layout and image loading.
            rbDefault.setChecked(true);
            rlPreview.setVisibility(View.VISIBLE);
            rlPreview1.setVisibility(View.GONE);
            setCellSize(123, 123);
            // Variant 0 of family 1 uses 123x123 dp cells for the first two photos and 81x123 dp
            // for the last three.
            loadImage(ivImage1, 0);
            loadImage(ivImage2, 1);
            setCellSize(81, 123);
            loadImage(ivImage3, 2);
            loadImage(ivImage4, 3);
            loadImage(ivImage5, 4);
            // These thumbnails are added before the adapter exists, so the adapter sees them when
            // it is created below.
            thumbnailIds.add(R.drawable.ic_kp_default);
            thumbnailIds.add(R.drawable.ic_kp_another);
            thumbnailIds.add(R.drawable.ic_kp_other);
            thumbnailIds.add(R.drawable.ic_kp_tail);
        } else {
            rbMore.setChecked(true);
            rlPreview1.setVisibility(View.VISIBLE);
            rlPreview.setVisibility(View.GONE);
            thumbnailIds.add(R.drawable.ic_kp_default2);
            thumbnailIds.add(R.drawable.ic_kp_another2);
            thumbnailIds.add(R.drawable.ic_kp_other2);
            setCellSize(120, 73);
            loadImage(ivMoreImage1, 0);
            loadImage(ivMoreImage2, 1);
            loadImage(ivMoreImage3, 2);
            loadImage(ivMoreImage4, 3);
            loadImage(ivMoreImage5, 4);
        }

        // When the default button becomes checked, this refills the strip with the four family-1
        // thumbnails, resets the highlight to 0, swaps the visible container and reloads variant
        // 0. It uses the adapter field, which is assigned below before any tap can happen.
        rbDefault.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    puzzleType = 1;
                    thumbnailIds.clear();
                    thumbnailIds.add(R.drawable.ic_kp_default);
                    thumbnailIds.add(R.drawable.ic_kp_another);
                    thumbnailIds.add(R.drawable.ic_kp_other);
                    thumbnailIds.add(R.drawable.ic_kp_tail);
                    // Resetting to 0 keeps the highlighted thumbnail in step with the variant-0
                    // layout loaded a few lines later.
                    adapter.setSelectedPosition(0);
                    adapter.notifyDataSetChanged();
                    rlPreview.setVisibility(View.VISIBLE);
                    rlPreview1.setVisibility(View.GONE);
                    setCellSize(123, 123);
                    loadImage(ivImage1, 0);
                    loadImage(ivImage2, 1);
                    setCellSize(81, 123);
                    loadImage(ivImage3, 2);
                    loadImage(ivImage4, 3);
                    loadImage(ivImage5, 4);
                    selectMode(rlMode1);
                }
            }
        });
        // The same as the default listener, but for family 2: three thumbnails, rlPreview1 and its
        // first variant at 120x73 dp cells.
        rbMore.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    puzzleType = 2;
                    thumbnailIds.clear();
                    thumbnailIds.add(R.drawable.ic_kp_default2);
                    thumbnailIds.add(R.drawable.ic_kp_another2);
                    thumbnailIds.add(R.drawable.ic_kp_other2);
                    adapter.setSelectedPosition(0);
                    adapter.notifyDataSetChanged();
                    rlPreview1.setVisibility(View.VISIBLE);
                    rlPreview.setVisibility(View.GONE);
                    setCellSize(120, 73);
                    loadImage(ivMoreImage1, 0);
                    loadImage(ivMoreImage2, 1);
                    loadImage(ivMoreImage3, 2);
                    loadImage(ivMoreImage4, 3);
                    loadImage(ivMoreImage5, 4);
                    selectMoreMode(rlMoreMode1);
                }
            }
        });


        // Horizontal and not reversed, so thumbnail position 0 sits at the left.
        rvImage.setLayoutManager(new LinearLayoutManager(
                activityContext, RecyclerView.HORIZONTAL, false));
        // Wraps thumbnailIds itself rather than a copy made here, so later edits to the list show
        // up after notifyDataSetChanged.
        adapter = new ModeAdapter(thumbnailIds);
        // 绑定到 RecyclerView
        adapter.bindToRecyclerView(rvImage);
        // Maps the tapped position, within the current puzzleType, to a variant. It loads the five
        // photos at that variant's cell sizes and shows the matching container.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                // Tapping the already highlighted thumbnail does nothing. The photos are not
                // reloaded, so any drag or zoom already applied to them stays.
                if (adapter.getSelectedPosition() == position) {
                    return;
                }
                adapter.setSelectedPosition(position);
                adapter.notifyDataSetChanged();
                // Family 1 handles positions 0 to 3 and family 2 handles 0 to 2. Any other
                // position only moves the highlight.
                if (puzzleType == 1) {

                    if (position == 0) {
                        setCellSize(123, 123);
                        loadImage(ivImage1, 0);
                        loadImage(ivImage2, 1);
                        setCellSize(81, 123);
                        loadImage(ivImage3, 2);
                        loadImage(ivImage4, 3);
                        loadImage(ivImage5, 4);
                        selectMode(rlMode1);
                    } else if (position == 1) {
                        setCellSize(123, 123);
                        loadImage(ivImage21, 0);
                        loadImage(ivImage22, 1);
                        setCellSize(123, 81);
                        loadImage(ivImage23, 2);
                        loadImage(ivImage24, 3);
                        loadImage(ivImage25, 4);
                        selectMode(rlMode2);
                    } else if (position == 2) {
                        // Variant 2 uses three sizes: 148x134 dp for photo 0, 71x112 dp for photos
                        // 1 and 2, and 98x123 dp for photos 3 and 4.
                        setCellSize(148, 134);
                        loadImage(ivImage31, 0);
                        setCellSize(71, 112);
                        loadImage(ivImage32, 1);
                        loadImage(ivImage33, 2);
                        setCellSize(98, 123);
                        loadImage(ivImage34, 3);
                        loadImage(ivImage35, 4);
                        selectMode(rlMode3);
                    } else if (position == 3) {
                        // Variant 3 gives photos 0 to 2 94x81 dp cells, photo 3 152x152 dp and
                        // photo 4 152x94 dp.
                        setCellSize(94, 81);
                        loadImage(ivImage41, 0);
                        loadImage(ivImage42, 1);
                        loadImage(ivImage43, 2);
                        setCellSize(152, 152);
                        loadImage(ivImage44, 3);
                        setCellSize(152, 94);
                        loadImage(ivImage45, 4);
                        selectMode(rlMode4);
                    }

                } else if (puzzleType == 2) {
                    // Each family-2 branch fills views in the ivMoreImage set and reveals one
                    // rlMoreMode container.
                    if (position == 0) {
                        setCellSize(120, 73);
                        loadImage(ivMoreImage1, 0);
                        loadImage(ivMoreImage2, 1);
                        loadImage(ivMoreImage3, 2);
                        loadImage(ivMoreImage4, 3);
                        loadImage(ivMoreImage5, 4);
                        selectMoreMode(rlMoreMode1);
                    } else if (position == 1) {
                        // Every size change here comes before the photo it sizes: 142x124 dp for
                        // photo 0, 103x60 dp for photos 1 and 2, 88x98 dp for photo 3 and 158x98
                        // dp for photo 4.
                        setCellSize(142, 124);
                        loadImage(ivMoreImage21, 0);
                        setCellSize(103, 60);
                        loadImage(ivMoreImage22, 1);
                        loadImage(ivMoreImage23, 2);
                        setCellSize(88, 98);
                        loadImage(ivMoreImage24, 3);
                        setCellSize(158, 98);
                        loadImage(ivMoreImage25, 4);
                        selectMoreMode(rlMoreMode2);
                    } else if (position == 2) {
                        // Photos are loaded out of index order so that those sharing a size are
                        // grouped. Paths 0, 2 and 3 go to 82x82 dp cells; paths 1 and 4 then go to
                        // 62x62 dp cells in ivMoreImage42 and ivMoreImage45.
                        setCellSize(82, 82);
                        loadImage(ivMoreImage41, 0);
                        loadImage(ivMoreImage43, 2);
                        loadImage(ivMoreImage44, 3);
                        setCellSize(62, 62);
                        loadImage(ivMoreImage42, 1);
                        loadImage(ivMoreImage45, 4);
                        selectMoreMode(rlMoreMode4);
                    }
                }
            }
        });

    }

    //计算两指的距离
    public final float spacing(MotionEvent event) {
        // Reads pointers 0 and 1, so it is only called while two fingers are down. For example,
        // points (0,0) and (30,40) give sqrt(900+1600) = 50. The double result is turned into a
        // float through a String round trip.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return Float.valueOf(String.valueOf(Math.sqrt(x * x + y * y)));
    }

    //计算两指中心点
    public final PointF midPoint(MotionEvent event) {
        // Averages the two pointers' coordinates. For example, (10,20) and (30,60) give (20,40),
        // the fixed point for pinch scaling.
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        return new PointF(x / 2, y / 2);
    }

    //按旋转角度和格子尺寸加载图片，并允许拖拽缩放
    public final void loadImage(ImageView targetImage, int position) {
        // Decodes the file at the given index, sampled using the current cell size. It then
        // rotates the bitmap by the angle ImageRotationUtil reads from that file, passes both to
        // fitToView with the cell size, shows the result and hooks up touch. Calling it again on
        // the same view replaces the bitmap.
        File tempFileKey = new File(imagePaths.get(position));
        // The MATRIX scale type is needed so that the matrices onTouch sets with setImageMatrix
        // actually decide how the bitmap is drawn.
        targetImage.setScaleType(ImageView.ScaleType.MATRIX);
        int degree = ImageRotationUtil.readDegree(tempFileKey.getPath());
        Bitmap bitmap = BitmapDecoder.decodeSampledBitmap(tempFileKey.getPath(), cellWidth, cellHeight);
        bitmap = ImageRotationUtil.rotateBitmap(degree, bitmap);
        ImageRotationUtil.fitToView(targetImage, bitmap, cellWidth, cellHeight);
        targetImage.setImageBitmap(bitmap);
        // Every loaded view shares this activity as its listener, so they all share one touch
        // state and one set of matrices.
        targetImage.setOnTouchListener(this);
    }


    /**
     * Converts the dp arguments to pixels through DensityUtils and overwrites both fields. The
     * result holds for every later loadImage until the next call.
     */
    public final void setCellSize(int width, int height) {
        cellWidth = DensityUtils.dpToPx(activityContext, width);
        cellHeight = DensityUtils.dpToPx(activityContext, height);
    }

    /**
     * Shows exactly one of the four family-1 containers and hides the rest. An id that matches
     * none of the cases leaves visibility unchanged.
     */
    public final void selectMode(RelativeLayout pos) {
        switch (pos.getId()) {
            case R.id.rlMode1:
                rlMode1.setVisibility(View.VISIBLE);
                rlMode2.setVisibility(View.GONE);
                rlMode3.setVisibility(View.GONE);
                rlMode4.setVisibility(View.GONE);
                break;
            case R.id.rlMode2:
                rlMode1.setVisibility(View.GONE);
                rlMode2.setVisibility(View.VISIBLE);
                rlMode3.setVisibility(View.GONE);
                rlMode4.setVisibility(View.GONE);
                break;
            case R.id.rlMode3:
                rlMode1.setVisibility(View.GONE);
                rlMode2.setVisibility(View.GONE);
                rlMode3.setVisibility(View.VISIBLE);
                rlMode4.setVisibility(View.GONE);
                break;
            case R.id.rlMode4:
                rlMode1.setVisibility(View.GONE);
                rlMode2.setVisibility(View.GONE);
                rlMode3.setVisibility(View.GONE);
                rlMode4.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * The family-2 counterpart of selectMode. It switches among the three containers rlMoreMode1,
     * rlMoreMode2 and rlMoreMode4.
     */
    public final void selectMoreMode(RelativeLayout pos) {
        switch (pos.getId()) {
            case R.id.rlMoreMode1:
                rlMoreMode1.setVisibility(View.VISIBLE);
                rlMoreMode2.setVisibility(View.GONE);
                rlMoreMode4.setVisibility(View.GONE);
                break;
            case R.id.rlMoreMode2:
                rlMoreMode1.setVisibility(View.GONE);
                rlMoreMode2.setVisibility(View.VISIBLE);
                rlMoreMode4.setVisibility(View.GONE);
                break;
            case R.id.rlMoreMode4:
                rlMoreMode1.setVisibility(View.GONE);
                rlMoreMode2.setVisibility(View.GONE);
                rlMoreMode4.setVisibility(View.VISIBLE);
                break;
        }
    }


    /**
     * Delivered on the main thread. An event of type 1 closes this screen, and other types are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void backHome(BackHomeEvent event) {
        if (event.getType() == 1) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills the @BindView fields, which stay null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so that EventBus no longer holds this activity after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Shared by all image views. ACTION_DOWN reloads it from the touched view, so each gesture
     * starts from that view's own matrix and not from one left by another photo.
     */
    public Matrix currentMatrix = new Matrix();  //当前图片的变换矩阵
    /**
     * A snapshot taken when a drag or pinch begins. Each MOVE rebuilds currentMatrix from it, so
     * offsets and scales are measured from the gesture start instead of piling up event by event.
     */
    public Matrix savedMatrix = new Matrix();

    //    定义三个触摸状态常量
    private static final int NONE = 0;//无任何事件
    private static final int DRAG = 1;//拖拽事件
    private static final int ZOOM = 2;//缩放事件

    /**
     * DRAG is set by the first finger and ZOOM by a second finger that lands more than 10 px away.
     * NONE, after a finger lifts, makes MOVE events change nothing until the next ACTION_DOWN.
     */
    public int touchMode = NONE;     //当前触摸状态

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The cast holds because loadImage attaches this listener only to ImageViews.
        ImageView view = (ImageView) v;
        int action = event.getAction();
        // Masking removes the pointer-index bits, so second-finger down and up events match their
        // cases.
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // The first finger saves the view's existing transform into both matrices, so a
                // new drag continues from where the last gesture left the photo.
                currentMatrix.set(view.getImageMatrix());
                savedMatrix.set(currentMatrix);
                startPoint.set(event.getX(), event.getY());
                touchMode = DRAG;
                break;
            //            当有非主要点按下
            case MotionEvent.ACTION_POINTER_DOWN:
                //计算两个点间的距离
                oldDistance = spacing(event);
                // Fingers 10 px apart or closer do not start a zoom, and the mode stays DRAG. The
                // threshold also keeps oldDistance, later used as a divisor, well above zero.
                if (oldDistance > 10f) {
                    // Snapshots the matrix including any drag done so far, so the zoom builds on
                    // the dragged position.
                    savedMatrix.set(currentMatrix);
                    midPoint = midPoint(event);
                    touchMode = ZOOM;
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting either finger ends the gesture; later moves are ignored until a new
                // first touch.
                touchMode = NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                float x = event.getX();
                float y = event.getY();
                if (touchMode == DRAG) {
                    // A drag from (100,200) to (130,180) resets to the saved matrix and then
                    // translates by (30,-20). The total offset comes from the gesture start.
                    currentMatrix.set(savedMatrix);
                    // 移动偏移量
                    currentMatrix.postTranslate(event.getX() - startPoint.x,
                            event.getY() - startPoint.y);
                } else if (touchMode == ZOOM) {
                    float newDistance = spacing(event);
                    // Moves that bring the fingers within 10 px are skipped, which keeps the
                    // previous scale.
                    if (newDistance > 10f) {
                        currentMatrix.set(savedMatrix);
                        //缩放多少倍
                        float scale = newDistance / oldDistance;
                        currentMatrix.postScale(scale, scale, midPoint.x,
                                midPoint.y);// 围绕中心点放大缩小
                    }
                }
                break;
            default:
                break;
        }
        // Writes currentMatrix back to whichever listed view was touched, on every event including
        // ACTION_DOWN and lift events. An id not listed here receives nothing.
        switch (v.getId()) {
            case R.id.ivImage1:
                ivImage1.setImageMatrix(currentMatrix);
                break;
            case R.id.ivImage2:
                ivImage2.setImageMatrix(currentMatrix);
                break;
            case R.id.ivImage3:
                ivImage3.setImageMatrix(currentMatrix);
                break;
            case R.id.ivImage4:
                ivImage4.setImageMatrix(currentMatrix);
                break;
            case R.id.ivImage5:
                ivImage5.setImageMatrix(currentMatrix);
                break;
            case R.id.ivImage21:
                ivImage21.setImageMatrix(currentMatrix);
                break;
            case R.id.ivImage22:
                ivImage22.setImageMatrix(currentMatrix);
                break;
            case R.id.ivImage23:
                ivImage23.setImageMatrix(currentMatrix);
                break;
            case R.id.ivImage24:
                ivImage24.setImageMatrix(currentMatrix);
                break;
            case R.id.ivImage25:
                ivImage25.setImageMatrix(currentMatrix);
                break;
            case R.id.ivImage31:
                ivImage31.setImageMatrix(currentMatrix);
                break;
            case R.id.ivImage32:
                ivImage32.setImageMatrix(currentMatrix);
                break;
            case R.id.ivImage33:
                ivImage33.setImageMatrix(currentMatrix);
                break;
            case R.id.ivImage34:
                ivImage34.setImageMatrix(currentMatrix);
                break;
            case R.id.ivImage35:
                ivImage35.setImageMatrix(currentMatrix);
                break;
            case R.id.ivImage41:
                ivImage41.setImageMatrix(currentMatrix);
                break;
            case R.id.ivImage42:
                ivImage42.setImageMatrix(currentMatrix);
                break;
            case R.id.ivImage43:
                ivImage43.setImageMatrix(currentMatrix);
                break;
            case R.id.ivImage44:
                ivImage44.setImageMatrix(currentMatrix);
                break;
            case R.id.ivImage45:
                ivImage45.setImageMatrix(currentMatrix);
                break;
            case R.id.ivMoreImage1:
                ivMoreImage1.setImageMatrix(currentMatrix);
                break;
            case R.id.ivMoreImage2:
                ivMoreImage2.setImageMatrix(currentMatrix);
                break;
            case R.id.ivMoreImage3:
                ivMoreImage3.setImageMatrix(currentMatrix);
                break;
            case R.id.ivMoreImage4:
                ivMoreImage4.setImageMatrix(currentMatrix);
                break;
            case R.id.ivMoreImage5:
                ivMoreImage5.setImageMatrix(currentMatrix);
                break;
            case R.id.ivMoreImage21:
                ivMoreImage21.setImageMatrix(currentMatrix);
                break;
            case R.id.ivMoreImage22:
                ivMoreImage22.setImageMatrix(currentMatrix);
                break;
            case R.id.ivMoreImage23:
                ivMoreImage23.setImageMatrix(currentMatrix);
                break;
            case R.id.ivMoreImage24:
                ivMoreImage24.setImageMatrix(currentMatrix);
                break;
            case R.id.ivMoreImage25:
                ivMoreImage25.setImageMatrix(currentMatrix);
                break;
            case R.id.ivMoreImage41:
                ivMoreImage41.setImageMatrix(currentMatrix);
                break;
            case R.id.ivMoreImage42:
                ivMoreImage42.setImageMatrix(currentMatrix);
                break;
            case R.id.ivMoreImage43:
                ivMoreImage43.setImageMatrix(currentMatrix);
                break;
            case R.id.ivMoreImage44:
                ivMoreImage44.setImageMatrix(currentMatrix);
                break;
            case R.id.ivMoreImage45:
                ivMoreImage45.setImageMatrix(currentMatrix);
                break;
        }

        // Consuming the event is what makes the view keep receiving the MOVE and UP events of the
        // gesture.
        return true;
    }


    /**
     * Handles back, save and share. Save and share both act on whichever container matches
     * puzzleType.
     */
    @OnClick({R.id.ll_back, R.id.bt_save, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.bt_save:
                // Without write permission, this asks for it with request code 1000 and stops.
                // Saving then resumes in onRequestPermissionsResult if the user grants it.
                if (ContextCompat.checkSelfPermission(activityContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions((Activity) activityContext, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
                    return;
                }
                // Renders the visible container through BitmapSaver and opens SaveShareActivity
                // with the returned Uri. puzzleType 1 uses rlPreview and any other value uses
                // rlPreview1.
                Uri uri = null;
                if (puzzleType == 1) {
                    uri = BitmapSaver.saveViewToUri((Activity) activityContext, rlPreview);
                } else {
                    uri = BitmapSaver.saveViewToUri((Activity) activityContext, rlPreview1);
                }
                SaveShareActivity.start(activityContext, uri);
                break;
            case R.id.iv_share:
                if (puzzleType == 1) {
                    // Passing this activity as the listener routes the share outcome to
                    // onComplete, onError or onCancel below.
                    ShareDialogs.showShareViewDialog(activityContext, rlPreview, this);
                } else {
                    ShareDialogs.showShareViewDialog(activityContext, rlPreview1, this);
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Reacts only to the request made by the save button. It repeats the same render-and-open
        // step when the first result is granted; a denial does nothing.
        if (requestCode == 1000) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Uri uri = null;
                if (puzzleType == 1) {
                    uri = BitmapSaver.saveViewToUri((Activity) activityContext, rlPreview);
                } else {
                    uri = BitmapSaver.saveViewToUri((Activity) activityContext, rlPreview1);
                }
                SaveShareActivity.start(activityContext, uri);
            }
        }
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // Shows a short toast saying the share succeeded.
        Toast.makeText(activityContext, "分享成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // Shows a short toast saying the share failed; the Throwable is not shown.
        Toast.makeText(activityContext, "分享失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancel(Platform platform, int i) {
        // Shows a short toast saying the share was cancelled.
        Toast.makeText(activityContext, "取消分享", Toast.LENGTH_SHORT).show();
    }
}
