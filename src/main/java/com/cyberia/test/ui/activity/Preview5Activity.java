/*
 * Lays five image files out as a collage in one of two puzzle types, lets the user pan and pinch
 * each photo, and saves or shares the result. initData reads the paths and the type from the
 * launching Intent, fills the horizontal template strip, and wires the radio buttons and strip
 * clicks. Each of those paths first sets a target size with setImageSize and then loads photos
 * into views with setImage, which attaches onTouch. onTouch keeps one matrix pair shared by all
 * views and rebuilds it from the touched view on every first-finger press. Saving and sharing act
 * on whichever preview container matches puzzleType, and a back-home event or the back button
 * closes the screen.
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
 * Serves as the touch listener for every photo view and as the share callback passed to
 * ShareDialogs, so both concerns run through methods of this one object.
 */
public class Preview5Activity extends BaseActivity implements View.OnTouchListener, PlatformActionListener {


    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.rb_default)
    public RadioButton rbDefault;
    @BindView(R.id.rb_more)
    public RadioButton rbMore;
    /**
     * Container shown for type 1; share and save pass it on while puzzleType is 1.
     */
    @BindView(R.id.rl_preview)
    public RelativeLayout rlPreview;
    @BindView(R.id.rv_image)
    public RecyclerView rvImage;
    /**
     * Container shown for any other type; share and save pass it on in that case.
     */
    @BindView(R.id.rl_preview1)
    public RelativeLayout rlPreview1;
    @BindView(R.id.iv_more_image1)
    public ImageView ivMoreImage1;
    @BindView(R.id.iv_more_image2)
    public ImageView ivMoreImage2;
    @BindView(R.id.iv_more_image3)
    public ImageView ivMoreImage3;
    @BindView(R.id.iv_more_image4)
    public ImageView ivMoreImage4;
    @BindView(R.id.iv_more_image5)
    public ImageView ivMoreImage5;
    @BindView(R.id.rl_more_image5)
    public RelativeLayout rlMoreImage5;
    @BindView(R.id.iv_image1)
    public ImageView ivImage1;
    @BindView(R.id.iv_image2)
    public ImageView ivImage2;
    @BindView(R.id.iv_image3)
    public ImageView ivImage3;
    @BindView(R.id.iv_image4)
    public ImageView ivImage4;
    @BindView(R.id.iv_image5)
    public ImageView ivImage5;
    /**
     * The four rlMode layouts are alternatives for type 1, one per template position 0 to 3;
     * visiblityMode keeps exactly one of them visible.
     */
    @BindView(R.id.rl_mode1)
    public RelativeLayout rlMode1;
    @BindView(R.id.iv_image21)
    public ImageView ivImage21;
    @BindView(R.id.iv_image22)
    public ImageView ivImage22;
    @BindView(R.id.iv_image23)
    public ImageView ivImage23;
    @BindView(R.id.iv_image24)
    public ImageView ivImage24;
    @BindView(R.id.iv_image25)
    public ImageView ivImage25;
    @BindView(R.id.rl_mode2)
    public RelativeLayout rlMode2;
    @BindView(R.id.iv_image31)
    public ImageView ivImage31;
    @BindView(R.id.iv_image32)
    public ImageView ivImage32;
    @BindView(R.id.iv_image33)
    public ImageView ivImage33;
    @BindView(R.id.iv_image34)
    public ImageView ivImage34;
    @BindView(R.id.iv_image35)
    public ImageView ivImage35;
    @BindView(R.id.rl_mode3)
    public RelativeLayout rlMode3;
    @BindView(R.id.iv_image41)
    public ImageView ivImage41;
    @BindView(R.id.iv_image42)
    public ImageView ivImage42;
    @BindView(R.id.iv_image43)
    public ImageView ivImage43;
    @BindView(R.id.iv_image44)
    public ImageView ivImage44;
    @BindView(R.id.iv_image45)
    public ImageView ivImage45;
    @BindView(R.id.rl_mode4)
    public RelativeLayout rlMode4;

    /**
     * Paths from the "file" Intent extra; setImage indexes 0 to 4, so the list must hold at least
     * five entries.
     */
    public ArrayList<String> fileList;
    /**
     * 1 selects the default collage; any other value read from the Intent selects the other type,
     * and that type's radio listener stores 2.
     */
    public int puzzleType;
    /**
     * Pixel target size read by the next setImage calls; only setImageSize changes it.
     */
    public int imageWidth = 0, imageHeight = 0;
    /**
     * Drawable ids for the template strip: four for type 1, one for type 2. The radio listeners
     * clear and refill this same instance, which was handed to ModeAdapter.
     */
    public List<Integer> list = new ArrayList<>();
    public ModeAdapter adapter;

    @Override
    public int initLayout() {
        return R.layout.activity_preview5;
    }

    /**
     * Lays out the starting type before wiring listeners; the radio button is checked before any
     * listener is attached, so that first setChecked cannot run a listener that would call adapter
     * while it is still null.
     */
    @Override
    public void initData() {

        setImageSize(123, 123);
        // Pairs with the unregister in onDestroy; backHome receives the events.
        EventBus.getDefault().register(this);
        fileList = getIntent().getStringArrayListExtra("file");
        // Falls back to 1 when the extra is absent.
        puzzleType = getIntent().getIntExtra("puzzleType", 1);
        if (puzzleType == 1) {
            rbDefault.setChecked(true);
            rlPreview.setVisibility(View.VISIBLE);
            rlPreview1.setVisibility(View.GONE);
            setImageSize(123, 123);
            setImage(ivImage1, 0);
            setImage(ivImage2, 1);
            // setImage reads the size fields at each call, so resetting them here gives the last
            // three photos an 81 by 123 target while the first two keep 123 by 123.
            setImageSize(81, 123);
            setImage(ivImage3, 2);
            setImage(ivImage4, 3);
            setImage(ivImage5, 4);
            list.add(R.drawable.icon_default5_1);
            list.add(R.drawable.icon_default5_2);
            list.add(R.drawable.icon_default5_3);
            list.add(R.drawable.icon_default5_4);
        } else {
            rbMore.setChecked(true);
            rlPreview1.setVisibility(View.VISIBLE);
            rlPreview.setVisibility(View.GONE);
            list.add(R.drawable.icon_more5_1);
            setImageSize(120, 73);
            setImage(ivMoreImage1, 0);
            setImage(ivMoreImage2, 1);
            setImage(ivMoreImage3, 2);
            setImage(ivMoreImage4, 3);
            setImage(ivMoreImage5, 4);
        }
        // Runs on both check and uncheck; only the b true case acts.
        rbDefault.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    puzzleType = 1;
                    list.clear();
                    list.add(R.drawable.icon_default5_1);
                    list.add(R.drawable.icon_default5_2);
                    list.add(R.drawable.icon_default5_3);
                    list.add(R.drawable.icon_default5_4);
                    // Switching the puzzle type refills the template list for that type and puts
                    // the selection, and the layout shown, back on the first template.
                    adapter.setSelectedPosition(0);
                    adapter.notifyDataSetChanged();
                    rlPreview.setVisibility(View.VISIBLE);
                    rlPreview1.setVisibility(View.GONE);
                    setImageSize(123, 123);
                    setImage(ivImage1, 0);
                    setImage(ivImage2, 1);
                    setImageSize(81, 123);
                    setImage(ivImage3, 2);
                    setImage(ivImage4, 3);
                    setImage(ivImage5, 4);
                    visiblityMode(rlMode1);
                }
            }
        });
        rbMore.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    // Type 2 has a single template, and the rlMode layouts are not used for it, so
                    // no visiblityMode call follows.
                    puzzleType = 2;
                    list.clear();
                    list.add(R.drawable.icon_more5_1);
                    adapter.setSelectedPosition(0);
                    adapter.notifyDataSetChanged();
                    rlPreview1.setVisibility(View.VISIBLE);
                    rlPreview.setVisibility(View.GONE);
                    setImageSize(120, 73);
                    setImage(ivMoreImage1, 0);
                    setImage(ivMoreImage2, 1);
                    setImage(ivMoreImage3, 2);
                    setImage(ivMoreImage4, 3);
                    setImage(ivMoreImage5, 4);
                }
            }
        });
        // Horizontal, non-reversed strip of template thumbnails.
        rvImage.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // Created after the radio listeners, which only fire on later taps, so adapter is set by
        // the time they use it.
        adapter = new ModeAdapter(list);
        adapter.bindToRecyclerView(rvImage);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the template already selected returns at once, so the photos are not
                // reloaded.
                if (Preview5Activity.this.adapter.getSelectedPosition() == position) {
                    return;
                }
                Preview5Activity.this.adapter.setSelectedPosition(position);
                Preview5Activity.this.adapter.notifyDataSetChanged();
                // Positions 0 to 3 map to rlMode1 to rlMode4; each branch loads all five photos
                // into that layout's views, calling setImageSize again before the photos that need
                // another target.
                if (position == 0) {
                    setImageSize(123, 123);
                    setImage(ivImage1, 0);
                    setImage(ivImage2, 1);
                    setImageSize(81, 123);
                    setImage(ivImage3, 2);
                    setImage(ivImage4, 3);
                    setImage(ivImage5, 4);
                    visiblityMode(rlMode1);
                } else if (position == 1) {
                    setImageSize(123, 123);
                    setImage(ivImage21, 0);
                    setImage(ivImage22, 1);
                    setImageSize(123, 81);
                    setImage(ivImage23, 2);
                    setImage(ivImage24, 3);
                    setImage(ivImage25, 4);
                    visiblityMode(rlMode2);
                } else if (position == 2) {
                    // Example: photo 0 gets 148 by 134, photos 1 and 2 get 71 by 112, and photos 3
                    // and 4 get 98 by 123.
                    setImageSize(148, 134);
                    setImage(ivImage31, 0);
                    setImageSize(71, 112);
                    setImage(ivImage32, 1);
                    setImage(ivImage33, 2);
                    setImageSize(98, 123);
                    setImage(ivImage34, 3);
                    setImage(ivImage35, 4);
                    visiblityMode(rlMode3);
                } else if (position == 3) {
                    setImageSize(94, 81);
                    setImage(ivImage41, 0);
                    setImage(ivImage42, 1);
                    setImage(ivImage43, 2);
                    setImageSize(152, 152);
                    setImage(ivImage44, 3);
                    setImageSize(152, 94);
                    setImage(ivImage45, 4);
                    visiblityMode(rlMode4);
                }

            }
        });
    }

    /**
     * Shows the given layout and hides the other three, matching by view id; a layout with any
     * other id changes nothing.
     */
    public final void visiblityMode(RelativeLayout layout) {
        switch (layout.getId()) {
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
     * Converts both values with DensityUtils.dpToPx and stores them for the following setImage
     * calls; no view is changed here.
     */
    public final void setImageSize(int width, int height) {
        imageWidth = DensityUtils.dpToPx(context, width);
        imageHeight = DensityUtils.dpToPx(context, height);

    }

    /**
     * Loads the file at fileList[position] into image and attaches onTouch. The MATRIX scale type
     * is needed for the setImageMatrix calls in onTouch to take effect.
     */
    public final void setImage(ImageView image, int position) {
        File file = new File(fileList.get(position));
        image.setScaleType(ImageView.ScaleType.MATRIX);
        // try-with-resources closes the stream; a failure to open the file is only printed and
        // leaves the view's earlier image, but the touch listener below is still attached.
        try (FileInputStream in = new FileInputStream(file)) {
            // decodeStream returns null for data it cannot decode, and that null is passed on to
            // ImageUtil and setImageBitmap.
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            ImageUtil.setViewWidthOrHeight(image, bitmap, imageWidth, imageHeight);
            image.setImageBitmap(bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
        image.setOnTouchListener(this);
    }

    /**
     * 获取回到主页请求
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void backHome(BackHomeEvent messageEvent) {
        // EventBus delivers this on the main thread; only type 1 closes the screen, and other
        // types are ignored.
        if (messageEvent.getType() == 1) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires onViewClicked; those fields are null before this
        // runs.
        ButterKnife.bind(this);
    }

    /**
     * Gesture state shared by all photo views: matrix is the working transform, savedMatrix the
     * snapshot each move is computed from, and mode is 0 for idle, 1 for drag, 2 for pinch.
     */
    public Matrix matrix = new Matrix();
    public Matrix savedMatrix = new Matrix();
    public int mode = 0;
    public PointF startPoint = new PointF();
    public PointF midPoint = new PointF();
    /**
     * Finger distance measured on each second-finger press; the pinch scale divides by it.
     */
    public float oriDis = 1f;
    public float x1, y1;

    @OnClick({R.id.ll_back, R.id.iv_share, R.id.bt_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.iv_share:
                // Shares the container that matches puzzleType, with this activity receiving the
                // outcome callbacks.
                if (puzzleType == 1) {
                    ShareDialogs.showShareViewDialog(context, rlPreview, this);
                } else {
                    ShareDialogs.showShareViewDialog(context, rlPreview1, this);
                }
                break;
            case R.id.bt_save:
                // Without write permission it asks under request code 1000 and stops;
                // onRequestPermissionsResult repeats the save once the permission is granted.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
                    return;
                }
                File file;
                if (puzzleType == 1) {
                    file = SaveImageUtils.saveImage((Activity) context, rlPreview);
                } else {
                    file = SaveImageUtils.saveImage((Activity) context, rlPreview1);
                }
                // A null result means nothing was saved, so no next screen opens.
                if (file == null) {
                    return;
                }
                // Hands the saved file's path to SaveShareActivity under the "file" key.
                startActivity(new Intent(context, SaveShareActivity.class).putExtra("file", file.getPath()));
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        ImageView image = (ImageView) view;
        // ACTION_MASK strips the pointer index bits so secondary-finger events match the cases
        // below.
        switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
            //第一个触点按下屏幕时触发该事件
            case MotionEvent.ACTION_DOWN:
                x1 = motionEvent.getX();
                y1 = motionEvent.getY();
                // Starting from the touched view's own matrix lets one shared matrix serve all
                // views: each gesture begins from that view's current transform.
                matrix.set(image.getImageMatrix());
                savedMatrix.set(matrix);
                startPoint.set(motionEvent.getX(), motionEvent.getY());
                mode = 1;
                break;
            //当屏幕上还有触点(手指),而非最后一个触点被放开时发生该事件
            //副点 离开屏幕
            case MotionEvent.ACTION_POINTER_UP:
                mode = 0;
                break;
            //当屏幕上已经有触点(手指),再有一个触点压下屏幕触发该事件
            case MotionEvent.ACTION_POINTER_DOWN:
                oriDis = distance(motionEvent);
                // Pinch mode starts only when the fingers are more than 10 px apart, so in mode 2
                // the divisor oriDis is always above 10; otherwise mode stays as it was.
                if (oriDis > 10f) {
                    savedMatrix.set(matrix);
                    midPoint = middle(motionEvent);
                    mode = 2;
                }
                break;
            //当有触点在多点触摸屏上移动时触发此事件
            case MotionEvent.ACTION_MOVE:
                // Both branches restart from savedMatrix, so offsets and scales are measured
                // against the gesture start and do not pile up across events. Example: a drag
                // starting at (100,100) with the finger now at (130,90) translates by (30,-10).
                if (mode == 1) {
                    matrix.set(savedMatrix);
                    matrix.postTranslate(motionEvent.getX() - startPoint.x, motionEvent.getY() - startPoint.y);
                } else if (mode == 2) {
                    float newDist = distance(motionEvent);
                    if (newDist > 10f) {
                        matrix.set(savedMatrix);
                        // Example: fingers 100 px apart at the press and 150 now give a scale of
                        // 1.5 about the midpoint fixed at the press.
                        float scale = newDist / oriDis;
                        matrix.postScale(scale, scale, midPoint.x, midPoint.y);
                    }
                }
                break;
        }
        // Applies the result to the touched view; a view not listed keeps its matrix.
        switch (view.getId()) {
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
            case R.id.iv_image5:
                ivImage5.setImageMatrix(matrix);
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
            case R.id.iv_more_image5:
                ivMoreImage5.setImageMatrix(matrix);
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
            case R.id.iv_image25:
                ivImage25.setImageMatrix(matrix);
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
            case R.id.iv_image35:
                ivImage35.setImageMatrix(matrix);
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
            case R.id.iv_image45:
                ivImage45.setImageMatrix(matrix);
                break;
        }
        // Consuming the event keeps the MOVE and UP events of the gesture coming to this listener.
        return true;
    }

    /**
     * Straight-line distance between pointers 0 and 1, e.g. (0,0) and (30,40) give 50; the double
     * from Math.sqrt becomes a float through its string form. It is only called while a second
     * pointer is down.
     */
    public final float distance(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return Float.valueOf(String.valueOf(Math.sqrt((x * x) + (y * y))));
    }

    /**
     * Midpoint of pointers 0 and 1, e.g. (0,0) and (30,40) give (15,20).
     */
    public final PointF middle(MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        return new PointF(x / 2, y / 2);
    }

    /**
     * ShareSDK outcome callbacks for the dialog opened in onViewClicked; each one only shows a
     * toast for success, failure or cancellation.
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
        // 1000 matches the request made by the save button; an empty result array, as from an
        // interrupted request, is treated as a denial.
        if (requestCode == 1000) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Repeats the save branch of onViewClicked for the container that matches
                // puzzleType.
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
        // Ends the registration made in initData so that no BackHomeEvent reaches a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
