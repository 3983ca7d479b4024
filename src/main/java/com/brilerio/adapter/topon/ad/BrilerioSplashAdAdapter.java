/*
 * Bridges an AdBrilerio splash ad into AnyThink's custom splash adapter callbacks. A plain load,
 * or a bidding request that sets the bidding flag and reuses the same load, checks serverExtra for
 * appId and placementId and initialises the network through BrilerioInitManager. It then builds a
 * full-screen FrameLayout and a splash ad, and starts loading on the main thread. The ad's
 * listener turns a finished load into either a client-side bid result or a cache-loaded notice,
 * and turns show, click, skip and close events into impression callbacks. show relies on the
 * splashAd and container fields that createSplashAd fills.
 */
package com.brilerio.adapter.topon.ad;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.core.api.MediationInitCallback;
import com.anythink.splashad.unitgroup.api.CustomSplashAdapter;
import com.syrirel.adlingu.ad.AdBrilerioError;
import com.syrirel.adlingu.ad.AdBrilerioSDK;
import com.syrirel.adlingu.ad.AdBrilerioSplashAd;
import com.syrirel.adlingu.ad.AdBrilerioSplashAdListener;

import java.util.Map;

import unnamed.BidPriceProvider;

/**
 * Splash adapter that connects the AdBrilerio splash ad to the AnyThink mediation callbacks.
 */
public class BrilerioSplashAdAdapter extends CustomSplashAdapter {

    // Set when the load was started as a client-side bidding request
    public boolean bidding;
    /**
     * Read from serverExtra on each load with both keys and returned by getNetworkPlacementId; it
     * stays empty until such a load.
     */
    public String placementId = "";
    /**
     * Assigned before its load finishes, so isAdReady becomes true as soon as createSplashAd runs,
     * not when the ad has loaded.
     */
    public AdBrilerioSplashAd splashAd = null;
    public FrameLayout container = null;

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra) {
        // Only the presence of both keys is checked, not whether their values are null or empty;
        // appId is passed on to the init manager inside serverExtra.
        if (serverExtra.containsKey("appId") && serverExtra.containsKey("placementId")) {
            placementId = (String) serverExtra.get("placementId");
            BrilerioInitManager.getInstance().initSDK(context, serverExtra, new MediationInitCallback() {
                @Override
                public void onSuccess() {
                    createSplashAd(context);
                }

                @Override
                public void onFail(String s) {
                    // An init failure is reported with an empty code and the init manager's
                    // message.
                    notifyATLoadFail("", s);
                }
            });
        } else {
            // A missing key goes straight to the load listener, even for a bidding request, since
            // no init is attempted.
            if (mLoadListener != null) {
                mLoadListener.onAdLoadError("", "appId or placementId is empty!");
            }
        }
    }

    @Override
    public void destory() {

    }


    @Override
    public boolean isAdReady() {
        return splashAd != null;
    }

    @Override
    public String getNetworkSDKVersion() {
        return AdBrilerioSDK.getVersionName();
    }

    @Override
    public String getNetworkName() {
        return "Brilerio";
    }

    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra, ATBiddingListener biddingListener) {
        // Set before loading so that onAdLoaded reports a bid price instead of a cache-loaded
        // notice.
        bidding = true;
        loadCustomNetworkAd(context, serverExtra, localExtra);
        return true;
    }

    @Override
    public void show(Activity activity, ViewGroup container) {
        // Whatever the host container holds is replaced by the adapter's own full-screen frame,
        // which the loaded ad is then shown in.
        if (container != null) {
            container.removeAllViews();
            container.addView(this.container);
            splashAd.show();
        }
    }

    @Override
    public String getNetworkPlacementId() {
        return placementId;
    }

    public final void createSplashAd(Context context) {
        // A new frame sized to fill its parent is made on each call, replacing any earlier one;
        // the ad renders into it, and show later attaches it to the host container.
        container = new FrameLayout(context);
        container.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The context is cast to Activity, so a load started with a non-Activity context throws
        // ClassCastException here; 3000 is passed to the SDK as given.
        splashAd = new AdBrilerioSplashAd((Activity) context, container, placementId, new AdBrilerioSplashAdListener() {
            @Override
            public void onAdLoaded() {
                if (bidding) {
                    if (mBiddingListener != null) {
                        // The bid token is the current time in milliseconds as a decimal string,
                        // and the price comes from BidPriceProvider, quoted in RMB.
                        String token = String.valueOf(System.currentTimeMillis());
                        mBiddingListener.onC2SBidResult(ATBiddingResult.success(BidPriceProvider.getPrice(), token, null, ATAdConst.CURRENCY.RMB));
                    } else {
                        // In bidding mode with no bidding listener set, the load is reported as
                        // failed instead of bid.
                        notifyATLoadFail("", "Offer had been destroy.");
                    }
                } else {
                    if (mLoadListener != null) {
                        mLoadListener.onAdCacheLoaded();
                    }
                }
            }

            @Override
            public void onError(AdBrilerioError adBrilerioError) {
                if (mLoadListener != null) {
                    // Errors go to the load listener only, so a bidding request learns of a
                    // failure through mLoadListener, not mBiddingListener.
                    mLoadListener.onAdLoadError(String.valueOf(adBrilerioError.getErrorCode()), adBrilerioError.getErrorMsg());
                }
            }

            @Override
            public void onAdTick(int i) {

            }

            @Override
            public void onAdSkip() {
                if (mImpressionListener != null) {
                    mImpressionListener.onSplashAdDismiss();
                }
            }

            @Override
            public void onAdShow() {
                if (mImpressionListener != null) {
                    mImpressionListener.onSplashAdShow();
                }
            }

            @Override
            public void onAdClicked() {
                if (mImpressionListener != null) {
                    mImpressionListener.onSplashAdClicked();
                }
            }

            @Override
            public void onAdClosed() {
                if (mImpressionListener != null) {
                    mImpressionListener.onSplashAdDismiss();
                }
            }
        }, 3000);

        // Loading is posted to the main thread, so load runs after createSplashAd returns rather
        // than inside the init callback.
        postOnMainThread(this::loadSplashAd);
    }

    private void loadSplashAd() {
        splashAd.load();
    }
}
