/*
 * Shows the first photo the user picked in one of two layouts, a plain frame or a blurred backdrop
 * with the photo on top, and lets the user pan and pinch-zoom that photo before saving or sharing
 * the whole preview. initData reads the intent, fills the template list for the chosen layout and
 * loads the photo through defaultImage or moreImage. The radio buttons and the template strip
 * share list, adapter and puzzleType. Touches on either photo view go through onTouch, which keeps
 * one Matrix pair and applies the result to the view touched. Saving and sharing both capture
 * rlPreview, and saving first needs the storage permission.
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
import unnamed.BlurUtils;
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
 * Serves as the touch listener for both photo views and as the share-result listener handed to
 * ShareDialogs.
 */
public class Preview1Activity extends BaseActivity implements View.OnTouchListener, PlatformActionListener {
    /*
   --------------------------------供用户选择的素材区域-----------------------------------------------
    */
    public TextView tvTitle;
    public RecyclerView rvImage;
    public RadioButton rbDefault;
    public RadioButton rbMore;
    /*
   ---------------------------------预览图区域-----------------------------------------------------
     */
    public ImageView ivPreview;

    public RelativeLayout rlPreview;
    public ImageView ivImage;
    public ImageView ivBg;
    public RelativeLayout rl1;
    public ImageView ivImage1;
    public RelativeLayout rl2;

    /**
     * Holds template drawable ids for rvImage; this same instance is given to ModeAdapter and is
     * cleared and refilled when the layout switches.
     */
    public List<Integer> list = new ArrayList<>();
    public ModeAdapter adapter;

    public List<Bitmap> bitmaps = new ArrayList<>();
    /**
     * Values other than 1 or 2 leave both layouts hidden and the list empty.
     */
    public int puzzleType = 1;//1，默认照片，2，个性合照
    public File file;
    public ArrayList<String> fileList;//用户选择的照片

    public int imageWidth = 0;
    public int imageHeight = 0;

    /**
     * Rebuilt on each moreImage call and shown in ivBg.
     */
    public Bitmap newBitmap;//毛玻璃效果的图片


    @Override
    public int initLayout() {
        return R.layout.activity_preview1;
    }

