/*
 * Wraps one self-rendered native ad from the network SDK as a mediation CustomNativeAd. The
 * constructor copies the title, description, images, first video and a fixed call-to-action text
 * into the base class. It also binds an event listener that forwards click, close, impression and
 * video start and end events to the base notify methods. prepare hands the app's container and
 * click views back to the SDK for binding, and getAdMediaView asks the SDK for a media view when
 * video data exists. The activity is held weakly and cleared in destroy.
 */
package com.brilerio.adapter.topon.ad;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.nativead.api.ATNativePrepareInfo;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.syrirel.adlingu.ad.AdBrilerioNativeAdData;
import com.syrirel.adlingu.ad.AdBrilerioNativeAdEventListener;
import com.syrirel.api.ad.BrilerioAdNativeData;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Optional;

import unnamed.VideoAdData;

public class BrilerioNativeAd extends CustomNativeAd {
    public AdBrilerioNativeAdData nativeAdData;

    public WeakReference<Activity> activityRef;

    public BrilerioNativeAd(Context context, AdBrilerioNativeAdData nativeAdData) {
        // The cast throws ClassCastException unless context is an Activity, and the weak reference
        // keeps this ad from holding that activity alive.
        activityRef = new WeakReference<Activity>((Activity) context);
        this.nativeAdData = nativeAdData;
        // fillAdInfo runs last because it reads nativeAdData, which must already be assigned.
        fillAdInfo();
    }

    private void onCloseClicked(View view) {
        // Reached only through the close view bound in prepare, and it passes the ad data to its
        // own destroy method.
        nativeAdData.destroy(nativeAdData);
    }

    private void bindCloseView(View view) {
        view.setOnClickListener(v -> onCloseClicked(v));
    }

    @Override
    public void destroy() {
        super.destroy();
        activityRef.clear();
    }


    public final void fillAdInfo() {
        // getClazz() must return a BrilerioAdNativeData, or this cast throws.
        BrilerioAdNativeData adNativeData = (BrilerioAdNativeData) nativeAdData.getNativeData().getClazz();

        setTitle(nativeAdData.getTitle());
        setDescriptionText(nativeAdData.getDesc());

        //设置图片
        List<String> imgUrls = nativeAdData.getImages();
        // The first image becomes the main image, but the whole list, even when null or empty, is
        // still passed to setImageUrlList.
        if (imgUrls != null && imgUrls.size() > 0) {
            setMainImageUrl(imgUrls.get(0));
        }
        setImageUrlList(imgUrls);

        // Only the first video is used, and with a null or empty list no video URL or duration is
        // set here.
        List<VideoAdData> videoAdDatas = adNativeData.getVideos();
        if (videoAdDatas != null && videoAdDatas.size() > 0) {
            VideoAdData videoData = videoAdDatas.get(0);
            setVideoUrl(videoData.getVideoUrl());
            setVideoDuration(videoData.getVideoDuration());
        }

        // Every ad gets the same fixed call-to-action text, whatever the ad data holds.
        setCallToActionText("了解详情");

        // A close reported by the network is passed on as a dislike click, and the other four
        // events map one to one onto notify methods.
        nativeAdData.getNativeData().getNativeDataListener().bindEventListener(new AdBrilerioNativeAdEventListener() {
            @Override
            public void onAdClicked() {
                BrilerioNativeAd.this.notifyAdClicked();
            }

            @Override
            public void onAdClosed() {
                BrilerioNativeAd.this.notifyAdDislikeClick();
            }

            @Override
            public void onAdShow() {
                BrilerioNativeAd.this.notifyAdImpression();
            }

            @Override
            public void onVideoCompleted() {
                BrilerioNativeAd.this.notifyAdVideoEnd();
            }

            @Override
            public void onVideoStart() {
                BrilerioNativeAd.this.notifyAdVideoStart();
            }
        });

    }

    @Override
    public View getAdMediaView(Object... object) {
        BrilerioAdNativeData adNativeData = (BrilerioAdNativeData) nativeAdData.getNativeData().getClazz();
        // The SDK builds the view only when the first argument is a ViewGroup and the video list
        // is non-null, even if that list is empty; in all other cases the base class answers.
        if (object.length > 0 && object[0] instanceof ViewGroup && adNativeData.getVideos() != null) {
            return nativeAdData.createMediaView(nativeAdData, (ViewGroup) object[0]);
        }
        return super.getAdMediaView(object);
    }

    @Override
    public void prepare(View view, ATNativePrepareInfo nativePrepareInfo) {
        if (view instanceof ViewGroup) {
            ViewGroup adContainer = (ViewGroup) view;
            // Only a container with exactly one child is rebound: that child is removed and handed
            // back to the SDK with the container and the click views, and containers with zero or
            // several children are left as they are.
            if (adContainer.getChildCount() == 1) {
                View adView = adContainer.getChildAt(0);
                adContainer.removeView(adView);
                nativeAdData.bindView(nativeAdData, adContainer, adView, null, nativePrepareInfo.getClickViewList());
            }
        }

        Optional.ofNullable(nativePrepareInfo.getCtaView())
                .ifPresent(v -> v.setClickable(false));


        // A close view, when given, destroys the ad data on click through onCloseClicked.
        Optional.ofNullable(nativePrepareInfo.getCloseView()).ifPresent(this::bindCloseView);
    }
}
