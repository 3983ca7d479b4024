/*
 * Activity that shows a single splash ad and then closes itself. onCreate inflates the layout,
 * finds the ad container and reads the placement id from the SplashPlaceId extra. loadSplashAd
 * creates a SplashAd bound to that container and starts loading. The listener shows the ad once it
 * loads and finishes the activity when loading fails or the ad closes, and the back key is ignored
 * meanwhile.
 */
package com.welvovio.adklein.library.utils;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.welvovio.adklein.R;

import unnamed.AdError;
import unnamed.LogUtil;
import unnamed.SplashAd;
import unnamed.SplashAdListener;

public class KleinSplashAdActivity extends Activity {
    public SplashAd splashAd;
    public FrameLayout adContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.klein_ad_activity_splash);
        this.adContainer = this.findViewById(R.id.ad_container);
        // A missing extra yields a null placement id, which is passed on unchanged.
        String splashPlaceId = this.getIntent().getStringExtra("SplashPlaceId");
        this.loadSplashAd(splashPlaceId);
    }

    public final void loadSplashAd(String splashPlaceId) {
        this.splashAd = new SplashAd(this, this.adContainer, splashPlaceId, new SplashAdListener() {
            @Override
            public void onAdFailed(AdError adError) {
                LogUtil.error("AdKleinSDK", "splash load error:" + adError.toString());
                KleinSplashAdActivity.this.finish();
            }

            @Override
            public void onAdLoaded() {
                LogUtil.debug("AdKleinSDK", "onAdLoaded");
                // splashAd is assigned before loadAd is called, so the field is set whenever this
                // callback fires.
                KleinSplashAdActivity.this.splashAd.showAd();
            }

            @Override
            public void onAdShow() {
                LogUtil.debug("AdKleinSDK", "onAdShow");
            }

            @Override
            public void onAdClicked() {
                LogUtil.debug("AdKleinSDK", "onAdClicked");
            }

            @Override
            public void onAdSkip() {
            }

            @Override
            public void onAdTick(int millisUntilFinished) {
            }

            @Override
            public void onAdClosed() {
                LogUtil.debug("AdKleinSDK", "onAdClosed");
                KleinSplashAdActivity.this.finish();
            }
        });
        // Loading starts only after the listener is attached, so no result is missed.
        this.splashAd.loadAd();
    }

    /**
     * Empty, so the back key does nothing; only a load failure or the ad closing ends the
     * activity.
     */
    @Override
    public void onBackPressed() {
    }
}