    @Override
    public void initData() {
        EventBus.getDefault().register(this);
        // The "file" extra must hold at least one path; only index 0 is used, below.
        fileList = getIntent().getStringArrayListExtra("file");
        puzzleType = getIntent().getIntExtra("puzzleType", 1);
        //设置图片控件的大小
        setImageSize(ivImage, 250, 250);

        // defaultImage and moreImage decode this file again on every call.
        file = new File(fileList.get(0));

        ivImage.setOnTouchListener(this);
        ivImage1.setOnTouchListener(this);

        if (puzzleType == 1) {
            //默认拼图
            visibleRl(rl1);
            list.add(R.drawable.icon_default1_1);
            list.add(R.drawable.icon_default1_2);
            list.add(R.drawable.icon_default1_3);
            list.add(R.drawable.icon_default1_4);
            // setChecked runs before the change listeners below are attached, so it does not fire
            // them; those listeners call adapter, which is only created further down.
            rbDefault.setChecked(true);
            defaultImage();
        } else if (puzzleType == 2) {
            //个性合照
            visibleRl(rl2);
            list.add(R.drawable.icon_more1_1);
            rbMore.setChecked(true);
            moreImage();
        }
        // Returning to the default layout resets the large preview to its first image and the
        // selection to 0, then refills the shared list with the four default templates.
        rbDefault.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    visibleRl(rl1);
                    defaultImage();
                    ivPreview.setImageResource(R.drawable.icon_big_1);
                    adapter.setSelectedPosition(0);
                    adapter.notifyDataSetChanged();
                    puzzleType = 1;
                    list.clear();
                    list.add(R.drawable.icon_default1_1);
                    list.add(R.drawable.icon_default1_2);
                    list.add(R.drawable.icon_default1_3);
                    list.add(R.drawable.icon_default1_4);
                    if (adapter != null) {
                        adapter.setNewData(list);
                    }
                }
            }
        });
        // Switching to the group layout leaves ivPreview as it was and keeps a single template.
        rbMore.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    visibleRl(rl2);
                    moreImage();
                    adapter.setSelectedPosition(0);
                    adapter.notifyDataSetChanged();
                    puzzleType = 2;
                    list.clear();
                    list.add(R.drawable.icon_more1_1);
                    if (adapter != null) {
                        adapter.setNewData(list);
                    }
                }
            }
        });
        rvImage.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        adapter = new ModeAdapter(list);
        adapter.bindToRecyclerView(rvImage);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the template that is already selected does nothing.
                if (Preview1Activity.this.adapter.getSelectedPosition() == position) {
                    return;
                }
                // Positions 0 to 3 pick the matching large preview; any other position only moves
                // the selection.
                if (puzzleType == 1) {
                    visibleRl(rl1);
                    defaultImage();
                    if (position == 0) {
                        ivPreview.setImageResource(R.drawable.icon_big_1);

                    } else if (position == 1) {
                        ivPreview.setImageResource(R.drawable.icon_big_2);

                    } else if (position == 2) {
                        ivPreview.setImageResource(R.drawable.icon_big_3);

                    } else if (position == 3) {
                        ivPreview.setImageResource(R.drawable.icon_big_4);
                    }
                    Preview1Activity.this.adapter.setSelectedPosition(position);
                    Preview1Activity.this.adapter.notifyDataSetChanged();
                } else if (puzzleType == 2) {
                    // The group layout has one template, so the selection is always forced back to
                    // 0 and the photo reloaded.
                    Preview1Activity.this.adapter.setSelectedPosition(0);
                    Preview1Activity.this.adapter.notifyDataSetChanged();
                    visibleRl(rl2);
                    moreImage();
                }
            }
        });
    }


    /**
     * 根据需求设置大图和小图
     */
    public final void setImageSize(ImageView iv, int width, int height) {
        //获得View当前的布局参数
        iv.getLayoutParams().width = DensityUtils.dpToPx(context, width);
        // Sizes are given in dp and converted to pixels by DensityUtils before being written into
        // the layout params.
        iv.getLayoutParams().height = DensityUtils.dpToPx(context, height);
    }

    /*--------------------默认拼图开始----------------------------------*/

    /**
     * 加载默认拼图的图片
     */
    public final void defaultImage() {
        // Hides the blurred backdrop, which only the group layout uses; MATRIX scale type lets the
        // matrix from onTouch take effect.
        ivBg.setVisibility(View.GONE);
        ivImage.setScaleType(ImageView.ScaleType.MATRIX);
        // On an IOException the trace is printed and ivImage keeps whatever bitmap it had before.
        try (FileInputStream in = new FileInputStream(file)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);

            // Fits ivImage to the bitmap within a 250 by 250 dp box before showing it.
            ImageUtil.setViewWidthOrHeight(ivImage, bitmap, DensityUtils.dpToPx(context, 250), DensityUtils.dpToPx(context, 250));
            ivImage.setImageBitmap(bitmap);

        } catch (IOException e) {
            e.printStackTrace();
        }

    }/*--------------------默认拼图结束----------------------------------*/

    /*--------------------个性合照开始----------------------------------*/

    /**
     * 生成毛玻璃和盖在上面的小图
     */
    public final void moreImage() {

        ivBg.setVisibility(View.VISIBLE);
        ivImage1.setScaleType(ImageView.ScaleType.MATRIX);

        try (FileInputStream in = new FileInputStream(file)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);

            // Blur radius 25; the sharp bitmap is still shown on top in ivImage1, fitted within a
            // 185 by 200 dp box.
            newBitmap = BlurUtils.blur(context, bitmap, 25);//生成毛玻璃效果


            ImageUtil.setViewWidthOrHeight(ivImage1, bitmap, DensityUtils.dpToPx(context, 185), DensityUtils.dpToPx(context, 200));
            ivImage1.setImageBitmap(bitmap);


        } catch (IOException e) {
            e.printStackTrace();
        }

        // Outside the try, so if reading fails ivBg gets the bitmap from an earlier call, or null
        // the first time.
        ivBg.setImageBitmap(newBitmap);

    }/*--------------------个性合照结束----------------------------------*/


    /**
     * 显示预览图
     */
    public void visibleRl(RelativeLayout relativeLayout) {
        // Only rl_1 and rl_2 are handled; any other id changes nothing.
        switch (relativeLayout.getId()) {
            case R.id.rl_1:
                rl1.setVisibility(View.VISIBLE);
                rl2.setVisibility(View.GONE);
                break;

            case R.id.rl_2:
                rl2.setVisibility(View.VISIBLE);
                rl1.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Delivered on the main thread; only events of type 1 close this screen. Registration starts
     * in initData and ends in onDestroy.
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
     * Receives clicks from the share, save and back views bound in the view binding.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_share:
                // Passes this activity as the PlatformActionListener, so onComplete, onError or
                // onCancel reports the result.
                ShareDialogs.showShareViewDialog(context, rlPreview,Preview1Activity.this);
                break;
            case R.id.bt_save:
                // Without write permission it asks for it with request code 1000 and stops;
                // onRequestPermissionsResult performs the save once it is granted.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
                    return;
                }
                // Captures rlPreview to an image file; a null result means nothing was saved and
                // the screen stays.
                File file = SaveImageUtils.saveImage((Activity) context, rlPreview);
                if (file == null) {
                    return;
                }
                startActivity(new Intent(context, SaveShareActivity.class).putExtra("file", file.getPath()));
                break;
            case R.id.ll_back:
                finish();
                break;
        }
    }
    /*使用 Matrix 来对图片进行缩放和平移*/

    public Matrix matrix = new Matrix();
    /**
     * Snapshot taken at first-finger or second-finger down; every move rebuilds matrix from it, so
     * offsets and scales are totals since that point, not per-event steps.
     */
    public Matrix savedMatrix = new Matrix();

    /*------定义三种模式--------*/
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;

    /*------定义当前模式-----*/
    public int mode = NONE;

    /*---第一个手指经过的点----*/
    public PointF startPoint = new PointF();
    /*---两个手指的中间点----*/
    public PointF midPoint = new PointF();
    /*----初始经过的距离------*/
    public float oriDis = 1f;

    public float x1;
    public float y1;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ImageView iv = (ImageView) v;
        // Masking removes the pointer-index bits so ACTION_POINTER_DOWN and ACTION_POINTER_UP
        // match for any finger.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                x1 = event.getX();
                y1 = event.getY();
                // Starts from the touched view's own current matrix, so moving between the two
                // photo views continues from that view's state.
                matrix.set(iv.getImageMatrix());
                savedMatrix.set(matrix);
                startPoint.set(event.getX(), event.getY());//记录初始点
                mode = DRAG;//更改当前模式

                break;

            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    matrix.set(savedMatrix);
                    // The offset is measured from startPoint, e.g. down at (100,100) and moved to
                    // (130,90) shifts the image by (30,-10).
                    matrix.postTranslate(event.getX() - startPoint.x, event.getY() - startPoint.y);
                } else if (mode == ZOOM) {
                    float disOfFinger = distance(event);//两个手指移动过程中的距离
                    // Moves with the fingers 10 px or closer are skipped and leave the last matrix
                    // in place.
                    if (disOfFinger > 10f) {
                        matrix.set(savedMatrix);//恢复第二个手指按下时的矩阵
                        // E.g. fingers 100 px apart at second-finger down and 150 px apart now
                        // give a scale of 1.5 about the midpoint.
                        float scale = disOfFinger / oriDis;//缩放的表示
                        matrix.postScale(scale, scale, midPoint.x, midPoint.y);
                    }
                }


                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                oriDis = distance(event);//第二个手指加入事件点，旧距离。

                // If the fingers start 10 px or closer, zoom is not entered and oriDis is never
                // used as a tiny divisor; the mode stays as it was.
                if (oriDis > 10f) {
                    savedMatrix.set(matrix);
                    midPoint = middle(event);
                    mode = ZOOM;//放大模式
                }
                break;
            case MotionEvent.ACTION_UP:

                break;

            case MotionEvent.ACTION_POINTER_UP:
                // Lifting either finger ends the gesture; the remaining finger does not drag until
                // a fresh ACTION_DOWN.
                mode = NONE;    //初始化操作模式
                break;


        }
        // Runs for every event, so the view always shows matrix; returning true keeps the rest of
        // the gesture coming to this listener.
        switch (iv.getId()) {
            case R.id.iv_image1:
                ivImage1.setImageMatrix(matrix);
                break;
            case R.id.iv_image:
                ivImage.setImageMatrix(matrix);

                break;
        }
        return true;

    }

    //两个手指之间的距离
    public final float distance(MotionEvent event) {
        // Straight-line distance between pointers 0 and 1, so the event must carry at least two
        // pointers; e.g. (0,0) and (30,40) give 50.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return Float.valueOf(String.valueOf(Math.sqrt(x * x + y * y)));
    }

    //两个手指的中点
    public final PointF middle(MotionEvent event) {
        // Averages pointers 0 and 1, e.g. (0,0) and (30,40) give (15,20).
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        return new PointF(x / 2, y / 2);
    }

    /**
     * Share callbacks only show a toast with the outcome.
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
        // Only the save request (code 1000) is handled; a denied or empty result does nothing.
        if (requestCode == 1000 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            File file = SaveImageUtils.saveImage((Activity) context, rlPreview);
            if (file == null) {
                return;
            }
            startActivity(new Intent(context, SaveShareActivity.class).putExtra("file", file.getPath()));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the EventBus registration made in initData.
        EventBus.getDefault().unregister(this);
    }
}
