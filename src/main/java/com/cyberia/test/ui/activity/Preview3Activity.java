/*
 * Loads three image files, whose paths arrive in the "file" string-list extra, into one of several
 * collage layouts, and lets the user drag and pinch-zoom each picture before saving or sharing the
 * whole container. initData reads the extras, picks the default container (rlPreview) or the more
 * container (rlPreview1) from puzzleType, fills the thumbnail list shown by ModeAdapter, and wires
 * the radio buttons and thumbnail clicks. onTouch moves pictures through one shared matrix pair.
 * Save and share capture the container puzzleType selects, and an EventBus subscription closes the
 * screen on a BackHomeEvent of type 1.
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

import butterknife.ButterKnife;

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
 * 三张图片拼接
 */
public class Preview3Activity extends BaseActivity implements View.OnTouchListener, PlatformActionListener {
    public TextView tvTitle;
    public RecyclerView rvImage;
    public RadioButton rbDefault;
    public RadioButton rbMore;
    public RelativeLayout rlPreview;
    public ImageView ivImage1;
    public ImageView ivImage2;
    public ImageView ivImage3;
    public RelativeLayout rlMode1;
    public ImageView ivImage21;
    public ImageView ivImage23;
    public RelativeLayout rlMode2;
    public ImageView ivImage31;
    public ImageView ivImage32;
    public ImageView ivImage33;
    public RelativeLayout rlMode3;
    public ImageView ivImage41;
    public ImageView ivImage42;
    public ImageView ivImage43;
    public RelativeLayout rlMode4;
    public ImageView ivImage22;
    public ImageView ivMoreImage1;
    public ImageView ivMoreImage2;
    public ImageView ivMoreImage3;
    public RelativeLayout rlPreview1;

    /**
     * Target pixel size for the next setImage call. setImageSize overwrites both values before
     * each slot is filled, so they always describe the most recently requested slot, not any
     * particular view.
     */
    public int imageWidth = 0;
    public int imageHeight = 0;
    /**
     * Paths from the "file" extra. setImage reads indexes 0, 1 and 2, so the list must hold at
     * least three paths.
     */
    public ArrayList<String> fileList;
    /**
     * Drawable ids of the layout thumbnails. The radio listeners clear and refill this list, then
     * call notifyDataSetChanged on the adapter built from it.
     */
    public List<Integer> list = new ArrayList<>();
    public ModeAdapter adapter;
    /**
     * 1 selects the rlPreview container; any other value selects rlPreview1, both for what is
     * shown and for what save and share capture.
     */
    public int puzzleType;//拼接模式
    public float x1, y1;

    /**
     * matrix is the working transform written to the touched view. savedMatrix holds the transform
     * at the start of a drag or pinch, and each move rebuilds matrix from it, so movement is
     * measured from the gesture start instead of adding up per event. Both are shared by every
     * image view.
     */
    public Matrix matrix = new Matrix();
    public Matrix savedMatrix = new Matrix();

    /**
     * 拖动
     */
    private static final int DRAG = 1;
    /**
     * 缩放
     */
    private static final int ZOOM = 2;
    /**
     * 初始化状态
     */
    private static final int NONE = 0;
    /**
     * 不拖动不缩放
     */
    public int mode = NONE;
    /**
     * Finger distance captured on ACTION_POINTER_DOWN. The zoom factor is the current distance
     * divided by it, e.g. 100 px at the start and 150 px now gives a scale of 1.5.
     */
    public float oriDis = 1f;  //两触点距离
    /**
     * 记录开始坐标点
     */
    public PointF startPoint = new PointF();
    /**
     * Pinch centre from middle(). Scaling about this point keeps the spot between the fingers
     * fixed on screen.
     */
    public PointF midPoint = new PointF();

