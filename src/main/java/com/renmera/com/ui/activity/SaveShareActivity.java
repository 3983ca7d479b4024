/*
 * Shows a saved image and lets the user share it as image data to WeChat, WeChat Moments, QQ or
 * Weibo, with a banner ad in the layout. initData reads the picture from a "file" path extra and
 * from a "fileUri" extra and displays it with Glide. Only the Uri path also decodes a Bitmap on a
 * background thread into shareBitmap, and every share button needs that bitmap. Share results come
 * back through the PlatformActionListener callbacks. Each callback posts a what code (1 complete,
 * 2 error, 3 cancel) to messageHandler on the main looper, which turns it into a toast.
 */
package com.renmera.com.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.renmera.com.R;
import com.renmera.com.base.BaseActivity;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.ExecutionException;

import unnamed.BackHomeEvent;
import org.greenrobot.eventbus.EventBus;
import com.bumptech.glide.Glide;
import unnamed.ShareDialogs;
import unnamed.StatusBarUtils;

public class SaveShareActivity extends BaseActivity implements PlatformActionListener {


    @BindView(R.id.iv_image)
    public ImageView ivImage;
    /**
     * Path from the "file" extra; it stays null when the screen is opened through start(), which
     * sets only the Uri extra.
     */
    public String filePath;
    /**
     * Written by the background thread in loadImage and read on the UI thread by onViewClicked. It
     * stays null until that decode finishes, when no Uri was passed, or when decoding fails; while
     * it is null, share taps do nothing.
     */
    public Bitmap shareBitmap = null;

