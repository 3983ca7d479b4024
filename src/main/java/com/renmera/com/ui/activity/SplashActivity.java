/*
 * Launch screen that gates entry to MainActivity behind a privacy dialog, runtime permissions, a
 * presenter call and a splash ad. initData creates the ad and presenter, then shows the privacy
 * dialog unless the "first" preference is "1", in which case it checks permissions. Once
 * permissions are settled, splashPresenter.start() runs. Its callbacks either load the ad
 * (onSuccess) or open MainActivity (onFailure, onFinish). The ad listener shows the ad in
 * container when loaded, and opens MainActivity on dismiss, no fill or load timeout.
 */
package com.renmera.com.ui.activity;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashAdListener;
import com.renmera.com.MainActivity;
import com.renmera.com.R;
import com.renmera.com.base.BaseActivity;
import com.renmera.com.ui.bean.ad.AdControlBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.DataCallback;
import unnamed.PrefsUtils;
import unnamed.ShareDialogs;
import unnamed.SplashCallback;
import unnamed.SplashPresenter;
import com.gyf.immersionbar.ImmersionBar;

public class SplashActivity extends BaseActivity implements SplashCallback, DataCallback {


    public ATSplashAd splashAd;
    @BindView(R.id.splash_holder)
    public ImageView splashHolder;
    @BindView(R.id.skip_view)
    public TextView skipView;
    @BindView(R.id.splash_container)
    public ViewGroup container;
    @BindView(R.id.webView)
    public WebView webView;
    @BindView(R.id.ll_authority)
    public RelativeLayout llAuthority;

    /**
     * The same object as this, kept for use as a Context inside callbacks.
     */
    public Activity activity;
    public SplashPresenter splashPresenter;

    @Override
    public void initData() {
        activity = this;
        ImmersionBar.with(this).init();
        // The ad object exists before the presenter starts, so onSuccess can call splashAd.loadAd
        // directly.
        initSplashAd();

        String first = PrefsUtils.getString("first", activityContext);
        splashPresenter = new SplashPresenter(this, this);
        if (!"1".equals(first)) {
            ShareDialogs.showPrivacyDialog(activityContext);
        } else {
            checkPermissions();
        }
    }

    /**
     * Collects only the permissions not yet granted. If all three are held, or below Android M
     * where they are granted at install, the presenter starts after 500 ms. Otherwise the
     * llAuthority overlay is shown and the missing ones are requested with code 1024, which
     * onRequestPermissionsResult handles.
     */
    public void checkPermissions() {
        List<String> permissionList = new ArrayList<>();
        boolean isPermissionOk = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                isPermissionOk = false;
                permissionList.add(READ_PHONE_STATE);
            }
            if (checkSelfPermission(WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                isPermissionOk = false;
                permissionList.add(WRITE_EXTERNAL_STORAGE);
            }
            if (checkSelfPermission(ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                isPermissionOk = false;
                permissionList.add(ACCESS_FINE_LOCATION);
            }
            if (isPermissionOk) {
                // new Handler() binds to the calling thread's looper, so start() runs on that
                // thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        splashPresenter.start();
                    }
                }, 500);
            } else {
                llAuthority.setVisibility(View.VISIBLE);
                String[] strings = new String[permissionList.size()];
                permissionList.toArray(strings);
                requestPermissions(strings, 1024);
            }
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    splashPresenter.start();
                }
            }, 500);
        }
    }

    /**
     * Returns true for an empty array, which Android delivers when a request is interrupted. That
     * case therefore counts as granted.
     */
    public final boolean allGranted(int[] grantResults) {
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_DENIED) {//权限被拒绝
                return false;
            }
        }
        return true;//权限允许
    }

    public final void initSplashAd() {
        splashAd = new ATSplashAd(this, "YOUR_SPLASH_PLACEMENT_ID", new ATSplashAdListener() {
            @Override
            public void onAdLoaded(boolean b) {
                splashHolder.setVisibility(View.GONE);
                // Hides the placeholder image and shows the loaded ad inside container.
                getSplashAd(SplashActivity.this).show(SplashActivity.this, container);
            }

            @Override
            public void onNoAdError(AdError adError) {
                finishToMain(SplashActivity.this);
            }

            @Override
            public void onAdShow(ATAdInfo entity) {

            }

            @Override
            public void onAdClick(ATAdInfo entity) {

            }

            @Override
            public void onAdDismiss(ATAdInfo entity, ATSplashAdExtraInfo splashAdExtraInfo) {
                finishToMain(SplashActivity.this);
            }

            @Override
            public void onAdLoadTimeout() {
                finishToMain(SplashActivity.this);
            }
        });
    }

    public static ATSplashAd getSplashAd(SplashActivity activity) {
        return activity.splashAd;
    }

    public static void finishToMain(SplashActivity activity) {
        activity.goToMain();
    }

    public final void goToMain() {
        startActivity(new Intent(SplashActivity.this, MainActivity.class));
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (splashAd != null) {
            splashAd = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes back, and home where it is delivered, so these keys cannot leave
        // the splash flow.
        if ((keyCode == KeyEvent.KEYCODE_BACK) || (keyCode == KeyEvent.KEYCODE_HOME)) {// click back & home
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * The overlay is hidden whatever the outcome. For request 1024 the presenter starts on both
     * full grant and denial, through the first branch or the final else. Only code 1000 with
     * everything granted shows a toast instead of starting.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        llAuthority.setVisibility(View.GONE);
        if (requestCode == 1024 && allGranted(grantResults)) {
            splashPresenter.start();
        } else if (requestCode == 1000 && allGranted(grantResults)) {
            Toast.makeText(activity, "打开权限", Toast.LENGTH_SHORT).show();
        } else {
            splashPresenter.start();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onFinish() {
        goToMain();
    }

    @Override
    public void onFailure(String msg) {
        // Same effect as goToMain, using the activity field as the Context.
        startActivity(new Intent(activity, MainActivity.class));
        finish();
    }

    @Override
    public void onSuccess(AdControlBean data) {
        // The ad loads only after the presenter reports success; the AdControlBean content is not
        // read here.
        splashAd.loadAd();
    }
}
