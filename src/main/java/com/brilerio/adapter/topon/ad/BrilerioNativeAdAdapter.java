/*
 * Loads one native ad from the network SDK for the mediation layer, either as a self-rendered ad
 * wrapped in BrilerioNativeAd or as an express ad wrapped in BrilerioNativeExpressAd.
 * loadCustomNetworkAd sets the width, reads the placement, volume and express flags from server
 * extras and initialises the SDK, and only on success does dispatchLoad pick a loader.
 * startBiddingRequest sets isBidding and then runs the same path, so a loaded ad is reported as a
 * bid result with cache instead of a plain cache load. Each loader keeps only the first ad in the
 * result list.
 */
package com.brilerio.adapter.topon.ad;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.core.api.MediationInitCallback;
import com.anythink.nativead.unitgroup.api.CustomNativeAdapter;
import com.syrirel.adlingu.ad.AdBrilerioError;
import com.syrirel.adlingu.ad.AdBrilerioNativeAd;
import com.syrirel.adlingu.ad.AdBrilerioNativeAdData;
import com.syrirel.adlingu.ad.AdBrilerioNativeAdListener;
import com.syrirel.adlingu.ad.AdBrilerioNativeExpressAd;
import com.syrirel.adlingu.ad.AdBrilerioNativeExpressAdData;
import com.syrirel.adlingu.ad.AdBrilerioNativeExpressAdListener;
import com.syrirel.adlingu.ad.AdBrilerioSDK;

import java.util.List;
import java.util.Map;

import unnamed.BiddingPrice;

/**
 * Mediation adapter for native ads. The isNativeExpress server extra selects a self-rendered or an
 * express ad, for both normal loads and client-side bidding.
 */
public class BrilerioNativeAdAdapter extends CustomNativeAdapter {

    /**
     * Set from server extras in loadCustomNetworkAd and stays "" until then.
     */
    public String placementId = "";
    /**
     * Parsed from the server extra "volumeOn", where a missing key parses to false; only the
     * express loader reads it.
     */
    public boolean volumeOn = false;
    /**
     * Width passed to the network loader. It comes from the local extra "key_width" when that is
     * an Integer, and otherwise from the screen width.
     */
    public int adWidth = 0;

    /**
     * Parsed from "isNativeExpress", where a missing key parses to false and so selects the
     * self-rendered loader.
     */
    public boolean nativeExpress = false;

    @Override
    public String getNetworkPlacementId() {
        return placementId;
    }

    @Override
    public String getNetworkSDKVersion() {
        return AdBrilerioSDK.getVersionName();
    }

    /**
     * Reads the display size in pixels through the activity's window manager, so context must be
     * an Activity or the cast throws.
     */
    public final int getScreenWidth(Context context) {
        Point point = new Point();
        ((Activity) context).getWindowManager().getDefaultDisplay().getSize(point);
        return point.x;
    }

    public final void dispatchLoad(Context context) {
        // nativeExpress must already be set from server extras, which loadCustomNetworkAd does
        // before SDK init.
        if (nativeExpress) {
            loadNativeExpressAd(context);
        } else {
            loadNativeAd(context);
        }
    }

    public final void loadNativeAd(Context context) {
        // The loader receives the current adWidth together with a second size argument of 0.0F,
        // and its results arrive through the listener below.
        AdBrilerioNativeAd nativeAd = new AdBrilerioNativeAd((Activity) context, placementId, new AdBrilerioNativeAdListener() {
            @Override
            public void onAdLoaded(List<AdBrilerioNativeAdData> nativeAdDataList) {
                // A null or empty list reports nothing to the mediation layer, neither success nor
                // error.
                if (nativeAdDataList != null && nativeAdDataList.size() > 0) {
                    AdBrilerioNativeAdData nativeAdData = nativeAdDataList.get(0);
                    BrilerioNativeAd adImpl = new BrilerioNativeAd(context, nativeAdData);
                    //如果是竞价
                    if (isBidding) {
                        // The bid price comes from BiddingPrice.getPrice() in RMB, and the token
                        // is the current time as a millisecond count turned into a string; without
                        // a bidding listener the load fails with an empty code.
                        if (mBiddingListener != null) {
                            String token = String.valueOf(System.currentTimeMillis());
                            mBiddingListener.onC2SBiddingResultWithCache(ATBiddingResult.success(BiddingPrice.getPrice(), token, null, ATAdConst.CURRENCY.RMB), adImpl);
                        } else {
                            notifyATLoadFail("", "Offer had been destroy.");
                        }
                    } else {
                        // On a normal load the wrapper goes straight to the load listener's cache
                        // callback.
                        if (mLoadListener != null) {
                            mLoadListener.onAdCacheLoaded(adImpl);
                        }
                    }
                }
            }

            // Show, click and close are left empty here because BrilerioNativeAd forwards those
            // events through the listener it binds itself.
            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdClose(AdBrilerioNativeAdData nativeAdData) {

            }

            @Override
            public void onError(AdBrilerioError error) {
                if (mLoadListener != null) {
                    // The numeric SDK error code is turned into a string by appending "".
                    mLoadListener.onAdLoadError(error.getErrorCode() + "", error.getErrorMsg());
                }
            }
        }, adWidth, 0.0F);

        // The request itself runs through postOnMainThread, so the listener fires only after this
        // method has returned.
        postOnMainThread(() -> nativeAd.load(1));
    }