    @BindView(R.id.container)
    public ViewGroup container;
    /**
     * Created in loadBannerAd during initData and destroyed in onDestroy.
     */
    public ATBannerView bannerView;
    @BindView(R.id.rl_content)
    public View content;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setStatusBarColor(this, R.color.black);
        setImmersive(this, false);
        // SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN set by setImmersive lets the layout extend behind the
        // status bar. Top padding equal to the status bar height keeps the content below it.
        content.setPadding(0, StatusBarUtils.getStatusBarHeight(activityContext), 0, 0);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_save_share;
    }

    @Override
    public void initData() {
        filePath = getIntent().getStringExtra("file");
        Uri fileUri = getIntent().getParcelableExtra("fileUri");
        // A null or empty path skips the file load, but loadImage still runs afterwards. When both
        // extras are present, Glide's later Uri request replaces the file request on the same
        // ImageView.
        if (filePath != null && !filePath.isEmpty()) {
            File mImageFile = new File(filePath);
            Glide.with(activityContext)
                    .load(mImageFile)
                    .into(ivImage);
        }
        loadImage(fileUri);
        loadBannerAd();
    }

    public final void loadImage(Uri fileUri) {
        if (fileUri != null) {
            Glide.with(activityContext)
                    .load(fileUri)
                    .into(ivImage);
            // submit().get() blocks until the bitmap is ready, so it runs on its own thread
            // instead of the main thread. On failure the stack trace is printed and shareBitmap
            // keeps its previous value.
            new Thread(() -> {
                try {
                    shareBitmap = Glide.with(activityContext).asBitmap().load(fileUri).submit().get();
                } catch (ExecutionException | InterruptedException e) {
                    e.printStackTrace();
                }
            }).start();
        }
    }

    /**
     * The view is added to container before loadAd, so it already has a parent when an ad arrives.
     * Of the listener callbacks, only onBannerClose does anything: it detaches the banner from
     * whatever parent it has.
     */
    public final void loadBannerAd() {
        bannerView = new ATBannerView(this);
        bannerView.setPlacementId("YOUR_BANNER_PLACEMENT_ID");
        container.addView(bannerView);
        bannerView.setBannerAdListener(new ATBannerListener() {
            @Override
            public void onBannerLoaded() {

            }

            @Override
            public void onBannerFailed(AdError adError) {

            }

            @Override
            public void onBannerClicked(ATAdInfo entity) {

            }

            @Override
            public void onBannerShow(ATAdInfo entity) {

            }

            @Override
            public void onBannerClose(ATAdInfo entity) {
                // The parent check makes a close on an already-detached banner do nothing instead
                // of casting a null parent.
                if (bannerView != null && bannerView.getParent() != null) {
                    ((ViewGroup) bannerView.getParent()).removeView(bannerView);
                }
            }

            @Override
            public void onBannerAutoRefreshed(ATAdInfo entity) {

            }

            @Override
            public void onBannerAutoRefreshFail(AdError adError) {

            }
        });
        bannerView.loadAd();
    }

    /**
     * Back only closes the screen. Confirm posts BackHomeEvent(1) on the default EventBus and then
     * closes. Each share case sends shareBitmap as SHARE_IMAGE data to one platform, with this
     * activity as the result listener. A tap that comes before the background decode has set
     * shareBitmap is ignored with no message.
     */
    @OnClick({R.id.ll_back, R.id.iv_confirm, R.id.tv_wechat, R.id.tv_moments, R.id.tv_qq, R.id.tv_weibo})
    public void onViewClicked(View view) {
        Platform.ShareParams shareParams = new Platform.ShareParams();

        switch (view.getId()) {
            case R.id.ll_back: //返回
                finish();
                break;
            case R.id.iv_confirm:
                EventBus.getDefault().post(new BackHomeEvent(1));
                finish();
                break;
            case R.id.tv_wechat: //微信
                if (shareBitmap != null) {
                    shareParams.setShareType(Platform.SHARE_IMAGE);
                    shareParams.setImageData(shareBitmap);
                    Platform plat = ShareSDK.getPlatform(Wechat.NAME);
                    plat.setPlatformActionListener(this);
                    plat.share(shareParams);
                }
                break;
            case R.id.tv_moments: //朋友圈
                if (shareBitmap != null) {
                    shareParams.setShareType(Platform.SHARE_IMAGE);
                    shareParams.setImageData(shareBitmap);
                    Platform plat = ShareSDK.getPlatform(WechatMoments.NAME);
                    plat.setPlatformActionListener(this);
                    plat.share(shareParams);
                }
                break;
            case R.id.tv_qq: //QQ 好友
                if (shareBitmap != null) {
                    shareParams.setShareType(Platform.SHARE_IMAGE);
                    shareParams.setImageData(shareBitmap);
                    Platform plat = ShareSDK.getPlatform(QQ.NAME);
                    plat.setPlatformActionListener(this);
                    plat.share(shareParams);
                }
                break;
            case R.id.tv_weibo: //微博
                if (shareBitmap != null) {
                    shareParams.setShareType(Platform.SHARE_IMAGE);
                    shareParams.setImageData(shareBitmap);
                    Platform plat = ShareSDK.getPlatform(SinaWeibo.NAME);
                    plat.setPlatformActionListener(this);
                    plat.share(shareParams);
                }
                break;
        }

    }

    /**
     * Bound to the main looper, so the share callbacks, whatever thread they arrive on, show their
     * toasts on the UI thread. The what codes here must match those set in onComplete, onError and
     * onCancel.
     */
    public final Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    ShareDialogs.showToast(activityContext, "分享成功");
                    break;
                case 2:
                    Object object = msg.obj;
                    if (object instanceof Throwable) {
                        Throwable throwable = (Throwable) object;
                        String error = throwable.getLocalizedMessage();
                        if (error != null) {
                            // Matching uses the Throwable's localized message text, not its class.
                            // Only the two exact client-missing strings produce a toast; a null
                            // message or any other text shows nothing.
                            switch (error) {
                                case "WechatClientNotExistException":
                                    ShareDialogs.showToast(activityContext, "请先下载安装微信后才可分享!");
                                    break;
                                case "QQClientNotExistException":
                                    ShareDialogs.showToast(activityContext, "请先下载安装QQ后才可分享!");
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                    break;
                case 3:
                    ShareDialogs.showToast(activityContext, "取消分享");
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        Message message = new Message();
        message.what = 1;
        messageHandler.sendMessage(message);
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        Message message = new Message();
        message.what = 2;
        // The Throwable travels in obj so that handleMessage can read its message.
        message.obj = throwable;
        messageHandler.sendMessage(message);
    }

    @Override
    public void onCancel(Platform platform, int i) {
        Message message = new Message();
        message.what = 3;
        messageHandler.sendMessage(message);
    }

    /**
     * setSystemUiVisibility replaces the whole flag set. is=true gives a light status bar (dark
     * icons) with the layout behind it. false drops the light flag and adds LAYOUT_STABLE, keeping
     * the layout behind the bar.
     */
    public static void setImmersive(Activity activity, boolean is) {
        View decorView = activity.getWindow().getDecorView();
        if (is) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    /**
     * color is a color resource id, resolved with getResources().getColor, not an ARGB value.
     * Below Lollipop nothing changes. Translucent status must be cleared and bar background
     * drawing enabled before setStatusBarColor takes effect.
     */
    public static void setStatusBarColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(color));
        }
    }

    @Override
    public void onDestroy() {
        // Releases the banner before the superclass teardown runs.
        bannerView.destroy();
        super.onDestroy();
    }

    /**
     * Sets only the "fileUri" extra, so both the shown image and the share bitmap come from the
     * Uri.
     */
    public static void start(Context context, Uri uri) {
        context.startActivity(new Intent(context, SaveShareActivity.class)
                .putExtra("fileUri", uri));
    }
}
