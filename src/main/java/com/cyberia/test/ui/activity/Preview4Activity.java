/*
 * Shows four user images as a collage preview. The user can pick a layout, pan and pinch-zoom each
 * image, then save or share the rendered preview. The intent supplies the image paths and the
 * layout family. initData fills the thumbnail list, loads the paths into the image views of the
 * chosen arrangement, and wires the radio buttons and the horizontal thumbnail list so that each
 * selection reloads the images and shows one arrangement. All image views share one touch handler
 * and one pair of matrices. Saving renders the preview container that matches puzzleType, asking
 * for storage permission first if needed.
 */
package com.cyberia.test.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyberia.test.base.BaseActivity;
import unnamed.BackHomeEvent;
import com.renmera.com.ui.adapter.ModeAdapter;
import unnamed.DensityUtils;
import unnamed.ShareDialogs;
import com.cyberia.test.utils.ImageUtil;
import com.cyberia.test.utils.SaveImageUtils;
import com.renmera.com.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 4宫格拼图预览界面
 */
public class Preview4Activity extends BaseActivity implements View.OnTouchListener, PlatformActionListener {

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.rlv_image)
    public RecyclerView rvImage;
    @BindView(R.id.iv_image1)
    public ImageView ivImage1;
    @BindView(R.id.iv_image2)
    public ImageView ivImage2;
    @BindView(R.id.iv_image3)
    public ImageView ivImage3;
    @BindView(R.id.iv_image4)
    public ImageView ivImage4;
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
    @BindView(R.id.rl_mode1)
    public RelativeLayout rlMode1;
    @BindView(R.id.rl_mode2)
    public RelativeLayout rlMode2;
    @BindView(R.id.rl_mode3)
    public RelativeLayout rlMode3;
    @BindView(R.id.rl_mode4)
    public RelativeLayout rlMode4;
    @BindView(R.id.rb_default)
    public RadioButton rbDefault;
    @BindView(R.id.rb_more)
    public RadioButton rbMore;
    @BindView(R.id.iv_more_image1)
    public ImageView ivMoreImage1;
    @BindView(R.id.iv_more_image4)
    public ImageView ivMoreImage4;
    @BindView(R.id.iv_more_image2)
    public ImageView ivMoreImage2;
    @BindView(R.id.iv_more_image3)
    public ImageView ivMoreImage3;
    @BindView(R.id.rl_preview)
    public RelativeLayout rlPreview;
    @BindView(R.id.rl_preview1)
    public RelativeLayout rlPreview1;

    /**
     * Image paths read from the "file" intent extra. setImage indexes positions 0 to 3 directly.
     */
    public ArrayList<String> fileList;

    /**
     * 1 selects the default grid family shown in rlPreview. Any other value selects the family
     * shown in rlPreview1. The radio listeners set it to 1 or 2.
     */
    public int puzzleType;
    /**
     * Target size in pixels for the next setImage call, set by setImageSize. It persists until
     * setImageSize is called again, so several views in a row can share one size.
     */
    public int imageWidth = 0;
    public int imageHeight = 0;
    /**
     * Drawable ids of the layout thumbnails. The adapter is built on this same list, so the radio
     * listeners clear and refill it in place rather than replacing it.
     */
    public List<Integer> list = new ArrayList<>();

    public ModeAdapter adapter;

    @Override
    public int initLayout() {
        return R.layout.activity_preview4;
    }

    @Override
    public void initData() {
        // Sets a default size before the type-specific branch below sets the sizes it needs.
        setImageSize(123, 123);
        EventBus.getDefault().register(this);
        fileList = getIntent().getStringArrayListExtra("file");
        // A missing extra falls back to the default grid family.
        puzzleType = getIntent().getIntExtra("puzzleType", 1);
        // setChecked is called here before any checked-change listener is attached, so the
        // listeners below do not fire for this initial state.
        if (puzzleType == 1) {
            rbDefault.setChecked(true);
            rlPreview.setVisibility(View.VISIBLE);
            rlPreview1.setVisibility(View.GONE);
            setImageSize(123, 123);
            setImage(ivImage1, 0);
            setImage(ivImage2, 1);
            setImage(ivImage3, 2);
            setImage(ivImage4, 3);
            list.add(R.drawable.icon_default4_1);
            list.add(R.drawable.icon_default4_2);
            list.add(R.drawable.icon_default4_3);
        } else {
            rbMore.setChecked(true);
            rlPreview1.setVisibility(View.VISIBLE);
            rlPreview.setVisibility(View.GONE);
            list.add(R.drawable.icon_more4_1);
            setImageSize(130, 123);
            setImage(ivMoreImage1, 0);
            setImageSize(123, 127);
            setImage(ivMoreImage4, 1);
            setImageSize(123, 70);
            setImage(ivMoreImage2, 2);
            setImageSize(70, 90);
            setImage(ivMoreImage3, 3);
        }
        // These listeners use the adapter field, which is only assigned further down. They run on
        // later user clicks, by the time the field is set.
        rbDefault.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    puzzleType = 1;
                    // list is refilled in place and the adapter is reset to the first entry, whose
                    // layout is shown again. The entries are the layout thumbnails for the
                    // selected type.
                    list.clear();
                    list.add(R.drawable.icon_default4_1);
                    list.add(R.drawable.icon_default4_2);
                    list.add(R.drawable.icon_default4_3);
                    adapter.setSelectedPosition(0);
                    adapter.notifyDataSetChanged();
                    rlPreview.setVisibility(View.VISIBLE);
                    rlPreview1.setVisibility(View.GONE);
                    setImageSize(123, 123);
                    setImage(ivImage1, 0);
                    setImage(ivImage2, 1);
                    setImage(ivImage3, 2);
                    setImage(ivImage4, 3);
                    visiblityMode(rlMode1);
                }
            }
        });
        rbMore.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    puzzleType = 2;
                    list.clear();
                    list.add(R.drawable.icon_more4_1);
                    adapter.setSelectedPosition(0);
                    adapter.notifyDataSetChanged();
                    rlPreview1.setVisibility(View.VISIBLE);
                    rlPreview.setVisibility(View.GONE);
                    setImageSize(130, 123);
                    setImage(ivMoreImage1, 0);
                    setImageSize(123, 127);
                    setImage(ivMoreImage4, 1);
                    setImageSize(123, 70);
                    setImage(ivMoreImage2, 2);
                    setImageSize(70, 90);
                    setImage(ivMoreImage3, 3);
                }
            }
        });
        // The adapter shows the thumbnails in one horizontal row, backed by list.
        rvImage.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        adapter = new ModeAdapter(list);
        adapter.bindToRecyclerView(rvImage);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the thumbnail that is already selected changes nothing and skips
                // reloading all four images.
                if (Preview4Activity.this.adapter.getSelectedPosition() == position)
                    return;
                Preview4Activity.this.adapter.setSelectedPosition(position);
                Preview4Activity.this.adapter.notifyDataSetChanged();
                // The thumbnail position maps directly to an arrangement container: 0 to rlMode1,
                // 1 to rlMode2, 2 to rlMode3, 3 to rlMode4. Each branch loads the four files into
                // that container's own views before making it visible.
                if (position == 0) {
                    setImageSize(123, 123);
                    setImage(ivImage1, 0);
                    setImage(ivImage2, 1);
                    setImage(ivImage3, 2);
                    setImage(ivImage4, 3);
                    visiblityMode(rlMode1);

                } else if (position == 1) {
                    // The first view is wide (250×123 dp). The size is then changed once, and the
                    // remaining three views all share 81×123 dp.
                    setImageSize(250, 123);
                    setImage(ivImage21, 0);
                    setImageSize(81, 123);
                    setImage(ivImage22, 1);
                    setImage(ivImage23, 2);
                    setImage(ivImage24, 3);
                    visiblityMode(rlMode2);
                } else if (position == 2) {
                    // Each view in this arrangement has a different size, so the size is reset
                    // before every image.
                    setImageSize(139, 139);
                    setImage(ivImage31, 0);
                    setImageSize(107, 111);
                    setImage(ivImage32, 1);
                    setImageSize(111, 107);
                    setImage(ivImage33, 2);
                    setImageSize(135, 135);
                    setImage(ivImage34, 3);
                    visiblityMode(rlMode3);
                } else if (position == 3) {
                    setImageSize(123, 123);
                    setImage(ivImage41, 0);
                    setImage(ivImage42, 1);
                    setImage(ivImage43, 2);
                    setImage(ivImage44, 3);
                    visiblityMode(rlMode4);
                }
            }
        });
    }

    /**
     * Chooses by the view id of the argument, not by the object itself. It makes the matching mode
     * container visible and sets the other three to GONE, so only one arrangement is ever on
     * screen at a time.
     */
    public final void visiblityMode(RelativeLayout relativeLayout) {
        switch (relativeLayout.getId()) {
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
            // An id that matches none of the four containers leaves every visibility unchanged.
            default:
                break;
        }
    }

    /**
     * Converts the dp values to pixels for the current screen density and stores them for
     * setImage. It has to be called before setImage to take effect.
     */
    public final void setImageSize(int width, int height) {
        imageWidth = DensityUtils.dpToPx(context, width);
        imageHeight = DensityUtils.dpToPx(context, height);
    }

    /**
     * position indexes fileList, so the intent must carry at least four paths. A larger index
     * throws. The image view is switched to MATRIX scaling so onTouch can move and scale it.
     */
    public final void setImage(ImageView ivImage, int position) {
        File file = new File(fileList.get(position));
        ivImage.setScaleType(ImageView.ScaleType.MATRIX);
        try (FileInputStream in = new FileInputStream(file)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            ImageUtil.setViewWidthOrHeight(ivImage, bitmap, imageWidth, imageHeight);
            ivImage.setImageBitmap(bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
        ivImage.setOnTouchListener(this);
    }


    /**
     * Delivered on the main thread because it calls finish. Only events of type 1 close this
     * screen. Registration happens in initData and ends in onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void backHome(BackHomeEvent messageEvent) {
        if (messageEvent.getType() == 1) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * One handler serves the back, save and share controls, dispatching on the clicked view's id.
     */
    @OnClick({R.id.ll_back, R.id.bt_save, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            // Without write permission, the save is not done here. The same save steps run later
            // in onRequestPermissionsResult once the user grants it.
            case R.id.bt_save:
                if (ContextCompat.checkSelfPermission(context,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // 1000 is the request code that onRequestPermissionsResult checks to resume
                    // the save.
                    ActivityCompat.requestPermissions((Activity) context,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            1000);
                } else {
                    File file;
                    // The visible preview container is chosen from puzzleType, so the saved image
                    // matches the family on screen.
                    if (puzzleType == 1)
                        file = SaveImageUtils.saveImage((Activity) context, rlPreview);
                    else
                        file = SaveImageUtils.saveImage((Activity) context, rlPreview1);
                    // A null result from the save helper leaves the user on this screen with no
                    // navigation.
                    if (file == null)
                        return;
                    startActivity(new Intent(context, SaveShareActivity.class).putExtra("file", file.getPath()));
                }
                break;
            // This activity is passed as the PlatformActionListener, so the share outcome arrives
            // in onComplete, onError or onCancel below.
            case R.id.iv_share:
                if (puzzleType == 1)
                    ShareDialogs.showShareViewDialog(context, rlPreview, this);
                else
                    ShareDialogs.showShareViewDialog(context, rlPreview1, this);
                break;
        }
    }

    /**
     * Shared by all image views. matrix is the transform being built for the current gesture, and
     * savedMatrix is the snapshot each move is applied to, so movement does not pile up event
     * after event.
     */
    public Matrix matrix = new Matrix();
    public Matrix savedMatrix = new Matrix();
    public float x1, y1;
    /**
     * Gesture states: NONE ignores moves, DRAG pans with one finger, ZOOM scales with two.
     */
    private static final int NONE = 0x0000;
    private static final int DRAG = 0x0001;
    private static final int ZOOM = 0x0002;
    public int mode = NONE;//默认触摸状态
    public PointF startPoint = new PointF();
    public PointF midPoint = new PointF();
    /**
     * Finger spacing in pixels when the second finger went down. It is the base for the zoom
     * ratio.
     */
    public float oriDis = 1f;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ImageView imageView = (ImageView) v;
        // Masking drops the pointer-index bits, so a second or later finger going down or up
        // matches the POINTER cases whatever its index.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                x1 = event.getX();
                y1 = event.getY();
                // Loads the touched view's own current transform. The matrices are shared, so
                // without this one image would take on the transform last used on another.
                matrix.set(imageView.getImageMatrix());
                savedMatrix.set(matrix);
                startPoint.set(event.getX(), event.getY());
                mode = DRAG;
                break;
            case MotionEvent.ACTION_UP:
                break;
            // A finger lifting during a pinch ends the gesture. The remaining finger's moves are
            // then ignored until a fresh ACTION_DOWN, rather than turning into a drag.
            case MotionEvent.ACTION_POINTER_UP:
                mode = NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                // Each move applies the total offset from the start point to the saved snapshot.
                // For example, starting at (100,100) and now at (130,90) translates by (30,−10).
                if (mode == DRAG) {
                    matrix.set(savedMatrix);
                    matrix.postTranslate(event.getX() - startPoint.x, event.getY() - startPoint.y);
                } else if (mode == ZOOM) {
                    float newDist = distance(event);
                    // Spacing of 10 px or less is ignored, which keeps the ratio away from tiny,
                    // unstable distances.
                    if (newDist > 10f) {
                        matrix.set(savedMatrix);
                        // Scale is relative to the spacing at pinch start. For example, 100 px
                        // growing to 150 px gives 1.5 around the midpoint between the fingers.
                        float scale = newDist / oriDis;
                        matrix.postScale(scale, scale, midPoint.x, midPoint.y);
                    }
                }
                break;
            // Snapshots the current transform and midpoint only when the fingers are more than 10
            // px apart. Otherwise the mode stays as it was.
            case MotionEvent.ACTION_POINTER_DOWN:
                oriDis = distance(event);
                if (oriDis > 10f) {
                    savedMatrix.set(matrix);
                    midPoint = middle(event);
                    mode = ZOOM;
                }
                break;
        }
        // Writes the shared matrix back to whichever image view received the event. An id not
        // listed here gets no update.
        switch (v.getId()) {
            case R.id.iv_image1:
                ivImage1.setImageMatrix(matrix);
                break;
            case R.id.iv_image2:
                ivImage2.setImageMatrix(matrix);
                break;
            case R.id.iv_image3:
                ivImage3.setImageMatrix(matrix);
                break;
            case R.id.iv_image4:
                ivImage4.setImageMatrix(matrix);
                break;
            case R.id.iv_image21:
                ivImage21.setImageMatrix(matrix);
                break;
            case R.id.iv_image22:
                ivImage22.setImageMatrix(matrix);
                break;
            case R.id.iv_image23:
                ivImage23.setImageMatrix(matrix);
                break;
            case R.id.iv_image24:
                ivImage24.setImageMatrix(matrix);
                break;
            case R.id.iv_image31:
                ivImage31.setImageMatrix(matrix);
                break;
            case R.id.iv_image32:
                ivImage32.setImageMatrix(matrix);
                break;
            case R.id.iv_image33:
                ivImage33.setImageMatrix(matrix);
                break;
            case R.id.iv_image34:
                ivImage34.setImageMatrix(matrix);
                break;
            case R.id.iv_image41:
                ivImage41.setImageMatrix(matrix);
                break;
            case R.id.iv_image42:
                ivImage42.setImageMatrix(matrix);
                break;
            case R.id.iv_image43:
                ivImage43.setImageMatrix(matrix);
                break;
            case R.id.iv_image44:
                ivImage44.setImageMatrix(matrix);
                break;
            case R.id.iv_more_image1:
                ivMoreImage1.setImageMatrix(matrix);
                break;
            case R.id.iv_more_image2:
                ivMoreImage2.setImageMatrix(matrix);
                break;
            case R.id.iv_more_image3:
                ivMoreImage3.setImageMatrix(matrix);
                break;
            case R.id.iv_more_image4:
                ivMoreImage4.setImageMatrix(matrix);
                break;
        }
        // Returning true consumes ACTION_DOWN, so the view keeps getting the move and pointer
        // events of the same gesture.
        return true;
    }

    /**
     * Straight-line distance between pointers 0 and 1, so the event needs at least two pointers.
     * For example, (0,0) and (30,40) give 50. The double result is narrowed to float.
     */
    public final float distance(MotionEvent e) {
        float x = e.getX(0) - e.getX(1);
        float y = e.getY(0) - e.getY(1);
        return Float.valueOf(String.valueOf(Math.sqrt(x * x + y * y)));
    }

    /**
     * Midpoint of pointers 0 and 1. For example, (0,0) and (30,40) give (15,20).
     */
    public final PointF middle(MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        return new PointF(x / 2, y / 2);
    }

    /**
     * The three share callbacks each show a short toast: success, failure or cancellation.
     */
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancel(Platform platform, int i) {
        Toast.makeText(context, "取消分享", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1000 from the save button is handled. On a grant it repeats the
        // save-and-open steps of onViewClicked. A denial or an empty result does nothing.
        if (requestCode == 1000) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                File file;
                if (puzzleType == 1)
                    file = SaveImageUtils.saveImage((Activity) context, rlPreview);
                else
                    file = SaveImageUtils.saveImage((Activity) context, rlPreview1);
                if (file == null)
                    return;
                startActivity(new Intent(context, SaveShareActivity.class).putExtra("file", file.getPath()));
            }
        }
    }

    /**
     * Unregisters the subscriber that initData registered, so no further events are delivered
     * after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
