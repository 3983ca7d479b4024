/*
 * Loads and shows a rewarded video ad from the network SDK for the mediation layer.
 * loadCustomNetworkAd reads the placement and volume from server extras and initialises the SDK,
 * and on success createAd builds the SDK ad with a listener and posts its load to the main thread.
 * SDK callbacks are forwarded: load success and errors go to the load listener, while show, click,
 * completion, reward and close go to the impression listener. isAdReady only checks that the ad
 * object exists, and show delegates to it.
 */
package com.brilerio.adapter.topon.ad;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.MediationInitCallback;
import com.anythink.rewardvideo.unitgroup.api.CustomRewardVideoAdapter;
import com.syrirel.adlingu.ad.AdBrilerioError;
import com.syrirel.adlingu.ad.AdBrilerioRewardVideoAd;
import com.syrirel.adlingu.ad.AdBrilerioRewardVideoAdListener;
import com.syrirel.adlingu.ad.AdBrilerioSDK;

import java.util.Map;

public class BrilerioRewardVideoAdAdapter extends CustomRewardVideoAdapter {
    /**
     * Created in createAd, so it stays null until SDK init succeeds, and isAdReady tests exactly
     * that.
     */
    public AdBrilerioRewardVideoAd rewardVideoAd;
    public String placementId = "";

    public boolean volumeOn = false;

    @Override
    public String getNetworkPlacementId() {
        return placementId;
    }

    @Override
    public String getNetworkSDKVersion() {
        return AdBrilerioSDK.getVersionName();
    }


    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverExtras, Map<String, Object> localExtras) {
        // Both keys must be present. Only the whole serverExtras map is passed to SDK init.
        if (serverExtras.containsKey("appId") && serverExtras.containsKey("placementId")) {
            String appId = (String) serverExtras.get("appId");
            placementId = (String) serverExtras.get("placementId");
            // A missing "volumeOn" key parses to false.
            volumeOn = Boolean.parseBoolean((String) serverExtras.get("volumeOn"));
            // createAd runs only after init succeeds. A failed init is reported to the load
            // listener.
            BrilerioInitManager.getInstance().initSDK(context, serverExtras, new MediationInitCallback() {
                @Override
                public void onSuccess() {
                    createAd(context);
                }

                @Override
                public void onFail(String error) {
                    if (mLoadListener != null) {
                        mLoadListener.onAdLoadError("", error);
                    }
                }
            });
        } else {
            if (this.mLoadListener != null) {
                this.mLoadListener.onAdLoadError("", "appId or placementId is empty!");
            }
        }
    }


    @Override
    public boolean isAdReady() {
        // This becomes true as soon as createAd has built the object, before its load has
        // completed.
        return rewardVideoAd != null;
    }

    @Override
    public void show(Activity activity) {
        // createAd must have run first, and the activity argument is not passed on.
        rewardVideoAd.show();
    }

    private void loadAd() {
        rewardVideoAd.load();
    }

    public final void createAd(Context context) {


        int direction = context.getResources().getConfiguration().orientation;

        int adDirection = 1;

        // volumeOn goes to the SDK constructor unchanged, together with a fixed direction argument
        // of 1.
        rewardVideoAd = new AdBrilerioRewardVideoAd((Activity) context, placementId, adDirection, volumeOn, new AdBrilerioRewardVideoAdListener() {
            @Override
            public void onAdLoaded() {
                if (mLoadListener != null) {
                    mLoadListener.onAdDataLoaded();
                }
            }

            // Skips are not forwarded to the mediation layer.
            @Override
            public void onSkippedVideo() {

            }

            @Override
            public void onAdReward() {
                // The reward callback is forwarded only while an impression listener is set, and
                // the same guard applies to every show-time event below.
                if (mImpressionListener != null) {
                    mImpressionListener.onReward();
                }
            }

            @Override
            public void onVideoComplete() {
                if (mImpressionListener != null) {
                    mImpressionListener.onRewardedVideoAdPlayEnd();
                }
            }

            @Override
            public void onAdClose() {
                if (mImpressionListener != null) {
                    mImpressionListener.onRewardedVideoAdClosed();
                }
            }

            @Override
            public void onAdShow() {
                // The SDK's show event is reported as the start of playback.
                if (mImpressionListener != null) {
                    mImpressionListener.onRewardedVideoAdPlayStart();
                }
            }

            @Override
            public void onAdClicked() {
                if (mImpressionListener != null) {
                    mImpressionListener.onRewardedVideoAdPlayClicked();
                }
            }

            @Override
            public void onError(AdBrilerioError error) {
                if (mLoadListener != null) {
                    // Errors go to the load listener with the numeric code turned into a string.
                    mLoadListener.onAdLoadError(error.getErrorCode() + "", error.getErrorMsg());
                }
            }
        });

        // The load is posted only after rewardVideoAd and its listener have been assigned, so
        // loadAd never sees null.
        postOnMainThread(this::loadAd);
    }


    @Override
    public void destory() {

    }


    @Override
    public String getNetworkName() {
        return "Brilerio";
    }
}
