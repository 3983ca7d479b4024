/*
 * Runs the home screen: three puzzle buttons and an upload button open ImageActivity once storage
 * permissions are held, and the settings icon opens MyActivity. Without those permissions the
 * buttons ask for them, and onRequestPermissionsResult reopens the same screen using the request
 * code. initData reads the saved user id, fetches the profile through the presenter, and starts a
 * native ad load. A loaded ad goes through notifyAdLoaded, showAd and fillAdView into the shared
 * adView inside the container. Profile results are saved to preferences and announced as a
 * BackHomeEvent, which load() receives here to redraw the avatar on the settings icon.
 */
package com.renmera.com;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeEventListener;
import com.anythink.nativead.api.ATNativeImageView;
import com.anythink.nativead.api.ATNativeMaterial;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.anythink.nativead.api.NativeAd;
import com.renmera.com.base.BaseActivity;
import com.renmera.com.ui.activity.ImageActivity;
import com.renmera.com.ui.activity.MyActivity;
import com.renmera.com.ui.bean.UserBean;
import com.renmera.com.view.FlyBanner;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import unnamed.FailureView;
import unnamed.UserInfoView;
import com.bumptech.glide.request.RequestOptions;
import unnamed.PrefsUtils;
import org.greenrobot.eventbus.EventBus;
import unnamed.BackHomeEvent;
import unnamed.CommonUtils;
import com.bumptech.glide.Glide;
import unnamed.UserPresenter;

@SuppressLint("NonConstantResourceId")
public class MainActivity extends BaseActivity<UserPresenter> implements UserInfoView, FailureView {

    /**
     * Id read from preferences; only a value above zero counts as signed in and triggers a profile
     * fetch.
     */
    public int userId;
    @BindView(R.id.bt_upload_picture)
    public Button btUploadPicture;

    public Activity activity;
    @BindView(R.id.FlBanner)
    public FrameLayout flBanner;
    @BindView(R.id.iv_setting)
    public ImageView ivSetting;

    @BindView(R.id.web)
    public WebView webView;

    /**
     * Ad loader created in initNative; showAd and requestAd do nothing while it is null.
     */
    public ATNative atNative;
    /**
     * One ad host view, created once and reused, so each new ad replaces the content of the same
     * view in the container.
     */
    public ATNativeAdView adView;
    /**
     * The ad currently on screen; it is destroyed when a newer ad replaces it and in onDestroy.
     */
    public NativeAd nativeAd;

    /**
     * Drawable ids for the banner; initBanner appends four ids on each call.
     */
    public final List<Integer> bannerImageIds = new ArrayList<>();
    @BindView(R.id.fl_container)
    public FrameLayout container;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @BindView(R.id.banner)
    public FlyBanner banner;

