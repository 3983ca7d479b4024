package com.anythink.nativead.api;

import android.view.View;

import com.anythink.core.api.ATAdInfo;

/**
 * Stand-in for the TopOn (AnyThink) ad SDK, which no registry serves: a loaded placeholder native
 * ad, self-rendered with the app's own view. No network.
 */
public class NativeAd {

    private final ATAdInfo adInfo = new ATAdInfo();
    private final ATNativeMaterial material = new ATNativeMaterial();
    private ATNativeEventListener eventListener;
    private ATNativeDislikeListener dislikeListener;

    public void setNativeEventListener(ATNativeEventListener eventListener) {
        this.eventListener = eventListener;
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener dislikeListener) {
        this.dislikeListener = dislikeListener;
    }

    public boolean isNativeExpress() {
        return false;
    }

    public ATNativeMaterial getAdMaterial() {
        return material;
    }

    /**
     * Puts the app's rendered view into the ad view.
     */
    public void renderAdContainer(ATNativeAdView adView, View view) {
        if (view != null) {
            adView.addView(view);
        }
    }

    /**
     * Wires the close view to the dislike listener and the click views to the event listener,
     * then reports the impression.
     */
    public void prepare(ATNativeAdView adView, ATNativePrepareInfo prepareInfo) {
        if (prepareInfo != null) {
            if (prepareInfo.getCloseView() != null) {
                prepareInfo.getCloseView().setOnClickListener(v -> {
                    if (dislikeListener != null) {
                        dislikeListener.onAdCloseButtonClick(adView, adInfo);
                    }
                });
            }
            if (prepareInfo.getClickViewList() != null) {
                for (View clickView : prepareInfo.getClickViewList()) {
                    clickView.setOnClickListener(v -> {
                        if (eventListener != null) {
                            eventListener.onAdClicked(adView, adInfo);
                        }
                    });
                }
            }
        }
        if (eventListener != null) {
            eventListener.onAdImpressed(adView, adInfo);
        }
    }

    public void destory() {
        eventListener = null;
        dislikeListener = null;
    }
}
