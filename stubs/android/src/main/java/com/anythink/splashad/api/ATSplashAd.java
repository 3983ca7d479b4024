package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.PlaceholderAdView;

/**
 * Stand-in for the TopOn (AnyThink) ad SDK, which no registry serves: serves a plain placeholder
 * splash ad, no network. loadAd reports a load on the main looper; show puts the placeholder into
 * the container and dismisses it when its close control (tag "ad_close") is tapped or after
 * {@link #SHOW_MILLIS}, whichever comes first.
 */
public class ATSplashAd {

    public static final long SHOW_MILLIS = 2000;

    private final ATSplashAdListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ATAdInfo adInfo = new ATAdInfo();
    private final Runnable dismiss = new Runnable() {
        @Override
        public void run() {
            handler.removeCallbacks(this);
            if (shown) {
                shown = false;
                listener.onAdDismiss(adInfo, new ATSplashAdExtraInfo());
            }
        }
    };
    private boolean shown;

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(() -> listener.onAdLoaded(false));
    }

    public void show(Activity activity, ViewGroup container) {
        container.addView(new PlaceholderAdView(activity, v -> listener.onAdClick(adInfo), v -> dismiss.run()),
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        shown = true;
        listener.onAdShow(adInfo);
        handler.postDelayed(dismiss, SHOW_MILLIS);
    }
}
