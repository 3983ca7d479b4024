/*
 * Shows a four-photo collage preview in two families of layouts, lets the user drag and pinch each
 * photo, and then saves or shares the composed preview. initData reads the photo paths and the
 * puzzle type from the intent, fills resourceIds with the layout thumbnails for that family, and
 * loads each photo through loadImage. loadImage decodes at the viewWidth/viewHeight size, so
 * setSizeDp must run just before each load. The radio buttons and the thumbnail list switch family
 * or layout by reloading photos into the matching image views and hiding the other containers.
 * onTouch shares one pair of matrices across all photo views, and save or share captures whichever
 * preview container puzzleType selects.
 */
package com.renmera.com.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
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

/**
 * Serves as the touch listener for every photo view that loadImage fills, and as the result
 * listener handed to the share dialog, so one instance handles both gestures and share outcomes.
 */
public class Preview4Activity extends BaseActivity implements View.OnTouchListener, PlatformActionListener {

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    /**
     * The four cells of default layout one, which receive photos 0 to 3 in order when that layout
     * is shown.
     */
    @BindView(R.id.iv_image1)
    public ImageView ivImage1;
    @BindView(R.id.iv_image2)
    public ImageView ivImage2;
    @BindView(R.id.iv_image3)
    public ImageView ivImage3;
    @BindView(R.id.iv_image4)
    public ImageView ivImage4;
    /**
     * Checking either button sets puzzleType to 1 or 2 through the listeners attached in initData.
     */
    @BindView(R.id.rb_default)
    public RadioButton rbDefault;
    @BindView(R.id.rb_more)
    public RadioButton rbMore;
    /**
     * Shows the thumbnails in resourceIds, and the tapped position chooses the layout within the
     * current family.
     */
    @BindView(R.id.rv_image)
    public RecyclerView rvImage;

    /**
     * Containers for the four default layouts, and switchModeLayout keeps exactly one of them
     * visible.
     */
    @BindView(R.id.rl_mode1)
    public RelativeLayout rlMode1;
    @BindView(R.id.rl_mode2)
    public RelativeLayout rlMode2;
    @BindView(R.id.rl_mode3)
    public RelativeLayout rlMode3;
    @BindView(R.id.rl_mode4)
    public RelativeLayout rlMode4;

    /**
     * Cells of the first "more" layout, where photo 1 goes into ivMoreImage4 and photo 2 into
     * ivMoreImage2.
     */
    @BindView(R.id.iv_more_image1)
    public ImageView ivMoreImage1;
    @BindView(R.id.iv_more_image2)
    public ImageView ivMoreImage2;
    @BindView(R.id.iv_more_image3)
    public ImageView ivMoreImage3;
    @BindView(R.id.iv_more_image4)
    public ImageView ivMoreImage4;

    /**
     * Holds the default layouts and is the view captured for save and share when puzzleType is 1.
     */
    @BindView(R.id.rl_preview)
    public RelativeLayout rlPreview;

    /**
     * Cells of default layouts two to four, loaded when thumbnail position 1, 2 or 3 is tapped.
     */
    @BindView(R.id.iv_image21)
    public ImageView ivImage21;
    @BindView(R.id.iv_image22)
    public ImageView ivImage22;
    @BindView(R.id.iv_image23)
    public ImageView ivImage23;
    @BindView(R.id.iv_image24)
    public ImageView ivImage24;
    @BindView(R.id.iv_image31)
    public ImageView ivImage31;
    @BindView(R.id.iv_image32)
    public ImageView ivImage32;
    @BindView(R.id.iv_image33)
    public ImageView ivImage33;
    @BindView(R.id.iv_image34)
    public ImageView ivImage34;
    @BindView(R.id.iv_image41)
    public ImageView ivImage41;
    @BindView(R.id.iv_image42)
    public ImageView ivImage42;
    @BindView(R.id.iv_image43)
    public ImageView ivImage43;
    @BindView(R.id.iv_image44)
    public ImageView ivImage44;

    /**
     * Cells of the layout in rlMoreMode2, loaded for "more" thumbnail position 1.
     */
    @BindView(R.id.iv_more_image21)
    public ImageView ivMoreImage21;
    @BindView(R.id.iv_more_image22)
    public ImageView ivMoreImage22;
    @BindView(R.id.iv_more_image23)
    public ImageView ivMoreImage23;
    @BindView(R.id.iv_more_image24)
    public ImageView ivMoreImage24;

