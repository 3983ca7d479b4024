/*
 * Shows a vertical list of the images whose paths arrive in the "file" intent extra, and lets the
 * user restyle that list through three horizontal option lists: aspect ratio, corner shape and
 * spacing. A radio group decides which option list is visible. Each option click updates shared
 * state (mRatioMode, roundedCorners, canSpacing and the list's item decoration) and refreshes
 * ImageAdapter, whose convert reads that state as it binds each row. Share and save both drop the
 * spacing decoration, then capture the whole scroll view as one bitmap. Share then shows a share
 * dialog, while save writes the file and opens SaveShareActivity; onResume puts the decoration
 * back.
 */
package com.renmera.com.template;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renmera.com.R;
import com.renmera.com.base.BasePreview1;
import com.renmera.com.ui.activity.SaveShareActivity;
import com.renmera.com.ui.bean.ImageAndViewBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.BackHomeEvent;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import unnamed.BitmapSaver;
import org.greenrobot.eventbus.EventBus;
import unnamed.DensityUtils;
import unnamed.ImageLoader;
import com.renmera.com.ui.adapter.ModeAdapter;
import unnamed.ScreenUtils;
import unnamed.ShareDialogs;
import unnamed.SpacingDecoration;
import org.greenrobot.eventbus.Subscribe;

/**
 * Relies on inherited members imagePaths, imageWidth, imageHeight, activityContext, loadBitmap and
 * setRoundedCorners, none of which is declared here.
 */