    /**
     * Each of the three puzzle buttons first logs an analytics event, then opens ImageActivity
     * with "type" 1, 2 or 3; the upload button sends no type. Each permission request uses its own
     * code so the result handler can reopen the matching screen.
     */
    @OnClick({R.id.bt_upload_picture, R.id.iv_setting, R.id.btn_ordinary, R.id.btn_fancy, R.id.btn_long})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ordinary:
                MobclickAgent.onEvent(activityContext, "pt_ordinary", "点击常规拼图按钮时上报");
                // Only the read and write storage grants are checked here, but the request below
                // also asks for the camera.
                if (ContextCompat.checkSelfPermission(activityContext, Manifest.permission.READ_EXTERNAL_STORAGE) ==
                        PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activityContext,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                        PackageManager.PERMISSION_GRANTED) {
                    startActivity(new Intent(activityContext, ImageActivity.class).putExtra("type", 1));
                } else {
                    // Code 1003 is mapped back to type 1 in onRequestPermissionsResult.
                    ActivityCompat.requestPermissions((Activity) activityContext, new String[]{Manifest
                            .permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1003);
                }
                break;
            case R.id.btn_fancy:
                MobclickAgent.onEvent(activityContext, "pt_fancy", "点击花样拼图按钮时上报");
                if (ContextCompat.checkSelfPermission(activityContext, Manifest.permission.READ_EXTERNAL_STORAGE) ==
                        PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activityContext,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                        PackageManager.PERMISSION_GRANTED) {
                    startActivity(new Intent(activityContext, ImageActivity.class).putExtra("type", 2));
                } else {
                    // Code 1001 is mapped back to type 2.
                    ActivityCompat.requestPermissions((Activity) activityContext, new String[]{Manifest
                            .permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1001);
                }

                break;
            case R.id.btn_long:

                MobclickAgent.onEvent(activityContext, "pt_long", "点击拼长图按钮时上报");

                if (ContextCompat.checkSelfPermission(activityContext, Manifest.permission.READ_EXTERNAL_STORAGE) ==
                        PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activityContext,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                        PackageManager.PERMISSION_GRANTED) {
                    startActivity(new Intent(activityContext, ImageActivity.class).putExtra("type", 3));

                } else {
                    // Code 1002 is mapped back to type 3.
                    ActivityCompat.requestPermissions((Activity) activityContext, new String[]{Manifest
                            .permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1002);
                }
                break;
            case R.id.bt_upload_picture:
                if (ContextCompat.checkSelfPermission(activityContext, Manifest.permission.READ_EXTERNAL_STORAGE) ==
                        PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activityContext,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                        PackageManager.PERMISSION_GRANTED) {
                    startActivity(new Intent(activityContext, ImageActivity.class));
                } else {
                    // Code 1000 is mapped back to opening ImageActivity without a type.
                    ActivityCompat.requestPermissions((Activity) activityContext, new String[]{Manifest
                            .permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
                }
                break;
            case R.id.iv_setting:
                startActivity(new Intent(activityContext, MyActivity.class));
                break;
        }
    }

    @Override
    public void initData() {
        activity = this;
        // Registration lets load() receive the BackHomeEvent instances posted by showUserInfo and
        // elsewhere.
        EventBus.getDefault().register(this);
        //获取id
        userId = PrefsUtils.getInt("userId", activityContext);
        // This activity serves as both the user-info view and the failure view, so results arrive
        // in showUserInfo and onFailure.
        presenter = new UserPresenter(this, this);
        initNative();
        initBanner();

        // A stored id of zero or below skips the fetch, and the settings icon keeps its current
        // image.
        if (userId > 0) {
            presenter.getUserInfo(userId);
        }
    }

    public final void initBanner() {
        bannerImageIds.add(R.drawable.play_icon_tencent);
        bannerImageIds.add(R.drawable.play_icon_quanmin);
        bannerImageIds.add(R.drawable.play_icon_douyin);
        bannerImageIds.add(R.drawable.play_icon_toutiao);

        banner.setImages(bannerImageIds);
    }

    /**
     * 加载信息流广告
     */
    public final void initNative() {

        // On a successful load, the ad is placed through notifyAdLoaded and showAd; a failed load
        // is ignored, so the container stays empty.
        atNative = new ATNative(this, "YOUR_NATIVE_PLACEMENT_ID", new ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {
                notifyAdLoaded(MainActivity.this);

            }

            @Override
            public void onNativeAdLoadFail(AdError adError) {
            }
        });
        // The ad is sized to the full screen width in pixels; a height of 0 and WRAP_CONTENT for
        // the GDT height let the content decide the height.
        Map<String, Object> localExtra = new HashMap<>();
        //设置信息流广告尺寸的宽
        localExtra.put("key_width", getScreenWidth());
        localExtra.put("key_height", 0);
        localExtra.put("gdtad_height", ViewGroup.LayoutParams.WRAP_CONTENT);

        atNative.setLocalExtra(localExtra);

        if (adView == null) {
            adView = new ATNativeAdView(this);
        }

        // The request is sent last so that it carries the size extras set above.
        requestAd();
    }

    public final void requestAd() {
        if (atNative != null) {
            atNative.makeAdRequest();
        }
    }

    /**
     * Returns the display width in pixels as a float; for example, a 1080-pixel-wide display gives
     * 1080.0, which showAd casts back to 1080 for the layout width.
     */
    public final float getScreenWidth() {
        Point point = new Point();
        getWindowManager().getDefaultDisplay().getSize(point);
        return point.x;
    }

    public static void notifyAdLoaded(MainActivity activity) {
        activity.showAd();
    }

    /**
     * Does nothing until the loader has an ad. The host view is cleared and attached to the
     * container, any previous ad is destroyed, and listeners are set. The ad is then rendered
     * either in its own template or in the local layout, and prepare is called on the host view.
     */
    @SuppressLint("InflateParams")
    public final void showAd() {
        if (atNative == null) {
            return;
        }

        NativeAd nativeAd = atNative.getNativeAd();
        if (nativeAd != null) {
            if (adView != null) {
                // Clearing first drops the previous ad's views; the parent check stops the same
                // host being added to the container twice, since Android rejects adding a view
                // that already has a parent.
                adView.removeAllViews();
                if (adView.getParent() == null) {
                    container.addView(adView, new FrameLayout.LayoutParams(
                            (int) getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT)
                    );
                }
            }

            // The old ad is destroyed before the field is overwritten so that its reference is not
            // lost.
            if (this.nativeAd != null) {
                this.nativeAd.destory();
            }

            this.nativeAd = nativeAd;

            this.nativeAd.setNativeEventListener(new ATNativeEventListener() {
                @Override
                public void onAdImpressed(ATNativeAdView view, ATAdInfo entity) {

                }

                @Override
                public void onAdClicked(ATNativeAdView view, ATAdInfo entity) {

                }

                @Override
                public void onAdVideoStart(ATNativeAdView view) {

                }

                @Override
                public void onAdVideoEnd(ATNativeAdView view) {

                }

                @Override
                public void onAdVideoProgress(ATNativeAdView view, int progress) {

                }
            });

            // Closing removes the ad view from its parent; the host then has no parent, so the
            // next showAd attaches it again.
            this.nativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {
                @Override
                public void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo entity) {
                    if (view.getParent() != null) {
                        ((ViewGroup) view.getParent()).removeView(view);
                    }
                }
            });

            // Stays null for template ads, so prepare gets null prepare info in that case.
            ATNativePrepareInfo atNativePrepareInfo = null;

            // Template ads render their own layout; other ads get layout_recommended_native filled
            // by fillAdView and wrapped in the host.
            if (nativeAd.isNativeExpress()) {
                // 模板渲染
                nativeAd.renderAdContainer(adView, null);
            } else {
                atNativePrepareInfo = new ATNativePrepareInfo();

                LayoutInflater layoutInflater = LayoutInflater.from(this);

                View view = layoutInflater.inflate(R.layout.layout_recommended_native, null);

                fillAdView(this, nativeAd.getAdMaterial(), view, atNativePrepareInfo);

                nativeAd.renderAdContainer(adView, view);
            }

            nativeAd.prepare(adView, atNativePrepareInfo);
        }
    }