    /**
     * Cells of the layout in rlMoreMode4, loaded for "more" thumbnail position 2.
     */
    @BindView(R.id.iv_more_image41)
    public ImageView ivMoreImage41;
    @BindView(R.id.iv_more_image42)
    public ImageView ivMoreImage42;
    @BindView(R.id.iv_more_image43)
    public ImageView ivMoreImage43;
    @BindView(R.id.iv_more_image44)
    public ImageView ivMoreImage44;

    /**
     * Only these three "more" containers exist, and switchMoreModeLayout shows one of them and
     * hides the other two.
     */
    @BindView(R.id.rl_more_mode2)
    public RelativeLayout rlMoreMode2;
    @BindView(R.id.rl_more_mode1)
    public RelativeLayout rlMoreMode1;
    @BindView(R.id.rl_more_mode4)
    public RelativeLayout rlMoreMode4;
    /*预览*/
    @BindView(R.id.rl_preview1)
    public RelativeLayout rlPreview1;


    /**
     * The same list instance is handed to ModeAdapter, so the listeners clear and refill it in
     * place rather than replacing it, and the adapter sees the change after notifyDataSetChanged.
     */
    public List<Integer> resourceIds = new ArrayList<>();
    /**
     * Comes from the "file" extra, and every layout reads indices 0 to 3, so a list with fewer
     * than four paths makes loadImage throw.
     */
    public ArrayList<String> filePaths;
    public ModeAdapter adapter;
    /**
     * The decode size in pixels for the next loadImage call; only setSizeDp writes it, so each
     * load uses the size from the most recent setSizeDp call.
     */
    public int viewWidth = 0;
    public int viewHeight = 0;
    /**
     * Defaults to 1 when the extra is absent. initData shows the "more" family for any other value
     * without rewriting the field, while the thumbnail handler acts only on 1 or 2.
     */
    public int puzzleType = 0;//1.默认模式  2.更多模式


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_preview4;
    }

    @Override
    public void initData() {
        // Gives the size fields a starting value, and each branch below sets its own size before
        // loading.
        setSizeDp(123, 123);

        //注册EventBus
        EventBus.getDefault().register(this);

        filePaths = getIntent().getStringArrayListExtra("file");
        puzzleType = getIntent().getIntExtra("puzzleType", 1);

        // The setChecked calls in both branches run before the check listeners are attached
        // further down, so they do not trigger a reload.
        if (puzzleType == 1) {
            rbDefault.setChecked(true);
            rlPreview.setVisibility(View.VISIBLE);
            rlPreview1.setVisibility(View.GONE);

            setSizeDp(123, 123);
            loadImage(ivImage1, 0);
            loadImage(ivImage2, 1);
            loadImage(ivImage3, 2);
            loadImage(ivImage4, 3);

            resourceIds.add(R.drawable.icon_default4_1);
            resourceIds.add(R.drawable.icon_default4_2);
            resourceIds.add(R.drawable.icon_default4_3);

        } else {
            rbMore.setChecked(true);
            rlPreview1.setVisibility(View.VISIBLE);
            rlPreview.setVisibility(View.GONE);

            // The "more" family has three thumbnails, and the click handler maps position 2 to
            // rlMoreMode4.
            resourceIds.add(R.drawable.icon_more4_1);
            resourceIds.add(R.drawable.icon_more4_2);
            resourceIds.add(R.drawable.icon_more4_4);

            // The cells of this layout differ in size, so setSizeDp comes before every load whose
            // target size changes. Note that photo 1 lands in ivMoreImage4, not ivMoreImage2.
            setSizeDp(130, 123);
            loadImage(ivMoreImage1, 0);


            setSizeDp(123, 127);
            loadImage(ivMoreImage4, 1);


            setSizeDp(123, 70);
            loadImage(ivMoreImage2, 2);

            setSizeDp(70, 90);
            loadImage(ivMoreImage3, 3);
        }

        // Acts only when the button becomes checked, so the unchecked call that accompanies a
        // switch to the other button does nothing here.
        rbDefault.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    puzzleType = 1;
                    resourceIds.clear();
                    resourceIds.add(R.drawable.icon_default4_1);
                    resourceIds.add(R.drawable.icon_default4_2);
                    resourceIds.add(R.drawable.icon_default4_3);
                    // The adapter field is assigned further down in initData. This line runs only
                    // on a later user check change, after that assignment, and it resets the
                    // selection to the first thumbnail so it matches layout one shown below.
                    adapter.setSelectedPosition(0);
                    adapter.notifyDataSetChanged();
                    rlPreview.setVisibility(View.VISIBLE);
                    rlPreview1.setVisibility(View.GONE);

                    setSizeDp(123, 123);

                    loadImage(ivImage1, 0);
                    loadImage(ivImage2, 1);
                    loadImage(ivImage3, 2);
                    loadImage(ivImage4, 3);
                    switchModeLayout(rlMode1);

                }
            }
        });

        // Mirrors the default listener: it swaps the thumbnails, resets the selection to 0,
        // reloads the first "more" layout, and shows rlMoreMode1.
        rbMore.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    puzzleType = 2;
                    resourceIds.clear();
                    resourceIds.add(R.drawable.icon_more4_1);
                    resourceIds.add(R.drawable.icon_more4_2);
                    resourceIds.add(R.drawable.icon_more4_4);
                    adapter.setSelectedPosition(0);
                    adapter.notifyDataSetChanged();

                    rlPreview1.setVisibility(View.VISIBLE);
                    rlPreview.setVisibility(View.GONE);
                    setSizeDp(123, 123);
                    loadImage(ivMoreImage1, 0);

                    setSizeDp(127, 127);
                    loadImage(ivMoreImage4, 1);

                    setSizeDp(123, 70);
                    loadImage(ivMoreImage2, 2);

                    setSizeDp(70, 90);
                    loadImage(ivMoreImage3, 3);
                    switchMoreModeLayout(rlMoreMode1);
                }
            }
        });


        // Lays the thumbnails out in a single horizontal row.
        rvImage.setLayoutManager(new LinearLayoutManager(activityContext, LinearLayoutManager.HORIZONTAL, false));
        // The adapter wraps the shared resourceIds list, so later clear/add calls change what it
        // shows.
        adapter = new ModeAdapter(resourceIds);
        adapter.bindToRecyclerView(rvImage);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Re-tapping the thumbnail that is already selected returns early, so the current
                // cells are not reloaded.
                if (Preview4Activity.this.adapter.getSelectedPosition() == position) {
                    return;
                }
                // The callback parameter named adapter shadows the field, so the activity's
                // adapter is reached through Preview4Activity.this.
                Preview4Activity.this.adapter.setSelectedPosition(position);
                Preview4Activity.this.adapter.notifyDataSetChanged();

                // Each case sets a size, loads photos 0 to 3 into the chosen layout's cells, and
                // then shows that layout's container.
                if (puzzleType == 1) {
                    if (position == 0) {
                        setSizeDp(123, 123);

                        loadImage(ivImage1, 0);
                        loadImage(ivImage2, 1);
                        loadImage(ivImage3, 2);
                        loadImage(ivImage4, 3);

                        switchModeLayout(rlMode1);

                    } else if (position == 1) {

                        // Position 1 uses one wide 250×123 dp cell for photo 0 and three cells of
                        // the same 81×123 dp size for photos 1 to 3, so one setSizeDp covers all
                        // three.
                        setSizeDp(250, 123);
                        loadImage(ivImage21, 0);

                        setSizeDp(81, 123);
                        loadImage(ivImage22, 1);
                        loadImage(ivImage23, 2);
                        loadImage(ivImage24, 3);

                        switchModeLayout(rlMode2);

                    } else if (position == 2) {
                        setSizeDp(139, 139);
                        loadImage(ivImage31, 0);

                        setSizeDp(107, 111);
                        loadImage(ivImage32, 1);

                        setSizeDp(111, 107);
                        loadImage(ivImage33, 2);

                        setSizeDp(135, 135);
                        loadImage(ivImage34, 3);

                        switchModeLayout(rlMode3);

                    } else if (position == 3) {
                        // All four cells here share 123×123 dp, so the size is set once.
                        setSizeDp(123, 123);
                        loadImage(ivImage41, 0);
                        loadImage(ivImage42, 1);

                        loadImage(ivImage43, 2);
                        loadImage(ivImage44, 3);

                        switchModeLayout(rlMode4);
                    }
                }
                else if (puzzleType == 2) {
                    if (position == 0) {
                        setSizeDp(123, 123);
                        loadImage(ivMoreImage1, 0);

                        setSizeDp(127, 127);
                        loadImage(ivMoreImage4, 1);

                        setSizeDp(123, 70);
                        loadImage(ivMoreImage2, 2);

                        setSizeDp(70, 90);
                        loadImage(ivMoreImage3, 3);

                        switchMoreModeLayout(rlMoreMode1);

                    } else if (position == 1) {
                        // Every cell of this layout has its own size, so each load is preceded by
                        // its own setSizeDp.
                        setSizeDp(111, 80);
                        loadImage(ivMoreImage21, 0);

                        setSizeDp(143, 139);
                        loadImage(ivMoreImage22, 1);

                        setSizeDp(68, 87);
                        loadImage(ivMoreImage23, 2);

                        setSizeDp(68, 56);
                        loadImage(ivMoreImage24, 3);

                        switchMoreModeLayout(rlMoreMode2);
                    } else if (position == 2) {
                        // ivMoreImage42 and ivMoreImage44 share 90×78 dp, so photo 3 is loaded
                        // before photo 2. The order does not matter because each load uses the
                        // size set immediately before it.
                        setSizeDp(169, 141);
                        loadImage(ivMoreImage41, 0);

                        setSizeDp(90, 78);
                        loadImage(ivMoreImage42, 1);
                        loadImage(ivMoreImage44, 3);

                        setSizeDp(88, 77);
                        loadImage(ivMoreImage43, 2);

                        switchMoreModeLayout(rlMoreMode4);
                    }
                }
            }
        });

    }

    //计算2只手指之间的距离
    public final float spacing(MotionEvent event) {
        // Reads pointers 0 and 1, so it needs at least two fingers down; onTouch calls it only on
        // a second-finger press and during a two-finger move. For example, dx 30 and dy 40 give
        // 50.0, and the String round-trip converts the double from Math.sqrt to a float.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return Float.valueOf(String.valueOf(Math.sqrt(x * x + y * y)));
    }

    //计算2只手指的中心点
    public final PointF calcMidPoint(MotionEvent event) {
        // Averages the two pointer positions; for example, fingers at (100,200) and (300,400) give
        // the pivot (200,300).
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        return new PointF(x / 2, y / 2);
    }

    public final void loadImage(ImageView iv, int position) {
        // The MATRIX scale type makes the view draw through its image matrix, which both fitToView
        // and onTouch rely on when they set placement.
        File f = new File(filePaths.get(position));
        iv.setScaleType(ImageView.ScaleType.MATRIX);

        // Reads a rotation in degrees for the file, which is applied after decoding so the bitmap
        // is upright before it is fitted to the cell.
        int degree = ImageRotationUtil.readDegree(f.getPath());

        // Decodes at a sampled size derived from the current viewWidth/viewHeight, which keeps
        // memory in line with the cell rather than the full photo.
        Bitmap bitmap = BitmapDecoder.decodeSampledBitmap(f.getPath(), viewWidth, viewHeight);
        bitmap = ImageRotationUtil.rotateBitmap(degree, bitmap);
        ImageRotationUtil.fitToView(iv, bitmap, viewWidth, viewHeight);

        iv.setImageBitmap(bitmap);
        // Makes every loaded cell send its gestures to onTouch.
        iv.setOnTouchListener(this);
    }

    // 将dp尺寸换算为像素，作为后续加载图片的尺寸
    public final void setSizeDp(int dpWidth, int dpHeight) {
        // Converts dp to pixels with the activity context, and both fields are overwritten on each
        // call.
        viewWidth = DensityUtils.dpToPx(activityContext, dpWidth);
        viewHeight = DensityUtils.dpToPx(activityContext, dpHeight);
    }

    // 切换默认模式下显示的预览布局
    public final void switchModeLayout(RelativeLayout rl) {
        // Chooses by view id; an id that is not one of the four leaves every container's
        // visibility unchanged.
        switch (rl.getId()) {
            case R.id.rl_mode1:
                rlMode1.setVisibility(View.VISIBLE);

                rlMode2.setVisibility(View.GONE);
                rlMode3.setVisibility(View.GONE);
                rlMode4.setVisibility(View.GONE);

                break;
            case R.id.rl_mode2:
                rlMode2.setVisibility(View.VISIBLE);

                rlMode1.setVisibility(View.GONE);
                rlMode3.setVisibility(View.GONE);
                rlMode4.setVisibility(View.GONE);

                break;
            case R.id.rl_mode3:
                rlMode3.setVisibility(View.VISIBLE);

                rlMode2.setVisibility(View.GONE);
                rlMode1.setVisibility(View.GONE);
                rlMode4.setVisibility(View.GONE);
                break;
            case R.id.rl_mode4:
                rlMode4.setVisibility(View.VISIBLE);

                rlMode1.setVisibility(View.GONE);
                rlMode2.setVisibility(View.GONE);
                rlMode3.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Handles only the three "more" containers, and any other id changes nothing.
     */
    public final void switchMoreModeLayout(RelativeLayout rl) {
        switch (rl.getId()) {
            case R.id.rl_more_mode1:
                rlMoreMode1.setVisibility(View.VISIBLE);

                rlMoreMode2.setVisibility(View.GONE);
                rlMoreMode4.setVisibility(View.GONE);
                break;
            case R.id.rl_more_mode2:
                rlMoreMode2.setVisibility(View.VISIBLE);

                rlMoreMode1.setVisibility(View.GONE);
                rlMoreMode4.setVisibility(View.GONE);
                break;
            case R.id.rl_more_mode4:
                rlMoreMode4.setVisibility(View.VISIBLE);

                rlMoreMode1.setVisibility(View.GONE);
                rlMoreMode2.setVisibility(View.GONE);
                break;
        }
    }

    //订阅函数，必须有，不然接收不到消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void backHome(BackHomeEvent event) {
        // Only events whose type is 1 close this screen, and other types are ignored.
        if (event.getType() == 1)
            finish();
    }

    @Override
    public void onCancel(Platform platform, int i) {
        // Called with the result of the share dialog opened from onViewClicked, and each outcome
        // only shows a short toast.
        Toast.makeText(activityContext, "取消分享", Toast.LENGTH_SHORT).show();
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
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData, so the event subscription ends when the
        // activity is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 1000 is the request code passed by the save button. Once the permission is granted, this
        // repeats the capture and hand-off that the click would have done, and a denial or an
        // empty result does nothing.
        if (requestCode == 1000) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Uri u = puzzleType == 1
                        ? BitmapSaver.saveViewToUri((Activity) activityContext, rlPreview)
                        : BitmapSaver.saveViewToUri((Activity) activityContext, rlPreview1);
                SaveShareActivity.start(activityContext, u);
            }
        }
    }

    /**
     * One working matrix is shared by every cell. On each ACTION_DOWN it is reloaded from the
     * touched view's own matrix, so a gesture starts from that view's current placement.
     */
    public Matrix imageMatrix = new Matrix();
    /**
     * A snapshot taken when a gesture starts. Each move rebuilds from it, so the transform
     * reflects the total displacement rather than adding up event by event.
     */
    public Matrix savedMatrix = new Matrix();
    public int touchMode = 0;// 触屏模式 0 无 1 单点触屏 2 多点触屏
    public PointF startPoint = new PointF();
    /**
     * The pinch pivot, fixed when the second finger lands and reused for every scale step.
     */
    public PointF midPoint = new PointF();
    /**
     * Mode 2 is entered only when this exceeds 10 px, so the scale division never uses a near-zero
     * distance.
     */
    public float oldDistance = 1f;// 双指按下时两指之间的距离

    //图片缩放的触控模式
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent e) {
        ImageView iv = (ImageView) v;
        // ACTION_MASK strips the pointer-index bits, so a second finger's down or up matches its
        // case whichever pointer it is.
        switch (e.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                imageMatrix.set(iv.getImageMatrix());// 将图片的Matrix赋给矩阵
                savedMatrix.set(imageMatrix);

                startPoint.set(e.getX(), e.getY());
                touchMode = 1;// 单点触屏
                break;
            case MotionEvent.ACTION_MOVE:
                // Pan example: a start at (100,100) and a move to (130,90) translate the saved
                // matrix by (30,-10).
                if (touchMode == 1) {// 单点触屏
                    imageMatrix.set(savedMatrix);
                    imageMatrix.postTranslate(e.getX() - startPoint.x, e.getY() - startPoint.y);// 平移
                } else if (touchMode == 2) {// 双点触屏
                    float newDistance = spacing(e);
                    // Pinch example: an old distance of 100 and a new one of 150 scale the saved
                    // matrix by 1.5 about midPoint; moves with the fingers within 10 px are
                    // ignored.
                    if (newDistance > 10f) {
                        imageMatrix.set(savedMatrix);
                        float scale = newDistance / oldDistance;
                        imageMatrix.postScale(scale, scale, midPoint.x, midPoint.y);// 縮放
                    }
                }
                break;
            // Lifting either of two fingers ends the gesture. The finger left down does not pan
            // until a fresh ACTION_DOWN, because mode 0 ignores moves.
            case MotionEvent.ACTION_POINTER_UP:
                touchMode = 0;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger that lands closer than 10 px leaves touchMode unchanged, so a
                // single-finger pan carries on.
                oldDistance = spacing(e);// 计算两手的距离
                if (oldDistance > 10f) {// 两指距离大于10才认为是双点触屏
                    savedMatrix.set(imageMatrix);
                    midPoint = calcMidPoint(e);
                    touchMode = 2;
                }
                break;
        }
        // Writes the matrix back to the touched view only, and every view that loadImage targets
        // has a case here.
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
            case R.id.iv_image4:
                ivImage4.setImageMatrix(imageMatrix);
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
            case R.id.iv_image24:
                ivImage24.setImageMatrix(imageMatrix);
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
            case R.id.iv_image34:
                ivImage34.setImageMatrix(imageMatrix);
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
            case R.id.iv_image44:
                ivImage44.setImageMatrix(imageMatrix);
                break;
            case R.id.iv_more_image1:
                ivMoreImage1.setImageMatrix(imageMatrix);
                break;
            case R.id.iv_more_image2:
                ivMoreImage2.setImageMatrix(imageMatrix);
                break;
            case R.id.iv_more_image3:
                ivMoreImage3.setImageMatrix(imageMatrix);
                break;
            case R.id.iv_more_image4:
                ivMoreImage4.setImageMatrix(imageMatrix);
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
            case R.id.iv_more_image24:
                ivMoreImage24.setImageMatrix(imageMatrix);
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
            case R.id.iv_more_image44:
                ivMoreImage44.setImageMatrix(imageMatrix);
                break;
        }
        // Returning true consumes the stream, so the view keeps receiving move and pointer events
        // for the gesture.
        return true;
    }

    //保存、分享与返回
    @OnClick({R.id.bt_save, R.id.iv_share, R.id.ll_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_save:
                // Without write permission, the code requests it with code 1000 and continues in
                // onRequestPermissionsResult; otherwise it saves right away.
                if (ContextCompat.checkSelfPermission(activityContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions((Activity) activityContext, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
                } else {
                    // Captures the container for the current family and passes the resulting Uri
                    // to SaveShareActivity.
                    Uri u = null;
                    if (puzzleType == 1)
                        u = BitmapSaver.saveViewToUri((Activity) activityContext, rlPreview);
                    else
                        u = BitmapSaver.saveViewToUri((Activity) activityContext, rlPreview1);
                    SaveShareActivity.start(activityContext, u);
                }
                break;
            case R.id.iv_share:
                // Passes this activity as the listener, so share results reach onCancel,
                // onComplete or onError.
                if (puzzleType == 1)
                    ShareDialogs.showShareViewDialog(activityContext, rlPreview, this);
                else
                    ShareDialogs.showShareViewDialog(activityContext, rlPreview1, this);
                break;
            case R.id.ll_back:
                // Closes the screen without saving.
                finish();
                break;
        }
    }
}
