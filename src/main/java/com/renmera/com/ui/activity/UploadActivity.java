/*
 * Shows a picture chosen by the caller, lets the user drag and pinch it inside a frame, then crops
 * what the frame covers, saves it as a PNG and uploads it. The "type" extra picks the mode
 * throughout: 1 uploads a template picture for the "id" extra, 2 uploads a background for the
 * stored user. Touch handling keeps matrix as the live transform and savedMatrix as the state at
 * gesture start. The presenter answers through onUploadSuccess, onUploadBgSuccess or onFailure,
 * and each of them closes the loading dialog opened by uploadFile.
 */
package com.renmera.com.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renmera.com.base.BaseActivity;
import com.renmera.com.ui.bean.DefaultNewBean;
import com.renmera.com.ui.bean.UploadBgBean;
import com.renmera.com.view.FrameView;
import com.qq.e.R;

import java.io.File;

import unnamed.BitmapUtils;
import unnamed.ImageRotationUtil;
import unnamed.PrefsUtils;
import unnamed.ShareDialogs;
import unnamed.UploadPresenter;
import unnamed.UploadView;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadActivity extends BaseActivity<UploadPresenter> implements View.OnTouchListener, UploadView {
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_image)
    public ImageView ivImage;
    @BindView(R.id.fv)
    public FrameView fv;
    public int id;
    public int type;
    public Bitmap bitmap;
    /**
     * Created on the main thread, so messages are handled there. A message with what 10 carries
     * the loaded Bitmap, which is fitted to the frame's measured size and shown; other messages
     * and a null bitmap are ignored.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 10) {
                bitmap = (Bitmap) msg.obj;
                if (bitmap != null) {
                    ImageRotationUtil.fitToView(ivImage, bitmap, fv.getMeasuredWidth(),
                            fv.getMeasuredHeight());
                    ivImage.setImageBitmap(bitmap);
                }
            }
        }
    };

    //缩放       多点触控
    public Matrix matrix = new Matrix();
    /**
     * Transform at the start of the current drag or pinch; each move is applied to a fresh copy of
     * it, so steps do not pile up.
     */
    public Matrix savedMatrix = new Matrix();
    //0:无 1:拖动 2:缩放
    public int mode = 0;
    /**
     * Finger position at ACTION_DOWN, the origin for drag offsets.
     */
    public PointF startPoint = new PointF();
    public PointF midPoint = new PointF();
    /**
     * Finger spacing when the pinch began; the scale is measured against it.
     */
    public float oldDist = 1f;

    @Override
    public int getLayoutId() {
        return R.layout.activity_upload;
    }

    @Override
    public void initData() {
        ivImage.setOnTouchListener(this);
        // MATRIX scale type is needed for setImageMatrix in onTouch to take effect.
        ivImage.setScaleType(ImageView.ScaleType.MATRIX);
        id = getIntent().getIntExtra("id", 0);
        // Without a "type" extra the screen works in template mode 1.
        type = getIntent().getIntExtra("type", 1);
        fv.setType(type);
        String file = getIntent().getStringExtra("file");
        // With no file there is nothing to show, and no presenter is made.
        if (TextUtils.isEmpty(file)) {
            return;
        }
        presenter = new UploadPresenter(this);
        if (type == 1) {
            // Loaded once fv is laid out: the handler fits the picture to fv's measured size.
            fv.post(() -> BitmapUtils.loadBitmap(file, handler));
        } else if (type == 2) {
            if (file.startsWith("http")) {
                //网络图片
                BitmapUtils.loadBitmap(file, handler);
            } else {
                // Waits for layout so fv has a measured size, then removes itself so the picture
                // is decoded and fitted only once.
                fv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        fv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // Decodes the local file and rotates it by the angle read from the same
                        // file before fitting it.
                        bitmap = ImageRotationUtil.rotateBitmap(ImageRotationUtil.readDegree(file), BitmapFactory.decodeFile(file));
                        ImageRotationUtil.fitToView(ivImage, bitmap, fv.getMeasuredWidth(),
                                fv.getMeasuredHeight());
                        ivImage.setImageBitmap(bitmap);
                    }
                });
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ImageView view = (ImageView) v;
        // Masking drops the pointer index bits, so a second finger going down or up matches the
        // POINTER cases whichever finger it is.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            //单点触控
            case MotionEvent.ACTION_DOWN:
                // Starts from the view's current matrix so a new drag continues from where the
                // last gesture left the picture.
                matrix.set(view.getImageMatrix());
                savedMatrix.set(matrix);
                startPoint.set(event.getX(), event.getY());
                mode = 1;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting one of two fingers ends the gesture; the remaining finger does not drag
                // until a new ACTION_DOWN.
                mode = 0;
                break;
            //多点触控
            case MotionEvent.ACTION_POINTER_DOWN:
                oldDist = calcSpacing(event);
                // A pinch starts only when the fingers are more than 10 px apart, which keeps
                // oldDist away from tiny divisors.
                if (oldDist > 10f) {
                    savedMatrix.set(matrix);
                    midPoint = calcMidPoint(event);
                    mode = 2;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == 1) {
                    matrix.set(savedMatrix);
                    // The offset is the total since ACTION_DOWN applied to savedMatrix: a finger
                    // moved from (100,100) to (130,90) shifts the picture by (30,-10).
                    matrix.postTranslate(event.getX() - startPoint.x, event.getY() - startPoint.y);
                } else if (mode == 2) {
                    float newDist = calcSpacing(event);
                    if (newDist > 10f) {
                        matrix.set(savedMatrix);
                        // E.g. fingers 100 px apart at start and 150 px now give 1.5, scaled about
                        // the pinch midpoint.
                        float scale = newDist / oldDist;
                        matrix.postScale(scale, scale, midPoint.x, midPoint.y);
                    }
                }
                break;
        }
        // Runs for every event, and returning true keeps the rest of the gesture coming to this
        // listener.
        ivImage.setImageMatrix(matrix);
        return true;
    }

    /**
     * Distance between the first two pointers, e.g. (0,0) and (30,40) give 50; the event must have
     * at least two pointers.
     */
    public final float calcSpacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return new Float(String.valueOf(Math.sqrt(x * x + y * y)));
    }

    /**
     * Midpoint of the first two pointers, used as the pivot for scaling.
     */
    public final PointF calcMidPoint(MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        return new PointF(x / 2, y / 2);
    }

    @OnClick({R.id.iv_back, R.id.tv_determine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_determine:
                // Crops the part of the picture that the frame covers.
                Bitmap b = fv.getCroppedBitmap(ivImage);
                if (type == 1) {
                    BitmapUtils.saveBitmap(b, "saveCropTemplateBitmap");
                    // The upload path is external storage + "/pintu/" + the name passed to
                    // saveBitmap + ".png", e.g. ".../pintu/saveCropTemplateBitmap.png".
                    uploadFile(new File(Environment.getExternalStorageDirectory().getPath() + "/" + "pintu/" +
                            "saveCropTemplateBitmap" + ".png"));
                } else if (type == 2) {
                    BitmapUtils.saveBitmap(b, "saveCropBgBitmap");
                    uploadFile(new File(Environment.getExternalStorageDirectory().getPath() + "/" + "pintu/" +
                            "saveCropBgBitmap" + ".png"));
                }
                break;
        }
    }

    public final void uploadFile(File file) {
        // Sent as a multipart part named "img" under the file's own name.
        RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("img", file.getName(), body);
        if (type == 1) {
            presenter.uploadTemplate(id, part);
        } else {
            int userId = PrefsUtils.getInt("userId", activityContext);
            presenter.uploadBackground(userId, part);
        }
        // The loading dialog opens after the request is issued and is closed in each presenter
        // callback.
        ShareDialogs.showLoadingDialog(activityContext);
    }

    @Override
    public void onFailure(String msg) {
        ShareDialogs.dismissLoadingDialog();
    }

    @Override
    public void onUploadBgSuccess(UploadBgBean bean) {
        ShareDialogs.dismissLoadingDialog();
        // Only code 200 closes the screen, returning the new background's id as "backgroundId";
        // other codes leave it open.
        if (bean.getCode() == 200) {
            Intent intent = new Intent();
            intent.putExtra("backgroundId", bean.getData().getId());
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onUploadSuccess(DefaultNewBean bean) {
        ShareDialogs.dismissLoadingDialog();
        // Code 200 ends with RESULT_OK and no extras; other codes keep the screen open.
        if (bean.getCode() == 200) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