    /**
     * Fills the inflated layout with the ad's title and description, then chooses media in this
     * order: the SDK media view, then the main image URL, then a row of every listed image. The
     * close image is set as the close view, and the title, description and media area are made
     * clickable.
     */
    public final void fillAdView(Context context, ATNativeMaterial adMaterial, View adContainer,
                            ATNativePrepareInfo nativePrepareInfo) {

        TextView titleView = adContainer.findViewById(R.id.recommend_native_large_ad_title_tv);
        TextView descriptionView = adContainer.findViewById(R.id.recommend_native_largead_description_tv);
        ImageView closeImageView = adContainer.findViewById(R.id.recommend_native_largead_close_imgv);
        FrameLayout mediaViewContainer = adContainer.findViewById(R.id.recommend_native_largead_media_fl);

        nativePrepareInfo.setCloseView(closeImageView);

        String title = adMaterial.getTitle();
        String descriptionText = adMaterial.getDescriptionText();

        titleView.setText(title);
        descriptionView.setText(descriptionText);

        View mediaView = adMaterial.getAdMediaView(mediaViewContainer);
        if (mediaView == null) {

            String mainImageUrl = adMaterial.getMainImageUrl();
            if (mainImageUrl != null) {
                ATNativeImageView mainImageView = new ATNativeImageView(context);
                mainImageView.setImage(mainImageUrl);
                mediaViewContainer.addView(mainImageView);
            } else {
                // Each image gets width 0 and weight 1, so the images share the row evenly; three
                // URLs give each a third of the width, and an empty list adds an empty row.
                List<String> imageList = adMaterial.getImageUrlList();

                LinearLayout parentLayout = new LinearLayout(context);
                parentLayout.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));

                LinearLayout.LayoutParams imageViewLayoutParams = new LinearLayout.LayoutParams(
                        0,
                        ViewGroup.LayoutParams.WRAP_CONTENT, 1);

                for (int i = 0; i < imageList.size(); i++) {
                    ATNativeImageView imageView = new ATNativeImageView(context);
                    imageView.setLayoutParams(imageViewLayoutParams);
                    imageView.setImage(imageList.get(i));
                    parentLayout.addView(imageView);
                }
                mediaViewContainer.addView(parentLayout);
            }
        } else {
            mediaViewContainer.addView(mediaView);
        }

        // 注册可以点击的View
        nativePrepareInfo.setClickViewList(Arrays.asList(new View[]{titleView, descriptionView, mediaViewContainer}));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, so the @BindView fields are only set after that call.
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        // The displayed ad is destroyed before super.onDestroy.
        if (nativeAd != null) {
            nativeAd.destory();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1000 && allGranted(grantResults)) {
            startActivity(new Intent(activityContext, ImageActivity.class));
        } else if (requestCode == 1001 && allGranted(grantResults)) {
            startActivity(new Intent(activityContext, ImageActivity.class).putExtra("type", 2));

        } else if (requestCode == 1002 && allGranted(grantResults)) {
            startActivity(new Intent(activityContext, ImageActivity.class).putExtra("type", 3));

        } else if (requestCode == 1003 && allGranted(grantResults)) {
            startActivity(new Intent(activityContext, ImageActivity.class).putExtra("type", 1));

        } else {
            Toast.makeText(activityContext, R.string.string_denied, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Treats an empty result array as not granted and returns false on the first denial; for
     * example, [GRANTED, DENIED, GRANTED] returns false, so a denied camera also blocks opening
     * the screen.
     */
    public final boolean allGranted(int[] grantResults) {
        // an empty result means the request was cancelled
        if (grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Failures are ignored, so a failed profile fetch leaves the screen unchanged.
     */
    @Override
    public void onFailure(String msg) {

    }

    @Override
    public void showUserInfo(UserBean userBean) {
        if (CommonUtils.handleResponse(activityContext, userBean.getCode(), userBean.getMsg(), userBean.getHttpStatus())) {

            if (userBean.getData() == null) {
                return;
            }

            UserBean.DataBean userData = userBean.getData();

            PrefsUtils.putString(activityContext, "userName", userData.getNickName());
            PrefsUtils.putString(activityContext, "headImage", userData.getUserPic());
            EventBus.getDefault().post(new BackHomeEvent(3));
        }
    }

    /**
     * Type 2 re-reads the stored id and fetches the profile again, or shows the empty avatar when
     * no id above zero is stored. Type 3 loads the saved picture circle-cropped into the settings
     * icon, using empty_me on error; other types are ignored.
     */
    @Subscribe
    public void load(BackHomeEvent event) {
        if (event.getType() == 2) {
            userId = PrefsUtils.getInt("userId", activityContext);
            if (userId > 0) {
                presenter.getUserInfo(userId);
            } else {
                ivSetting.setImageResource(R.mipmap.empty_me);

            }
        } else if (event.getType() == 3) {
            RequestOptions options = new RequestOptions()
                    .circleCrop()
                    .error(R.mipmap.empty_me);

            String headImage = PrefsUtils.getString("headImage", activityContext);
            Glide.with(activityContext)
                    .load(headImage)
                    .apply(options)
                    .into(ivSetting);


        }
    }
}