    public final void loadNativeExpressAd(Context context) {
        AdBrilerioNativeExpressAd expressAd = new AdBrilerioNativeExpressAd((Activity) context, placementId, new AdBrilerioNativeExpressAdListener() {
            @Override
            public void onAdLoaded(List<AdBrilerioNativeExpressAdData> list) {
                if (list != null && list.size() > 0) {
                    AdBrilerioNativeExpressAdData expressAdData = list.get(0);
                    BrilerioNativeExpressAd adImpl = new BrilerioNativeExpressAd(context, expressAdData);
                    //如果是竞价
                    if (isBidding) {
                        if (mBiddingListener != null) {
                            String token = String.valueOf(System.currentTimeMillis());
                            // Express bids use a fixed price of 10.0 instead of BiddingPrice, and
                            // render() is called only after the result has been handed over.
                            mBiddingListener.onC2SBiddingResultWithCache(ATBiddingResult.success(10.0, token, null, ATAdConst.CURRENCY.RMB), adImpl);
                            adImpl.render();
                        } else {
                            notifyATLoadFail("", "Offer had been destroy.");
                        }
                    } else {
                        if (mLoadListener != null) {
                            mLoadListener.onAdCacheLoaded(adImpl);
                            // render() runs only when a load listener exists, and otherwise the
                            // express ad is neither reported nor rendered.
                            adImpl.render();
                        }
                    }
                }
            }

            // Render failures, show, click and close are not forwarded from this listener.
            @Override
            public void onRenderFail(AdBrilerioNativeExpressAdData adBrilerioNativeExpressAdData, AdBrilerioError adBrilerioError) {

            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdClose(AdBrilerioNativeExpressAdData adBrilerioNativeExpressAdData) {

            }

            @Override
            public void onError(AdBrilerioError error) {
                if (mLoadListener != null) {
                    mLoadListener.onAdLoadError(error.getErrorCode() + "", error.getErrorMsg());
                }
            }
        }, adWidth, 0.0F);
        // Mute is the inverse of volumeOn, so with the default volumeOn of false express ads play
        // muted.
        expressAd.setAdPlayWithMute(!volumeOn);
        postOnMainThread(() -> expressAd.load(1));
    }

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverExtras, Map<String, Object> localExtras) {
        // For example, a key_width holding the Integer 720 gives an adWidth of 720, while a Long,
        // a String or a missing key falls back to the screen width in pixels.
        if (localExtras.containsKey("key_width")) {
            Object widthObj = localExtras.get("key_width");
            if (widthObj instanceof Integer) {
                adWidth = (int) widthObj;
            } else {
                adWidth = getScreenWidth(context);
            }
        } else {
            adWidth = getScreenWidth(context);
        }
        // Both keys must exist, though only placementId is read here, and the whole map is passed
        // to initSDK.
        if (serverExtras.containsKey("appId") && serverExtras.containsKey("placementId")) {
            placementId = (String) serverExtras.get("placementId");
            volumeOn = Boolean.parseBoolean((String) serverExtras.get("volumeOn"));
            nativeExpress = Boolean.parseBoolean((String) serverExtras.get("isNativeExpress"));
            // Loading starts only after SDK init succeeds. A failed init is reported as a load
            // failure.
            BrilerioInitManager.getInstance().initSDK(context, serverExtras, new MediationInitCallback() {
                @Override
                public void onSuccess() {
                    dispatchLoad(context);
                }

                @Override
                public void onFail(String errorMsg) {
                    notifyATLoadFail("", errorMsg);
                }
            });
        } else {
            // Missing keys are reported straight to the load listener without starting SDK init.
            if (this.mLoadListener != null) {
                this.mLoadListener.onAdLoadError("", "appId or placementId is empty!");
            }
        }
    }

    /**
     * Set to true only by startBiddingRequest, and this class never sets it back to false.
     */
    public boolean isBidding;

    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> serverExtras, Map<String, Object> localExtras, ATBiddingListener biddingListener) {
        isBidding = true;
        // Returns true at once, and the bid outcome arrives later through the loader callbacks.
        loadCustomNetworkAd(context, serverExtras, localExtras);
        return true;
    }

    @Override
    public String getNetworkName() {
        return "Brilerio";
    }

    @Override
    public void destory() {

    }
}