    @Override
    public int initLayout() {
        return R.layout.activity_older_preview3;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches Preview3Activity_ViewBinding, which fills the view fields and routes iv_share,
        // bt_save and ll_back clicks to onViewClicked.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        imageWidth = DensityUtils.dpToPx(context, 250);
        imageHeight = DensityUtils.dpToPx(context, 81);
        // Subscribes backHome. onDestroy unregisters, so each register is paired with one
        // unregister.
        EventBus.getDefault().register(this);
        fileList = getIntent().getStringArrayListExtra("file");
        // A missing extra falls back to 1, the default layout.
        puzzleType = getIntent().getIntExtra("puzzleType", 1);
        // Default: three 250 x 81 slots and three thumbnails. Otherwise a single thumbnail, a 112
        // x 94 slot for the first image and two 300 x 100 slots for the other two.
        if (puzzleType == 1) {
            rbDefault.setChecked(true);
            rlPreview.setVisibility(View.VISIBLE);
            rlPreview1.setVisibility(View.GONE);
            setImageSize(250, 81);
            setImage(ivImage1, 0);
            setImage(ivImage2, 1);
            setImage(ivImage3, 2);
            list.add(R.drawable.icon_default3_1);
            list.add(R.drawable.icon_default3_2);
            list.add(R.drawable.icon_default3_4);
        } else {
            rbMore.setChecked(true);
            rlPreview1.setVisibility(View.VISIBLE);
            rlPreview.setVisibility(View.GONE);
            list.add(R.drawable.icon_more3_1);
            setImageSize(112, 94);
            setImage(ivMoreImage2, 0);
            setImageSize(300, 100);
            setImage(ivMoreImage1, 1);
            setImage(ivMoreImage3, 2);
        }
        // These listeners are attached after the setChecked call above, so that initial check does
        // not fire them before the adapter exists. Later switches reset the thumbnail list, select
        // position 0 and reload all three pictures into the newly shown container.
        rbMore.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    puzzleType = 2;
                    list.clear();
                    list.add(R.drawable.icon_more3_1);
                    adapter.setSelectedPosition(0);
                    adapter.notifyDataSetChanged();
                    rlPreview1.setVisibility(View.VISIBLE);
                    rlPreview.setVisibility(View.GONE);
                    // setImageSize must come before each setImage, because setImage reads
                    // imageWidth and imageHeight at call time.
                    setImageSize(112, 94);
                    setImage(ivMoreImage2, 0);
                    setImageSize(300, 100);
                    setImage(ivMoreImage1, 1);
                    setImage(ivMoreImage3, 2);
                }
            }
        });
        rbDefault.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    puzzleType = 1;
                    list.clear();
                    list.add(R.drawable.icon_default3_1);
                    list.add(R.drawable.icon_default3_2);
                    list.add(R.drawable.icon_default3_4);
                    adapter.setSelectedPosition(0);
                    adapter.notifyDataSetChanged();
                    rlPreview.setVisibility(View.VISIBLE);
                    rlPreview1.setVisibility(View.GONE);
                    setImageSize(250, 81);
                    setImage(ivImage1, 0);
                    setImage(ivImage2, 1);
                    setImage(ivImage3, 2);
                    // Also restores rlMode1, because a thumbnail click may have left another mode
                    // container showing.
                    visiblityMode(rlMode1);
                }
            }
        });
        rvImage.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        adapter = new ModeAdapter(list);
        adapter.bindToRecyclerView(rvImage);
        // Tapping the thumbnail that is already selected does nothing. Otherwise the position
        // picks a mode container inside rlPreview, reloads the three pictures into that mode's
        // views at its sizes, and hides the other modes.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (Preview3Activity.this.adapter.getSelectedPosition() == position) {
                    return;
                }
                Preview3Activity.this.adapter.setSelectedPosition(position);
                Preview3Activity.this.adapter.notifyDataSetChanged();
                if (position == 0) {
                    setImageSize(250, 81);
                    setImage(ivImage1, 0);
                    setImage(ivImage2, 1);
                    setImage(ivImage3, 2);
                    visiblityMode(rlMode1);
                } else if (position == 1) {
                    setImageSize(81, 250);
                    setImage(ivImage21, 0);
                    setImage(ivImage22, 1);
                    setImage(ivImage23, 2);
                    visiblityMode(rlMode2);
                } else if (position == 2) {
                    // Mode 4 uses two 123 x 123 slots and one taller 123 x 250 slot for the third
                    // picture.
                    setImageSize(123, 123);
                    setImage(ivImage41, 0);
                    setImage(ivImage42, 1);
                    setImageSize(123, 250);
                    setImage(ivImage43, 2);
                    visiblityMode(rlMode4);
                }
            }
        });
    }

    /**
     * Shows the mode container whose id matches the argument and hides the other three, so exactly
     * one of rlMode1 to rlMode4 stays visible. An argument with any other id changes nothing.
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
            default:
                break;
        }
    }

    /**
     * Stores the DensityUtils.dpToPx results for the given width and height, for use by the
     * following setImage calls.
     */
    public final void setImageSize(int width, int height) {
        imageWidth = DensityUtils.dpToPx(context, width);
        imageHeight = DensityUtils.dpToPx(context, height);
    }

    /**
     * 添加图片到imageView上
     */
    public final void setImage(final ImageView imageView, int position) {
        // Decodes the whole file at fileList[position], sizes the view through
        // ImageUtil.setViewWidthOrHeight against imageWidth x imageHeight, and shows the bitmap.
        // The MATRIX scale type lets onTouch reposition the picture through setImageMatrix.
        File file = new File(fileList.get(position));
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        // try-with-resources closes the stream even if decoding throws. An IOException, such as a
        // missing file, is only logged, and the touch listener is still attached.
        try (FileInputStream in = new FileInputStream(file)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            ImageUtil.setViewWidthOrHeight(imageView, bitmap, imageWidth, imageHeight);
            imageView.setImageBitmap(bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
        imageView.setOnTouchListener(this);
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, where finish() runs. Other event types
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void backHome(BackHomeEvent event) {
        if (event.getType() == 1) {
            finish();
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_share://分享
                // Share and save both act on the container puzzleType selects, so what is captured
                // matches the visible layout.
                if (puzzleType == 1) {
                    ShareDialogs.showShareViewDialog(context, rlPreview, this);
                } else {
                    ShareDialogs.showShareViewDialog(context, rlPreview1, this);
                }
                break;
            case R.id.bt_save://保存
                // Without write permission the save is deferred. Request code 1000 comes back
                // through onRequestPermissionsResult, which repeats the save and the launch.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions((Activity) context,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
                    return;
                }
                File file;
                if (puzzleType == 1) {
                    file = SaveImageUtils.saveImage((Activity) context, rlPreview);
                } else {
                    file = SaveImageUtils.saveImage((Activity) context, rlPreview1);
                }
                // A null file from SaveImageUtils leaves the screen as it is.
                if (file == null) {
                    return;
                }
                // Hands the saved path to SaveShareActivity under the "file" key.
                startActivity(new Intent(context, SaveShareActivity.class).putExtra("file", file.getPath()));
                break;
            case R.id.ll_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Every image view uses this listener. On the first finger down, matrix and savedMatrix are
     * copied from the touched view's current image matrix, so a new gesture continues from where
     * that picture was left.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        //获取imageview
        ImageView imageview = (ImageView) v;
        /** 通过与运算保留最后八位 MotionEvent.ACTION_MASK = 255 */
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            /** 手指压下屏幕 */
            case MotionEvent.ACTION_DOWN:
                mode = DRAG;
                x1 = event.getX();
                y1 = event.getY();
                matrix.set(imageview.getImageMatrix()); //获取imageview当前的图片矩阵
                savedMatrix.set(matrix);
                startPoint.set(event.getX(), event.getY());
                break;
            /** 移动事件 */
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {  //图片拖动事件
                    // Rebuilding from savedMatrix keeps the offset relative to the touch-down
                    // point. A finger pressed at (100,100) that is now at (130,90) gives a total
                    // translation of (30,-10), not a per-event step.
                    matrix.set(savedMatrix);
                    matrix.postTranslate(event.getX() - startPoint.x, event.getY() - startPoint.y);   //平移事件
                } else if (mode == ZOOM) {
                    float endDis = distance(event);
                    // Finger gaps of 10 px or less are skipped, so a near-zero distance never
                    // produces a scale.
                    if (endDis > 10f) {
                        matrix.set(savedMatrix);
                        float scale = (endDis / oriDis);
                        matrix.postScale(scale, scale, midPoint.x, midPoint.y);   //缩放事件
                    }
                }
                break;
            /** 手指放开屏幕 */
            case MotionEvent.ACTION_UP:
                break;
            /** 当触点离开屏幕，但是屏幕上还有触点(手指)*/
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting one of two fingers ends the gesture. The remaining finger neither drags
                // nor zooms until another finger goes down.
                mode = NONE;
                break;
            /** 当屏幕上已经有触点(手指)，再有一个触点压下屏幕 */
            case MotionEvent.ACTION_POINTER_DOWN:
                oriDis = distance(event);
                if (oriDis > 10f) {
                    // Re-capturing savedMatrix here makes the pinch scale from whatever position
                    // the drag had reached.
                    savedMatrix.set(matrix);
                    midPoint = middle(event);
                    mode = ZOOM;
                }
                break;
        }

        // Writes the result back to the touched view. Ids outside these cases are left unchanged.
        // Returning true keeps the rest of the gesture's events coming to this listener.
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
            case R.id.iv_image21:
                ivImage21.setImageMatrix(matrix);
                break;
            case R.id.iv_image22:
                ivImage22.setImageMatrix(matrix);
                break;
            case R.id.iv_image23:
                ivImage23.setImageMatrix(matrix);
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
            case R.id.iv_image41:
                ivImage41.setImageMatrix(matrix);
                break;
            case R.id.iv_image42:
                ivImage42.setImageMatrix(matrix);
                break;
            case R.id.iv_image43:
                ivImage43.setImageMatrix(matrix);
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
            default:
                break;
        }
        return true;
    }

    /**
     * 计算两点之间的距离
     */
    public final float distance(MotionEvent event) {
        // Reads pointers 0 and 1, so it must only be called while two fingers are down, as on
        // ACTION_POINTER_DOWN and during ZOOM moves. Pointers at (0,0) and (30,40) give 50. The
        // double result is turned into a float through its string form.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return Float.valueOf(String.valueOf(Math.sqrt(x * x + y * y))); // 坐标差的平方和开平方
    }

    /**
     * 计算两点中点坐标
     */
    public final PointF middle(MotionEvent event) {
        // Averages the first two pointers: (0,0) and (30,40) give (15,20).
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        return new PointF(x / 2, y / 2);
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // ShareSDK result callbacks for the dialog opened from iv_share. Each one only shows a
        // toast.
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
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 1000 matches the code sent from the save click. A denial or an empty result array does
        // nothing.
        if (requestCode == 1000) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                File file = SaveImageUtils.saveImage((Activity) context, puzzleType == 1 ? rlPreview : rlPreview1);
                if (file == null) {
                    return;
                }
                startActivity(new Intent(context, SaveShareActivity.class).putExtra("file", file.getPath()));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData, so no events reach this activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
