/*
 * Shows a collage preview screen that places chosen photos into template cells, lets the user drag
 * and pinch-zoom each photo, and saves or shares the composed preview. initData reads the image
 * paths and puzzleType from the launching intent and shows layout group rl1 for type 1 or rl2 for
 * type 2. It then fills the template thumbnails and wires the two radio buttons and the thumbnail
 * strip, which switch layouts through showModeLayout, showMoreModeLayout and the load methods.
 * Each load method decodes at cellWidth and cellHeight, so setCellSize must run before it. One
 * matrix pair and touchMode are shared by every touchable image, and save and share both capture
 * rlPreview as it is drawn.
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
import unnamed.BlurUtils;
import org.greenrobot.eventbus.EventBus;
import unnamed.DensityUtils;
import com.renmera.com.ui.adapter.ModeAdapter;
import unnamed.ImageRotationUtil;
import unnamed.ShareDialogs;
import org.greenrobot.eventbus.Subscribe;

public class Preview1Activity extends BaseActivity implements View.OnTouchListener, PlatformActionListener {

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.rv_image)
    public RecyclerView rvImage;
    @BindView(R.id.rb_default)
    public RadioButton rbDefault;
    @BindView(R.id.rb_more)
    public RadioButton rbMore;
    @BindView(R.id.iv_preview)
    public ImageView ivPreview;
    @BindView(R.id.rl_preview)
    public RelativeLayout rlPreview;
    @BindView(R.id.iv_image)
    public ImageView ivImage;
    @BindView(R.id.iv_bg)
    public ImageView ivBg;

    @BindView(R.id.rl_1)
    public RelativeLayout rl1;

    @BindView(R.id.iv_image1)
    public ImageView ivImage1;

    @BindView(R.id.rl_2)
    public RelativeLayout rl2;

    /**
     * Drawable ids shown as template thumbnails. The adapter is built over this same list, and
     * each mode switch clears it and refills it with four entries before calling replaceData.
     */
    public List<Integer> itemIds = new ArrayList<>();
    /**
     * Paths from the intent extra "file". Index 0 is the photo used by the single layout, the
     * blurred layout and every multi-cell sub-layout.
     */
    public ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * 1 selects the single-photo group rl1 and 2 the multi-photo group rl2. The value decides how
     * a thumbnail tap is handled.
     */
    public int puzzleType = 1;
    public ModeAdapter adapter;
    public File imageFile;
    /**
     * Blurred copy of the first photo, drawn behind the sharp photo in ivBg.
     */
    public Bitmap blurBitmap;

    @Override
    public void initData() {
        // Paired with unregister in onDestroy so BackHomeEvent can close this screen.
        EventBus.getDefault().register(this);
        // The intent must carry a non-empty "file" list, since element 0 is read on the next line.
        imagePaths = getIntent().getStringArrayListExtra("file");
        puzzleType = getIntent().getIntExtra("puzzleType", 1);
        imageFile = new File(imagePaths.get(0));

        // The multi-cell views ivImage21, ivImage31 and ivImage41 get this listener later, in
        // loadImageView.
        ivImage.setOnTouchListener(this);
        ivImage1.setOnTouchListener(this);
        // Any other puzzleType shows neither group, loads no photo and leaves itemIds empty.
        if (puzzleType == 1) {
            showModeLayout(rl1);
            itemIds.add(R.drawable.ic_pintu1);
            itemIds.add(R.drawable.ic_pintu2);
            itemIds.add(R.drawable.ic_pintu3);
            itemIds.add(R.drawable.ic_pintu4);

            rbDefault.setChecked(true);

            loadSingleImage();

        } else if (puzzleType == 2) {
            showModeLayout(rl2);
            // Sets the 185×200 dp cell before loadBlurredBackground decodes at that size.
            setCellSize(185, 200);

            itemIds.add(R.drawable.ic_duogongge1);
            itemIds.add(R.drawable.ic_duogongge2);
            itemIds.add(R.drawable.ic_duogongge3);
            itemIds.add(R.drawable.ic_duogongge4);

            rbMore.setChecked(true);

            loadBlurredBackground();
        }
        // These listeners are attached after the initial setChecked calls above, so the initial
        // selection does not trigger a second layout switch and reload.
        rbDefault.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    showModeLayout(rl1);
                    loadSingleImage();
                    ivPreview.setImageResource(R.drawable.icon_big_1);
                    // adapter is assigned further down in initData, and this listener only fires
                    // on a later tap.
                    adapter.setSelectedPosition(0);
                    adapter.notifyDataSetChanged();
                    puzzleType = 1;
                    // The adapter shares this list, so replaceData below pushes the new thumbnails
                    // to the strip.
                    itemIds.clear();
                    itemIds.add(R.drawable.ic_pintu1);
                    itemIds.add(R.drawable.ic_pintu2);
                    itemIds.add(R.drawable.ic_pintu3);
                    itemIds.add(R.drawable.ic_pintu4);
                    if (null != adapter) {
                        adapter.replaceData(itemIds);
                    }

                }
            }
        });
        rbMore.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    showModeLayout(rl2);
                    setCellSize(185, 200);
                    // Sub-layout 1 is the default and matches thumbnail 0, which is selected two
                    // lines down.
                    showMoreModeLayout(rlMoreMode1);
                    loadBlurredBackground();
                    adapter.setSelectedPosition(0);
                    adapter.notifyDataSetChanged();
                    puzzleType = 2;
                    itemIds.clear();
                    itemIds.add(R.drawable.ic_duogongge1);
                    itemIds.add(R.drawable.ic_duogongge2);
                    itemIds.add(R.drawable.ic_duogongge3);
                    itemIds.add(R.drawable.ic_duogongge4);
                    if (null != adapter) {
                        adapter.replaceData(itemIds);
                    }

                }
            }
        });


        rvImage.setLayoutManager(new LinearLayoutManager(activityContext, RecyclerView.HORIZONTAL, false));
        adapter = new ModeAdapter(itemIds);
        adapter.bindToRecyclerView(rvImage);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Tapping the thumbnail that is already selected does nothing, so the photo is not
                // reloaded and its current drag and zoom are kept.
                if (adapter.getSelectedPosition() == position) {
                    return;
                }
                // In single mode only the overlay frame in ivPreview changes. The photo in ivImage
                // keeps its current matrix.
                if (puzzleType == 1) {
                    setCellSize(250, 250);
                    showModeLayout(rl1);
                    if (position == 0) {
                        ivPreview.setImageResource(R.drawable.icon_big_1);
                    } else if (position == 1) {
                        ivPreview.setImageResource(R.drawable.icon_big_2);
                    } else if (position == 2) {
                        ivPreview.setImageResource(R.drawable.icon_big_3);
                    } else if (position == 3) {
                        ivPreview.setImageResource(R.drawable.icon_big_4);
                    }
                    adapter.setSelectedPosition(position);
                    adapter.notifyDataSetChanged();
                } else if (puzzleType == 2) {
                    adapter.setSelectedPosition(position);
                    adapter.notifyDataSetChanged();
                    showModeLayout(rl2);
                    // Each sub-layout sets its own cell size before loading, so the photo is
                    // decoded and fitted for that shape. For example, position 2 uses 300×160 dp,
                    // a wide and short cell.
                    if (position == 0) {
                        setCellSize(185, 200);
                        loadBlurredBackground();
                        showMoreModeLayout(rlMoreMode1);
                    } else if (position == 1) {
                        setCellSize(190, 190);
                        loadImageView(ivImage21, 0);
                        showMoreModeLayout(rlMoreMode2);
                    } else if (position == 2) {
                        setCellSize(300, 160);
                        loadImageView(ivImage31, 0);
                        showMoreModeLayout(rlMoreMode3);
                    } else if (position == 3) {
                        setCellSize(255, 185);
                        loadImageView(ivImage41, 0);
                        showMoreModeLayout(rlMoreMode4);
                    }
                }

            }
        });
    }

    /**
     * Cell size in pixels, written by setCellSize and read by every decode and fit.
     */
    public int cellWidth = 0;
    public int cellHeight = 0;


    /**
     * Sets a 250×250 dp cell and hides the blurred backdrop. It then decodes the first photo
     * sampled to the cell, rotates it by the degree readDegree reports for the file, and fits it
     * into ivImage.
     */
    public final void loadSingleImage() {

        setCellSize(250, 250);

        ivBg.setVisibility(View.GONE);
        // MATRIX scale type makes the view draw with the matrix set by fitToView and onTouch,
        // instead of computing its own.
        ivImage.setScaleType(ImageView.ScaleType.MATRIX);
        int degree = ImageRotationUtil.readDegree(imageFile.getPath());
        Bitmap decodeBitmap = BitmapDecoder.decodeSampledBitmap(imageFile.getPath(), cellWidth, cellHeight);
        Bitmap bitmap = ImageRotationUtil.rotateBitmap(degree, decodeBitmap);
        ImageRotationUtil.fitToView(ivImage, bitmap, DensityUtils.dpToPx(activityContext, 250), DensityUtils.dpToPx(activityContext, 250));
        ivImage.setImageBitmap(bitmap);
    }

    // 两指之间的距离
    public final float spacing(MotionEvent event) {
        // Euclidean distance between pointers 0 and 1. For example, offsets of 30 and 40 px give
        // 50. The event must hold at least two pointers.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        // The double square root is narrowed to float through its string form.
        return Float.valueOf(String.valueOf(Math.sqrt(x * x + y * y)));
    }

    // 两指之间的中点
    public final PointF midPoint(MotionEvent event) {
        // Sums of both pointers' coordinates, halved below. Pointers at (100,200) and (300,400)
        // give (200,300).
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        return new PointF(x / 2, y / 2);
    }

    /**
     * Shows the backdrop and decodes the first photo at the current cell size. If decoding and
     * rotation yield a bitmap, the sharp bitmap is fitted into ivImage1 and a copy blurred with
     * argument 25 goes into ivBg. On a null bitmap a toast says the image is damaged, and neither
     * image view is changed.
     */
    public final void loadBlurredBackground() {

        ivBg.setVisibility(View.VISIBLE);
        ivImage1.setScaleType(ImageView.ScaleType.MATRIX);
        int degree = ImageRotationUtil.readDegree(imageFile.getPath());
        Bitmap decodeBitmap = BitmapDecoder.decodeSampledBitmap(imageFile.getPath(), cellWidth, cellHeight);
        Bitmap bitmap = ImageRotationUtil.rotateBitmap(degree, decodeBitmap);
        if (null == bitmap) {
            Toast.makeText(activityContext, "图片已破损，请换张图哦～", Toast.LENGTH_SHORT).show();
            return;
        }
        blurBitmap = BlurUtils.blur(activityContext, bitmap, 25);
        ImageRotationUtil.fitToView(ivImage1, bitmap, cellWidth, cellHeight);
        ivImage1.setImageBitmap(bitmap);
        ivBg.setImageBitmap(blurBitmap);

    }

    /**
     * Loads imagePaths at index into the given view the same way, sized to the current cell, and
     * attaches onTouch so that view can be dragged and zoomed. Callers must call setCellSize
     * first. An index past the end of the list throws.
     */
    public final void loadImageView(final ImageView imageView, int index) {
        File file = new File(imagePaths.get(index));
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        int degree = ImageRotationUtil.readDegree(file.getPath());
        Bitmap decodeBitmap = BitmapDecoder.decodeSampledBitmap(file.getPath(), cellWidth, cellHeight);
        Bitmap bitmap = ImageRotationUtil.rotateBitmap(degree, decodeBitmap);

        ImageRotationUtil.fitToView(imageView, bitmap, cellWidth, cellHeight);
        imageView.setImageBitmap(bitmap);
        imageView.setOnTouchListener(this);
    }

    /**
     * Converts dp to pixels with DensityUtils and stores the results. For example, (185, 200)
     * becomes 185 and 200 dp in the screen's pixel density.
     */
    public final void setCellSize(int width, int height) {

        cellWidth = DensityUtils.dpToPx(activityContext, width);
        cellHeight = DensityUtils.dpToPx(activityContext, height);
    }

    public Preview1Activity() {

    }


    /**
     * Makes exactly one of the two groups visible, chosen by the passed layout's id. Any other
     * layout is ignored.
     */
    public void showModeLayout(RelativeLayout layout) {

        switch (layout.getId()) {
            case R.id.rl_1:
                rl1.setVisibility(View.VISIBLE);
                rl2.setVisibility(View.GONE);
                break;
            case R.id.rl_2:
                rl2.setVisibility(View.VISIBLE);
                rl1.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Handles the back, save and share clicks wired by the generated binding. Saving needs
     * WRITE_EXTERNAL_STORAGE. Without it, the permission is requested with code 1000 and the save
     * resumes in onRequestPermissionsResult.
     */
    @OnClick({R.id.ll_back, R.id.bt_save, R.id.iv_share})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.iv_share:
                // The dialog receives rlPreview and this activity as listener, so results arrive
                // in onComplete, onError or onCancel.
                ShareDialogs.showShareViewDialog(activityContext, rlPreview, this);
                break;
            case R.id.bt_save:
                if (ContextCompat.checkSelfPermission(activityContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions((Activity) activityContext, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
                    return;
                }
                // Renders rlPreview, so the saved image is the composition as currently positioned
                // on screen.
                Uri imgUri = BitmapSaver.saveViewToUri((Activity) activityContext, rlPreview);
                SaveShareActivity.start(activityContext, imgUri);
                break;
            default:
                break;
        }
    }

    /**
     * Delivered on the main thread. Type 1 closes this screen and any other type is ignored.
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
        // Fills the @BindView fields and click handlers. No bound view may be used before this
        // call.
        ButterKnife.bind(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    // 当前矩阵
    public Matrix matrix = new Matrix();
    // 按下时保存的矩阵
    public Matrix savedMatrix = new Matrix();
    // 动作标志：无
    private static final int NONE = 0;
    // 动作标志：拖动
    private static final int DRAG = 1;
    // 动作标志：缩放
    private static final int ZOOM = 2;
    // 初始化动作标志
    public int touchMode = NONE;
    // 记录起始坐标
    public PointF startPoint = new PointF();
    // 两指之间的中点
    public PointF midPoint = new PointF();
    // 两指开始按下时候的距离
    public float oldDistance = 1f;

    /**
     * Drags or pinch-zooms the touched image view. On the first finger down, the view's current
     * matrix is copied into both matrix and savedMatrix. Each move rebuilds matrix from
     * savedMatrix plus either the offset from startPoint or the scale newDistance/oldDistance
     * around midPoint, so changes do not compound across events. For example, fingers that start
     * 100 px apart and are now 150 px apart give a scale of 1.5. Returning true keeps the
     * gesture's later events coming here.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ImageViews are given this listener, so the cast holds.
        ImageView view = (ImageView) v;
        // 这里要做位运算，不然拿不到Action，多点触控时的Action是event.getAction()&MotionEvent.ACTION_MASK;
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: // 单指。或者多指时第一个手指按下
                matrix.set(view.getImageMatrix());
                savedMatrix.set(matrix);
                startPoint.set(event.getX(), event.getY());
                touchMode = DRAG;
                break;
            case MotionEvent.ACTION_POINTER_DOWN: // 多指时非第一个手指按下
                oldDistance = spacing(event);
                // 如果两个手指之间的距离大于10（手指的宽度），就记录两个手指之间的中点，并进入缩放模式
                if (oldDistance > 10) {
                    // Re-snapshots the matrix so the zoom starts from wherever the drag left the
                    // photo.
                    savedMatrix.set(matrix);
                    midPoint = midPoint(event);
                    touchMode = ZOOM;
                }
                break;
            case MotionEvent.ACTION_MOVE: // 手指移动
                if (touchMode == DRAG) {
                    matrix.set(savedMatrix);
                    matrix.postTranslate(event.getX() - startPoint.x, event.getY() - startPoint.y);
                } else if (touchMode == ZOOM) {
                    float newDistance = spacing(event);
                    // 如果两个手指之间的距离小于10（手指的宽度），就不放大/缩小
                    if (newDistance > 10) {
                        matrix.set(savedMatrix);
                        float scale = newDistance / oldDistance;
                        matrix.postScale(scale, scale, midPoint.x, midPoint.y);
                    }
                }
                break;
            // touchMode is left as is here. The next ACTION_DOWN resets it anyway.
            case MotionEvent.ACTION_UP:
                break;
            // After any extra finger lifts, moves are ignored until a new finger goes down.
            case MotionEvent.ACTION_POINTER_UP:
                touchMode = NONE;
                break;
        }
        // Applies the shared matrix only to the view that was touched. Because each gesture starts
        // by reloading the matrix from its own view, the photos do not disturb one another.
        switch (view.getId()) {
            case R.id.iv_image:
                ivImage.setImageMatrix(matrix);
                break;
            case R.id.iv_image1:
                ivImage1.setImageMatrix(matrix);
                break;
            case R.id.iv_image2_1:
                ivImage21.setImageMatrix(matrix);
                break;
            case R.id.iv_image3_1:
                ivImage31.setImageMatrix(matrix);
                break;
            case R.id.iv_image4_1:
                ivImage41.setImageMatrix(matrix);
                break;
            default:
                break;
        }

        return true;
    }

    /**
     * Shows one of the four sub-layouts inside rl2, chosen by id, and hides the other three. Only
     * sub-layout 1 also shows the blurred backdrop ivBg.
     */
    public final void showMoreModeLayout(RelativeLayout layout) {

        switch (layout.getId()) {
            case R.id.rl_more_mode1:
                ivBg.setVisibility(View.VISIBLE);
                rlMoreMode1.setVisibility(View.VISIBLE);
                rlMoreMode2.setVisibility(View.GONE);
                rlMoreMode3.setVisibility(View.GONE);
                rlMoreMode4.setVisibility(View.GONE);
                break;
            case R.id.rl_more_mode2:
                ivBg.setVisibility(View.GONE);
                rlMoreMode1.setVisibility(View.GONE);
                rlMoreMode2.setVisibility(View.VISIBLE);
                rlMoreMode3.setVisibility(View.GONE);
                rlMoreMode4.setVisibility(View.GONE);
                break;
            case R.id.rl_more_mode3:
                ivBg.setVisibility(View.GONE);
                rlMoreMode1.setVisibility(View.GONE);
                rlMoreMode2.setVisibility(View.GONE);
                rlMoreMode3.setVisibility(View.VISIBLE);
                rlMoreMode4.setVisibility(View.GONE);
                break;
            case R.id.rl_more_mode4:
                ivBg.setVisibility(View.GONE);
                rlMoreMode1.setVisibility(View.GONE);
                rlMoreMode2.setVisibility(View.GONE);
                rlMoreMode3.setVisibility(View.GONE);
                rlMoreMode4.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Views of the multi-cell sub-layouts. Their ids are also matched in onTouch so the touched
     * one receives the matrix.
     */
    @BindView(R.id.iv_image2_1)
    public ImageView ivImage21;
    @BindView(R.id.rl_more_mode1)
    public RelativeLayout rlMoreMode1;
    @BindView(R.id.iv_image3_1)
    public ImageView ivImage31;
    @BindView(R.id.rl_more_mode2)
    public RelativeLayout rlMoreMode2;
    @BindView(R.id.iv_image4_1)
    public ImageView ivImage41;
    @BindView(R.id.rl_more_mode3)
    public RelativeLayout rlMoreMode3;
    @BindView(R.id.rl_more_mode4)
    public RelativeLayout rlMoreMode4;


    /**
     * The layout must contain every id bound in the view binding, because each lookup there is
     * required.
     */
    @Override
    public int getLayoutId() {

        return R.layout.activity_preview;
    }

    /**
     * Result callbacks from the share dialog. Each one only shows a toast.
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

    /**
     * Resumes the save after the request made with code 1000. A denial or an empty result does
     * nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1000:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Uri imgUri = BitmapSaver.saveViewToUri((Activity) activityContext, rlPreview);
                    SaveShareActivity.start(activityContext, imgUri);
                }
                break;
            default:

        }
    }
}
