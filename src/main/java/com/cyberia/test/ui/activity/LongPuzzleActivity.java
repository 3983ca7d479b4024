/*
 * Shows up to five photos inside a scroll view, read from file paths in the "file" intent extra,
 * with a row of three modes that resize every slot. Mode 0 gives the image's own height with a
 * minimum of the slot width, mode 1 gives 16:9 and mode 2 gives a square. initData decodes the
 * files into bitmaps, hides the unused slots and lays the rest out, and picking a mode runs
 * setImage again. On a touched image, one finger pans it vertically and two fingers pinch-zoom it
 * through a shared Matrix. Save and share both capture the scroll view as a bitmap, and save first
 * needs storage permission before it opens SaveShareActivity with the saved path.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyberia.test.base.BaseActivity;
import unnamed.BackHomeEvent;
import com.renmera.com.ui.adapter.ModeAdapter;
import unnamed.DensityUtils;
import unnamed.ShareDialogs;
import com.cyberia.test.utils.SaveImageUtils;
import unnamed.ScreenUtils;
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

public class LongPuzzleActivity extends BaseActivity implements PlatformActionListener, View.OnTouchListener {
  public ImageView ivImage1;
  public RecyclerView rvImage;
  public RadioButton rbRatio;
  public RadioButton rbAngle;
  public RadioButton rbClearance;
  public ImageView ivImage2;
  public ImageView ivImage3;
  public ImageView ivImage4;
  public ImageView ivImage5;
  public LinearLayout llMode;
  public ScrollView scrollView;
  public RelativeLayout rlMode1;
  public RelativeLayout rlMode2;
  public RelativeLayout rlMode3;
  public RelativeLayout rlMode4;
  public RelativeLayout rlMode5;
  public RelativeLayout rlMode6;
  public ImageView ivImage6;

  /**
   * Decoded images in list order. setImage puts index i into slot i+1 and also draws the last one
   * into slot 6.
   */
  public List<Bitmap> bitmaps = new ArrayList<>();
  public ArrayList<String> fileList;
  public ModeAdapter adapter;

  /**
   * Selected mode, which equals the position clicked in the mode list (0, 1 or 2).
   */
  public int type = 0;
  /**
   * Pixel size given to every slot. newWidth is set once in initData, while newHeight is
   * recomputed for each image in setImage.
   */
  public int newHeight;
  public int newWidth;
  public int bitmapHight = 0;

  @Override
  public int initLayout() {
    return R.layout.activity_older_long_puzzle;
  }

  @Override
  public void initData() {
    // Slot width is the screen width minus 60dp. For example, 1080 px minus 180 px at density 3
    // gives 900.
    newWidth = new ScreenUtils(context).getScreenSize("width") - DensityUtils.dpToPx(context, 60);
    // Registered here and unregistered in onDestroy, so backHome receives events while the
    // activity lives.
    EventBus.getDefault().register(this);
    bitmaps.clear();
    fileList = getIntent().getStringArrayListExtra("file");
    // Each file is decoded at full size. An IOException is printed and that file is skipped, while
    // a file that fails to decode adds null, which setImage passes over.
    for (int i = 0; i < fileList.size(); i++) {
      FileInputStream fis = null;
      try {
        fis = new FileInputStream(fileList.get(i));
        Bitmap bitmap = BitmapFactory.decodeStream(fis);
        bitmaps.add(bitmap);
        fis.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
    // visibility only handles counts from 1 to 5. Any other count leaves the layout's default
    // visibility in place.
    visibility(fileList.size());
    setImage(type);

    rvImage.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    // The three icons, in order, stand for modes 0, 1 and 2 in setImage.
    List<Integer> list = new ArrayList<>();
    list.add(R.drawable.icon_long_mode1);
    list.add(R.drawable.icon_long_mode2);
    list.add(R.drawable.icon_long_mode3);

    adapter = new ModeAdapter(list);
    adapter.bindToRecyclerView(rvImage);
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        // The clicked position becomes the new mode. The adapter is refreshed to show the
        // selection, and every slot is resized.
        LongPuzzleActivity.this.adapter.setSelectedPosition(i);
        LongPuzzleActivity.this.adapter.notifyDataSetChanged();
        type = i;
        setImage(type);
      }
    });
  }


  /**
   * Sizes each filled slot and its image view for the given mode and sets its bitmap. Slot 6 is
   * filled with the last image but ends up GONE.
   */
  public final void setImage(int type) {
    rlMode6.setVisibility(View.INVISIBLE);
    setScaleType(ImageView.ScaleType.CENTER_CROP);
    // Glide loads the last file into ivImage6. With zero images or more than five, this switch
    // does nothing.
    switch (bitmaps.size()) {
      case 1:
        Glide.with(context).load(fileList.get(0)).into(ivImage6);
        break;
      case 2:
        Glide.with(context).load(fileList.get(1)).into(ivImage6);
        break;
      case 3:
        Glide.with(context).load(fileList.get(2)).into(ivImage6);
        break;
      case 4:
        Glide.with(context).load(fileList.get(3)).into(ivImage6);
        break;
      case 5:
        Glide.with(context).load(fileList.get(4)).into(ivImage6);
        break;
    }
    for (int i = 0; i < bitmaps.size(); i++) {
      Bitmap bitmap = bitmaps.get(i);
      if (bitmap != null) {
        // Mode 0 keeps the bitmap's own pixel height but never less than the width. Against a
        // width of 900, a height of 600 becomes 900 and 1500 stays 1500.
        if (type == 0) {
          newHeight = bitmap.getHeight();
          if (newHeight < newWidth) {
            newHeight = newWidth;
          }
        } else if (type == 1) {
          // Integer division floors before the multiply, so a width of 900 gives 900/16 = 56 and
          // then 504, not 506.25.
          newHeight = newWidth / 16 * 9;
        } else if (type == 2) {
          newHeight = newWidth;
        }
        // Indices 0 to 4 map to slots 1 to 5. A sixth or later image gets no slot of its own.
        if (i == 0) {
          setImageWidthAndHeight(ivImage1, newWidth, newHeight);
          setImageWidthAndHeight(rlMode1, newWidth, newHeight);
          ivImage1.setImageBitmap(bitmap);
        } else if (i == 1) {
          setImageWidthAndHeight(rlMode2, newWidth, newHeight);
          setImageWidthAndHeight(ivImage2, newWidth, newHeight);
          ivImage2.setImageBitmap(bitmap);
        } else if (i == 2) {
          setImageWidthAndHeight(ivImage3, newWidth, newHeight);
          setImageWidthAndHeight(rlMode3, newWidth, newHeight);
          ivImage3.setImageBitmap(bitmap);
        } else if (i == 3) {
          setImageWidthAndHeight(ivImage4, newWidth, newHeight);
          setImageWidthAndHeight(rlMode4, newWidth, newHeight);
          ivImage4.setImageBitmap(bitmap);
        } else if (i == 4) {
          setImageWidthAndHeight(ivImage5, newWidth, newHeight);
          setImageWidthAndHeight(rlMode5, newWidth, newHeight);
          ivImage5.setImageBitmap(bitmap);
        }
        // The last image also sizes slot 6 and is drawn into ivImage6.
        if (i == bitmaps.size() - 1) {
          setImageWidthAndHeight(rlMode6, newWidth, newHeight);
          ivImage6.setImageBitmap(bitmap);
        }
      }
    }
    // Slot 6 is hidden again after being filled, so it takes no space in the scroll view.
    rlMode6.setVisibility(View.GONE);
  }

  /**
   * Applies to all six image views, including any that visibility has hidden.
   */
  public final void setScaleType(ImageView.ScaleType type) {
    ivImage1.setScaleType(type);
    ivImage2.setScaleType(type);
    ivImage3.setScaleType(type);
    ivImage4.setScaleType(type);
    ivImage5.setScaleType(type);
    ivImage6.setScaleType(type);
  }

  /**
   * Writes into the view's existing layout params instead of setting new ones, so a view with no
   * params would throw here.
   */
  public final void setImageWidthAndHeight(View view, int width, int height) {
    view.getLayoutParams().width = width;
    view.getLayoutParams().height = height;
  }

  /**
   * Shows the first size image views and hides the rest up to the fifth. ivImage6 is never touched
   * here.
   */
  public final void visibility(int size) {
    switch (size) {
      case 5:
        ivImage1.setVisibility(View.VISIBLE);
        ivImage2.setVisibility(View.VISIBLE);
        ivImage3.setVisibility(View.VISIBLE);
        ivImage4.setVisibility(View.VISIBLE);
        ivImage5.setVisibility(View.VISIBLE);
        break;
      case 4:
        ivImage1.setVisibility(View.VISIBLE);
        ivImage2.setVisibility(View.VISIBLE);
        ivImage3.setVisibility(View.VISIBLE);
        ivImage4.setVisibility(View.VISIBLE);
        ivImage5.setVisibility(View.GONE);
        break;
      case 3:
        ivImage1.setVisibility(View.VISIBLE);
        ivImage2.setVisibility(View.VISIBLE);
        ivImage3.setVisibility(View.VISIBLE);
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
      case 1:
        ivImage1.setVisibility(View.VISIBLE);
        ivImage2.setVisibility(View.GONE);
        ivImage3.setVisibility(View.GONE);
        ivImage4.setVisibility(View.GONE);
        ivImage5.setVisibility(View.GONE);
        break;
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void backHome(BackHomeEvent event) {
    // Only type 1 closes this screen; other event types are ignored.
    if (event.getType() == 1) {
      finish();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Fills the view fields through LongPuzzleActivity_ViewBinding, which also sends back, share
    // and save clicks to onViewClicked. Until this runs, those fields are null.
    ButterKnife.bind(this);
  }

  /**
   * Handles the three clicks wired by the binding and tells them apart by view id.
   */
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.ll_back:
        finish();
        break;
      case R.id.iv_share:
        // Captures scrollView as a bitmap for the share dialog, passing this activity as the
        // listener for the share outcome.
        Bitmap shareBitmap = SaveImageUtils.shotScrollView(scrollView);
        ShareDialogs.showShareBitmapDialog(context, shareBitmap, this);
        break;
      case R.id.bt_save:
        // Without storage permission it asks using request code 1000 and stops.
        // onRequestPermissionsResult repeats the save once permission is granted.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
          ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
          return;
        } else {
          ShareDialogs.showLoadingDialog(context);
          Bitmap bitmap = SaveImageUtils.shotScrollView(scrollView);
          File file = SaveImageUtils.saveImage((Activity) context, bitmap);
          // If saving returns no file, the method returns without opening SaveShareActivity.
          if (file == null) {
            return;
          }
          startActivity(new Intent(context, SaveShareActivity.class)
              .putExtra("file", file.getPath())
              .putExtra("long", true)
          );
        }
        break;
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Only request 1000 with its first permission granted repeats the save steps from
    // onViewClicked. A denial does nothing.
    if (requestCode == 1000 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
      ShareDialogs.showLoadingDialog(context);
      Bitmap bitmap = SaveImageUtils.shotScrollView(scrollView);
      File file = SaveImageUtils.saveImage((Activity) context, bitmap);
      if (file == null) {
        return;
      }
      startActivity(new Intent(context, SaveShareActivity.class)
          .putExtra("file", file.getPath())
          .putExtra("long", true)
      );
    }
  }

  public float x1;
  public float y1;
  /**
   * matrix is the transform being drawn. savedMatrix holds its state when the current drag or
   * pinch began, so each move rebuilds from that state instead of adding up.
   */
  public Matrix matrix = new Matrix();
  public Matrix savedMatrix = new Matrix();
  //矩阵模式
  public int mode = 0;
  //移动
  final int DRAG = 1;
  //放大
  final int ZOOM = 2;
  //开始指针
  public PointF startPoint = new PointF();
  //中点
  public PointF midPoint = new PointF();
  //两点距离
  public float oriDis = 1f;

  @Override
  public boolean onTouch(View view, MotionEvent motionEvent) {
    ImageView imageView = (ImageView) view;
    // Masking off the pointer index lets pointer down and up events match no matter which finger
    // caused them.
    switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
      case MotionEvent.ACTION_DOWN://单指触摸
        x1 = motionEvent.getX();
        y1 = motionEvent.getY();
        //设置ImageView的Matrix
        matrix.set(imageView.getImageMatrix());
        // setImage center-crops the images, and a center-cropped view ignores setImageMatrix. The
        // view now draws by the matrix, which starts as the crop's own matrix read above.
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        // Sets the one-finger drag baseline from the touched view's current matrix, so the same
        // matrix field can serve each view in turn.
        savedMatrix.set(matrix);
        startPoint.set(motionEvent.getX(), motionEvent.getY());
        //设置模式为DRAG，移动模式
        mode = DRAG;
        break;
      case MotionEvent.ACTION_POINTER_DOWN://两点触摸
        //获取两点间的距离
        oriDis = distance(motionEvent);
        // If the fingers are 10 px apart or less, no pinch starts and the mode stays as it was.
        // Otherwise the current matrix and the fingers' midpoint become the pinch baseline.
        if (oriDis > 10f) {
          savedMatrix.set(matrix);
          midPoint.set((motionEvent.getX(0) + motionEvent.getX(1)) / 2, (motionEvent.getY(0) + motionEvent.getY(1)) / 2);
          mode = ZOOM;
        }
        // Returns early, so the matrix is not applied to the view for this event.
        return true;
      case MotionEvent.ACTION_MOVE://移动时
        if (mode == DRAG) {    // 图片拖动事件
          matrix.set(savedMatrix);
          // Only vertical movement counts: the image shifts by the finger's change in y since
          // touch down. A start y of 300 and a current y of 420 move it 120 px down.
          matrix.postTranslate(0, motionEvent.getY() - startPoint.y);
        } else if (mode == ZOOM) {
          //获取两点距离
          float newDist = distance(motionEvent);
          if (newDist > 10f) {
            matrix.set(savedMatrix);
            //计算缩放比例
            float scale = newDist / oriDis;
            matrix.postScale(scale, scale, midPoint.x, midPoint.y);
          }
        }
        break;
      case MotionEvent.ACTION_POINTER_UP:
        // Lifting one of two fingers ends the gesture, and moves do nothing until the next
        // single-finger touch.
        mode = 0;
        break;
      case MotionEvent.ACTION_UP:
        break;
    }
    // Applies the matrix to whichever of slots 1 to 5 was touched. ivImage6 is not listed here.
    switch (imageView.getId()) {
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
    }
    return true;
  }

  /**
   * 计算两点间距离
   *
   * @return distance
   */
  public final float distance(MotionEvent event) {
    // Reads pointers 0 and 1, so it needs at least two fingers down.
    float x = event.getX(0) - event.getX(1);
    float y = event.getY(0) - event.getY(1);
    // Math.sqrt returns a double that is turned into a float through its string form. For offsets
    // 3 and 4 this gives 5.0.
    return Float.valueOf(String.valueOf(Math.sqrt(x * x + y * y)));
  }

  @Override
  public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
    // Each share callback only shows a short toast for success, failure or cancel.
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
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }
}
