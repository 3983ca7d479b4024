/*
 * Ad view that forwards events raised through BaseAdView to two optional listeners. Ad events
 * (exposure, click, render success or failure, close) go to the express ad listener. Video events
 * (ready, error, start, pause, complete) go to the media listener. Each notify method does nothing
 * while its listener is unset, so events that come before a setter runs are dropped, not queued.
 * Every callback passes this view as its source.
 */
package com.welvovio.mobius.api.ad;

import android.content.Context;
import androidx.annotation.NonNull;

import com.welvovio.mobius.api.BaseAdView;

import unnamed.AdInfo;
import unnamed.NativeExpressAd;
import unnamed.NativeExpressMediaListener;
import unnamed.RichAdInfo;

public class MobiusNativeExpressAdView extends BaseAdView {

    /**
     * Receives exposure, click, render and close events; it may stay null.
     */
    public NativeExpressAd.NativeExpressAdListener adListener;
    /**
     * Receives video events; while it is null they are ignored.
     */
    public NativeExpressMediaListener mediaListener;

    public MobiusNativeExpressAdView(@NonNull Context context, AdInfo adInfo, RichAdInfo richAdInfo) {
        super(context, adInfo, richAdInfo);
    }

    /**
     * Builds the view with no ad info and no rich ad info, passing null for both to the base
     * class.
     */
    public MobiusNativeExpressAdView(@NonNull Context context) {
        super(context, null, null);
    }

    @Override
    public void notifyAdExposure() {
        if (this.adListener != null) {
            this.adListener.onAdExposure(this);
        }
    }

    @Override
    public void notifyAdClicked() {
        if (this.adListener != null) {
            this.adListener.onAdClicked(this);
        }
    }

    @Override
    public void notifyRenderFail() {
        if (this.adListener != null) {
            this.adListener.onRenderFail(this);
        }
    }

    @Override
    public void notifyRenderSuccess() {
        if (this.adListener != null) {
            this.adListener.onRenderSuccess(this);
        }
    }

    @Override
    public void notifyAdClosed() {
        if (this.adListener != null) {
            this.adListener.onAdClosed(this);
        }
    }

    @Override
    public void notifyVideoReady() {
        if (this.mediaListener != null) {
            this.mediaListener.onVideoReady(this);
        }
    }

    /**
     * what and extra pass through unchanged, with this view as the source.
     */
    @Override
    public void notifyVideoError(int what, String extra) {
        if (this.mediaListener != null) {
            this.mediaListener.onVideoError(this, what, extra);
        }
    }

    @Override
    public void notifyVideoStart() {
        if (this.mediaListener != null) {
            this.mediaListener.onVideoStart(this);
        }
    }

    @Override
    public void notifyVideoPause() {
        if (this.mediaListener != null) {
            this.mediaListener.onVideoPause(this);
        }
    }

    @Override
    public void notifyVideoComplete() {
        if (this.mediaListener != null) {
            this.mediaListener.onVideoComplete(this);
        }
    }

    /**
     * Only defers to the base; the listeners are not cleared here.
     */
    @Override
    public void destroy() {
        super.destroy();
    }

    /**
     * Replaces any earlier listener; passing null stops ad events from being forwarded.
     */
    public void setNativeExpressADListener(NativeExpressAd.NativeExpressAdListener adListener) {
        this.adListener = adListener;
    }

    public void setNativeExpressMediaListener(NativeExpressMediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }
}
