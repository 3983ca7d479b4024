package com.anythink.nativead.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

/**
 * Stand-in for the TopOn (AnyThink) ad SDK, which no registry serves: loads a plain placeholder
 * native ad, no network. makeAdRequest reports the load on the main looper; getNativeAd hands the
 * loaded ad out once.
 */
public class ATNative {

    private final ATNativeNetworkListener listener;
    private NativeAd loadedAd;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.listener = listener;
    }

    /**
     * The placeholder ad takes its size from the app's layout, so the extras are not read.
     */
    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public void makeAdRequest() {
        new Handler(Looper.getMainLooper()).post(() -> {
            loadedAd = new NativeAd();
            listener.onNativeAdLoaded();
        });
    }

    public NativeAd getNativeAd() {
        NativeAd ad = loadedAd;
        loadedAd = null;
        return ad;
    }
}