public class NewLongPreviewActivity extends BasePreview1 {


    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_share)
    public ImageView ivShare;
    @BindView(R.id.bt_save)
    public Button btSave;
    @BindView(R.id.rv_image_content)
    public RecyclerView rvImageContent;
    @BindView(R.id.rb_ratio)
    public RadioButton rbRatio;
    @BindView(R.id.rb_angle)
    public RadioButton rbAngle;
    @BindView(R.id.rb_clearance)
    public RadioButton rbClearance;
    @BindView(R.id.rg_adjust)
    public RadioGroup rgAdjust;
    @BindView(R.id.ll_back)
    public LinearLayout llBack;

    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;
    @BindView(R.id.rv_clearance)
    public RecyclerView rvClearance;
    @BindView(R.id.rv_angle)
    public RecyclerView rvAngle;
    @BindView(R.id.rv_ratio)
    public RecyclerView rvRatio;

    /**
     * One bean per path, in the same order as imagePaths; each bean's view is filled in later by
     * ImageAdapter.convert.
     */
    public List<ImageAndViewBean> images;

    public ImageAdapter imageAdapter;

    /**
     * 当前比例
     * 1、随意比例；2、16:9；3、1:1；
     */
    public int mRatioMode = 1;
    public boolean roundedCorners = false;//是否圆角


    public ModeAdapter ratioAdapter;
    public ModeAdapter angleAdapter;
    public ModeAdapter clearanceAdapter;

    /**
     * Last chosen position in each option list; -1 means nothing is chosen yet, so the first click
     * on any position, including 0, passes the listeners' change check.
     */
    public int ratio = -1;
    public int angle = -1;
    public int clearance = -1;
    /**
     * True while the default spacing decoration is meant to be on; it turns false after clearance
     * option 1, which also makes getItemHeight add 10 dp.
     */
    public boolean canSpacing = true;
    // 间距装饰是否已添加到列表
    public boolean spacingAdded = false;

    /**
     * Built in setupViews with size 1 and a true flag; it is removed before share and save and
     * re-added by onResume and by clearance option 0.
     */
    public SpacingDecoration spacingDecoration;

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_long_preview;
    }

    @Override
    public void initData() {
        // Registered here so backHome can receive BackHomeEvent on the main thread.
        EventBus.getDefault().register(this);
        // Only the option list matching the checked radio button stays visible; the other two are
        // set to GONE so they take no space.
        rgAdjust.setOnCheckedChangeListener((group, checkedId) -> {
            rvRatio.setVisibility(checkedId == rbRatio.getId() ? View.VISIBLE : View.GONE);
            rvAngle.setVisibility(checkedId == rbAngle.getId() ? View.VISIBLE : View.GONE);
            rvClearance.setVisibility(checkedId == rbClearance.getId() ? View.VISIBLE : View.GONE);
        });

        // A missing extra leaves imagePaths null and the loop below then throws, so the starting
        // intent must carry this list.
        imagePaths = getIntent().getStringArrayListExtra("file");
        images = new ArrayList<>();

        // 获取屏幕宽度
        ScreenUtils screenUtils = new ScreenUtils(activityContext);
        // Image width is the screen width minus the _21dp dimension, e.g. a 1080 px screen with
        // that dimension at 60 px gives 1020 px.
        imageWidth = screenUtils.getScreenSize("width") - DensityUtils.getDimenPixel(activityContext, R.dimen._21dp);
        for (int i = 0; i < imagePaths.size(); i++) {
            images.add(new ImageAndViewBean(imagePaths.get(i), null));
            ImageLoader.preload(this, imagePaths.get(i));
        }
        // Runs before setupViews so the inherited imageHeight already matches the starting mode
        // before any row is bound.
        updateImageHeights();
        setupViews();

    }

    /**
     * 布局视图设置
     */
    public final void setupViews() {
        rvRatio.setLayoutManager(new LinearLayoutManager(activityContext, LinearLayoutManager.HORIZONTAL, false));
        rvAngle.setLayoutManager(new LinearLayoutManager(activityContext, LinearLayoutManager.HORIZONTAL, false));
        rvClearance.setLayoutManager(new LinearLayoutManager(activityContext, LinearLayoutManager.HORIZONTAL, false));

        rvRatio.setLayoutManager(new LinearLayoutManager(activityContext, LinearLayoutManager.HORIZONTAL, false));
        rvImageContent.setLayoutManager(new LinearLayoutManager(activityContext));
        List<Integer> list = new ArrayList<>();
        list.add(R.drawable.adjust_02);
        list.add(R.drawable.adjust_03);
        list.add(R.drawable.adjust_04);

        // Positions 0, 1 and 2 map to ratio modes 1, 2 and 3 through mRatioMode = position + 1.
        ratioAdapter = new ModeAdapter(list);
        ratioAdapter.bindToRecyclerView(rvRatio);
        ratioAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (ratio != position) {
                mRatioMode = position + 1;
                ratio = position;
                // Heights are recomputed before notifyDataSetChanged so every row rebinds with the
                // new ratio.
                updateImageHeights();
                imageAdapter.notifyDataSetChanged();
                ratioAdapter.setSelectedPosition(position);
                ratioAdapter.notifyDataSetChanged();
            }
        });

        List<Integer> list2 = new ArrayList<>();
        list2.add(R.drawable.adjust_06);
        list2.add(R.drawable.adjust_05);

        angleAdapter = new ModeAdapter(list2);
        angleAdapter.bindToRecyclerView(rvAngle);
        angleAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (angle != position) {
                // Position 1 turns rounded corners on and any other position turns them off;
                // convert reads the flag on the refresh that follows.
                roundedCorners = position == 1;
                imageAdapter.notifyDataSetChanged();
                angleAdapter.setSelectedPosition(position);
                angleAdapter.notifyDataSetChanged();
                angle = position;
            }
        });

        List<Integer> list3 = new ArrayList<>();
        list3.add(R.drawable.adjust_08);
        list3.add(R.drawable.adjust_07);

        clearanceAdapter = new ModeAdapter(list3);
        clearanceAdapter.bindToRecyclerView(rvClearance);
        // The 10 dp decoration used only for clearance option 1; it is not attached until that
        // option is picked.
        SpacingDecoration spacingDecorationNo = new SpacingDecoration(DensityUtils.dpToPx(this, 10.0F), false);
        spacingDecoration = new SpacingDecoration(1, true);
        // Spacing starts on, which is why spacingAdded is set true straight away.
        rvImageContent.addItemDecoration(spacingDecoration);
        spacingAdded = true;

        clearanceAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (clearance != position) {
                // Option 1 swaps the default decoration for the 10 dp one.
                if (position == 1) {
                    canSpacing = false;
                    rvImageContent.removeItemDecoration(spacingDecoration);
                    rvImageContent.addItemDecoration(spacingDecorationNo);
                } else {
                    canSpacing = true;
                    // Both decorations are removed before the default is added again, so a repeat
                    // pick of option 0 never stacks a second copy.
                    rvImageContent.removeItemDecoration(spacingDecorationNo);
                    rvImageContent.removeItemDecoration(spacingDecoration);
                    rvImageContent.addItemDecoration(spacingDecoration);
                    spacingAdded = true;
                }
                imageAdapter.notifyDataSetChanged();
                clearanceAdapter.setSelectedPosition(position);
                clearanceAdapter.notifyDataSetChanged();
                clearance = position;
            }
        });
        // The adapter wraps the same images list, so beans and rows share one order and convert
        // can store each row's view on its bean.
        imageAdapter = new ImageAdapter(images);
        rvImageContent.setAdapter(imageAdapter);


    }

    /**
     * Closes this screen only for event type 1; other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void backHome(BackHomeEvent backHomeEvent) {
        if (backHomeEvent.getType() == 1) {
            finish();
        }

    }

    /**
     * Sets the inherited imageHeight from imageWidth: mode 3 makes it equal to the width, and mode
     * 2 divides the width by 16 in integer steps and then multiplies by 9, e.g. 1020 / 16 = 63,
     * times 9 = 567. Mode 1 leaves the height unchanged.
     */
    public final void updateImageHeights() {
        for (int i = 0; i < imagePaths.size(); i++) {
            if (mRatioMode == 3) {
                imageHeight = imageWidth;
            } else if (mRatioMode == 2) {
                imageHeight = 9 * (imageWidth / 16);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and click handlers through the generated binding; those
        // fields stay null until this call returns.
        ButterKnife.bind(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1000 matches the request made from the save button. The capture then runs right
        // here on the UI thread with no delay, and a denied or empty result does nothing.
        if (requestCode == 1000 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            ShareDialogs.showLoadingDialog(activityContext);
            Bitmap bitmap = BitmapSaver.viewToBitmap(scrollView);
            if (bitmap != null) {
                Uri fileUri = BitmapSaver.saveBitmap((Activity) activityContext, bitmap);
                Intent intent = new Intent(activityContext, SaveShareActivity.class);
                intent.putExtra("fileUri", fileUri);
                intent.putExtra("long", true);
                startActivity(intent);
                ShareDialogs.dismissLoadingDialog();
            } else {
                Toast.makeText(activityContext, "失败", Toast.LENGTH_SHORT).show();
                ShareDialogs.dismissLoadingDialog();
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Puts back the decoration removed by share or save when the user returns, but only if
        // spacing mode is still on and the decoration is not already attached.
        if (!spacingAdded && canSpacing) {
            if (rvImageContent != null && spacingDecoration != null) {
                rvImageContent.addItemDecoration(spacingDecoration);
                spacingAdded = true;
            }
        }
    }

    @OnClick({R.id.ll_back, R.id.iv_share, R.id.bt_save})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_back) {
            finish();
        } else if (id == R.id.iv_share) {
            // Removing the decoration before the capture leaves it out of the captured image;
            // onResume re-adds it later.
            if (canSpacing) {
                rvImageContent.removeItemDecoration(spacingDecoration);
                spacingAdded = false;
            }
            // The worker waits 500 ms so the list can relayout without the decoration before the
            // capture. Looper.prepare is needed because Toast and the dialog are called from this
            // thread, and Looper.loop keeps the thread alive while the dialog shows; closing the
            // dialog quits it.
            new Thread(() -> {
                try {
                    Looper.prepare();
                    Thread.sleep(500);
                    Bitmap bitmap = BitmapSaver.viewToBitmap(scrollView);
                    if (bitmap != null) {
                        ShareDialogs.showShareBitmapDialog(activityContext, bitmap, this)
                                .setOnDismissListener(dialog -> Looper.myLooper().quit());
                    } else {
                        // On a failed capture the thread returns before Looper.loop, so it ends at
                        // once.
                        Toast.makeText(activityContext, "失败", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Looper.loop();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }).start();

        } else if (id == R.id.bt_save) {
            // Same removal as for sharing, done before the permission check so both the granted
            // path and the permission-result path capture without it.
            if (canSpacing) {
                rvImageContent.removeItemDecoration(spacingDecoration);
                spacingAdded = false;
            }
            // Without write permission, the capture waits for onRequestPermissionsResult with code
            // 1000; otherwise it runs on a worker after the same 500 ms wait as sharing.
            if (ContextCompat.checkSelfPermission(activityContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions((Activity) activityContext, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
            } else {
                // Shown on the UI thread before the worker starts. It is dismissed after the bitmap
                // is saved, or when the capture fails.
                ShareDialogs.showLoadingDialog(activityContext);
                new Thread(() -> {
                    try {
                        Looper.prepare();
                        Thread.sleep(500);
                        Bitmap bitmap = BitmapSaver.viewToBitmap(scrollView);
                        if (bitmap != null) {
                            // The bitmap is written first so its Uri is ready to pass to
                            // SaveShareActivity along with the "long" flag.
                            Uri fileUri = BitmapSaver.saveBitmap((Activity) activityContext, bitmap);
                            ShareDialogs.dismissLoadingDialog();
                            Intent intent = new Intent(activityContext, SaveShareActivity.class);
                            intent.putExtra("fileUri", fileUri);
                            intent.putExtra("long", true);
                            startActivity(intent);
                            Looper.myLooper().quitSafely();
                        } else {
                            Toast.makeText(activityContext, "失败", Toast.LENGTH_SHORT).show();
                            ShareDialogs.dismissLoadingDialog();
                            return;
                        }
                        Looper.loop();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }).start();
            }


        }
    }


    /**
     * Binds each ImageAndViewBean to item_image_template, styling the row from the activity's
     * mRatioMode and roundedCorners.
     */
    public class ImageAdapter extends BaseQuickAdapter<ImageAndViewBean, BaseViewHolder> {

        public ImageAdapter(@Nullable List<ImageAndViewBean> data) {
            super(R.layout.item_image_template, data);
        }

        /**
         * Runs on every bind and refresh, so each notifyDataSetChanged from the option lists
         * restyles all visible rows.
         */
        @Override
        public void convert(final BaseViewHolder helper, ImageAndViewBean item) {
            ImageView iv = helper.getView(R.id.iv_template);
            // 先将视图存储到images列表中
            item.setView(iv);
            // Free ratio keeps the image's own shape: full width, wrapped height, FIT_CENTER,
            // loaded by path with a 10 dp corner radius or none.
            if (mRatioMode == 1) {
                ViewGroup.LayoutParams params = iv.getLayoutParams();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                iv.setLayoutParams(params);
                iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                if (roundedCorners) {
                    ImageLoader.loadRounded(activityContext, item.getPath(), iv, DensityUtils.dpToPx(activityContext, 10.0F));
                } else {
                    ImageLoader.load(activityContext, item.getPath(), iv);
                }
            } else {
                // Fixed ratios crop to fill; the inherited loadBitmap and setRoundedCorners get
                // the row's adapter position, with a radius of 10 dp or 0.
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // 获取当前位置的图片Bitmap
                final Bitmap bitmap = loadBitmap(iv, helper.getAdapterPosition());
                if (roundedCorners) {
                    setRoundedCorners(iv, bitmap, helper.getAdapterPosition(), DensityUtils.dpToPx(activityContext, 10.0F));
                } else {
                    setRoundedCorners(iv, bitmap, helper.getAdapterPosition(), 0);
                }
            }
        }


        // 获取指定位置的图片高度
        public int getItemHeight(int position) {
            // 获取View的高度
            if (canSpacing) {
                // Works only for rows already bound, because convert is what stores the view on
                // the bean; an unbound row has no view yet.
                return images.get(position).getView().getHeight();
            } else {
                // With the 10 dp decoration on, each row's height includes 10 dp of spacing, e.g.
                // a 500 px view at density 3 gives 530.
                int spacing = DensityUtils.dpToPx(NewLongPreviewActivity.this, 10.0F);
                return images.get(position).getView().getHeight() + spacing;
            }
        }


    }


}
