/*
 * Wraps one express native ad, whose view the network SDK renders, as a mediation CustomNativeAd.
 * The constructor binds a listener that forwards click, close, impression and video start and end
 * events to the base notify methods. The adapter calls render() after handing the ad over, and
 * getAdMediaView returns the SDK's own view. destroy drops the data reference, after which
 * render() does nothing.
 */
package com.brilerio.adapter.topon.ad;

import android.content.Context;
import android.view.View;

import com.anythink.nativead.api.ATNativePrepareInfo;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.syrirel.adlingu.ad.AdBrilerioNativeAdEventListener;
import com.syrirel.adlingu.ad.AdBrilerioNativeExpressAdData;
import com.syrirel.adlingu.ad.impls.aggregate.base.AggrNativeExpressData;

public class BrilerioNativeExpressAd extends CustomNativeAd {

    public AdBrilerioNativeExpressAdData expressData;

    public BrilerioNativeExpressAd(Context context, AdBrilerioNativeExpressAdData expressData) {
        this.expressData = expressData;
        // The result is discarded, and the context is not stored anywhere.
        context.getApplicationContext();
        // Registering in the constructor forwards events from the moment the wrapper exists.
        registerEventListener();
    }

    @Override
    public void destroy() {
        super.destroy();
        // Cleared after super.destroy() so that a later render() call finds null and skips the ad.
        expressData = null;
    }

    public final void registerEventListener() {
        expressData.bindEventListener(new AdBrilerioNativeAdEventListener() {
            @Override
            public void onAdClicked() {
                BrilerioNativeExpressAd.this.notifyAdClicked();
            }

            @Override
            public void onAdClosed() {
                // A close reported by the network is passed on as a dislike click.
                BrilerioNativeExpressAd.this.notifyAdDislikeClick();
            }

            @Override
            public void onAdShow() {
                BrilerioNativeExpressAd.this.notifyAdImpression();
            }

            @Override
            public void onVideoCompleted() {
                BrilerioNativeExpressAd.this.notifyAdVideoEnd();
            }

            @Override
            public void onVideoStart() {
                BrilerioNativeExpressAd.this.notifyAdVideoStart();
            }
        });
    }

    @Override
    public View getAdMediaView(Object... object) {
        // The view comes directly from the SDK data, and the arguments are ignored.
        return expressData.getView();
    }

    @Override
    public void prepare(View view, ATNativePrepareInfo nativePrepareInfo) {
        super.prepare(view, nativePrepareInfo);
    }

    @Override
    public boolean isNativeExpress() {
        return true;
    }


    public void render() {
        // The assignment needs no cast, so AdBrilerioNativeExpressAdData is an AggrNativeExpressData.
        // The null check covers an ad that was already destroyed.
        AggrNativeExpressData nativeData = expressData;
        if (nativeData != null) {
               nativeData.render();
        }

    }
}
