package com.anythink.banner.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.PlaceholderAdView;

/**
 * Stand-in for the TopOn (AnyThink) ad SDK, which no registry serves: a banner that shows a plain
 * placeholder ad, no network. loadAd shows it on the main looper and reports the load and the
 * show; its close control (tag "ad_close") reports the close.
 */
public class ATBannerView extends FrameLayout {

    private final ATAdInfo adInfo = new ATAdInfo();
    private ATBannerListener listener;

    public ATBannerView(Context context) {
        super(context);
    }

    /**
     * The placeholder is the same for every placement.
     */
    public void setPlacementId(String placementId) {
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            removeAllViews();
            addView(new PlaceholderAdView(getContext(), v -> listener.onBannerClicked(adInfo),
                    v -> listener.onBannerClose(adInfo)),
                    new LayoutParams(LayoutParams.MATCH_PARENT, (int) (50 * getResources().getDisplayMetrics().density)));
            listener.onBannerLoaded();
            listener.onBannerShow(adInfo);
        });
    }

    /**
     * Releases the banner: the placeholder ad is taken down.
     */
    public void destroy() {
        removeAllViews();
    }
}
