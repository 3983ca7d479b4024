/*
 * Drives one fullscreen video placement from load to display and relays the ad's events to the
 * app's listener. The constructor hands this object to a SequenceRequest as its loader and reports
 * creation. The request method receives an AdRequestInfo, picks the source, builds and loads a
 * BaseAggrFullscreenVideo, and records the ids used later in reports. The lifecycle callbacks
 * report each event through TrackReporter before forwarding it. show works only after request has
 * built a video object.
 */
package unnamed;

import android.app.Activity;

import com.syrirel.adlingu.ad.AdBrilerioError;
import com.syrirel.adlingu.ad.AdBrilerioFullscreenVideoAdListener;
import com.syrirel.adlingu.ad.impls.aggregate.base.BaseAggrFullscreenVideo;
import com.syrirel.adlingu.ad.impls.aggregate.base.IAggrLoadListener;
import com.syrirel.adlingu.ad.impls.aggregate.base.listener.IAggrFullscreenVideoListener;

import java.lang.ref.WeakReference;

/**
 * 获取全屏视频广告数据并展示
 */
public class FullscreenVideoAd implements AdLoader, IAggrFullscreenVideoListener {
    /**
     * A weak reference does not keep the Activity reachable, so each use first checks get() for
     * null.
     */
    public WeakReference<Activity> activityRef;
    public String placeId;
    public int orientation;
    public boolean volumeOn;
    public AdBrilerioFullscreenVideoAdListener fullscreenVideoListener;
    public SequenceRequest sequenceRequest;
    public BaseAggrFullscreenVideo baseAggrFullscreenVideo;
    public AdProcessor processor;
    /**
     * adxId, adxMediaId and adxSlotId stay null until request accepts a source, so reports sent
     * before that carry no source ids.
     */
    public String adxId;
    public String adxMediaId;
    public String adxSlotId;
    /**
     * Passed both to SequenceRequest and to every TrackReporter call as the ad type of this
     * placement.
     */
    public static final int FULLSCREEN_VIDEO_TYPE = 3;

    public FullscreenVideoAd(Activity activity, String placeId, int orientation, boolean volumeOn,
                             AdBrilerioFullscreenVideoAdListener fullscreenVideoListener) {
        this.activityRef = new WeakReference<>(activity);
        this.placeId = placeId;
        this.orientation = orientation;
        this.volumeOn = volumeOn;
        this.fullscreenVideoListener = fullscreenVideoListener;
        this.sequenceRequest = new SequenceRequest(activity, placeId, this, FULLSCREEN_VIDEO_TYPE);
        this.processor = new AdProcessor();
        // adxId is still null here, so the creation report has no source id.
        upReport(ReportEvent.AD_INIT.getValue(), "创建成功");
    }

    private void upReport(String eventType, String remark) {
        TrackReporter.report(placeId, adxId, FULLSCREEN_VIDEO_TYPE, eventType, remark);
    }

    private void upReportError(String eventType, String status, String remark) {
        TrackReporter.reportError(placeId, adxId, FULLSCREEN_VIDEO_TYPE, eventType, status, remark);
    }

    public void load() {
        // Loading off the main thread only reports ERROR_MAIN_THREAD_ERR to the listener; nothing
        // is requested.
        if (!ThreadUtils.isMainThread()) {
            fullscreenVideoListener.onError(AdBrilerioError.ERROR_MAIN_THREAD_ERR);
        } else {
            sequenceRequest.startRequest();
            // The processor is told about the load only while the Activity is still reachable, and
            // it gets that Activity's screen width and height.
            if (activityRef.get() != null) {
                processor.onLoad(activityRef.get(), placeId,
                        ActivityUtils.getScreenWidth(activityRef.get()), ActivityUtils.getScreenHeight(activityRef.get()));
            }
        }
    }

    @Override
    public void onAdClicked() {
        // The click is reported to the processor and TrackReporter before the app listener sees
        // it.
        processor.onClick(activityRef.get());
        TrackReporter.trackClick(placeId, adxId, sequenceRequest.getRequestId(), adxMediaId, adxSlotId);
        upReport(ReportEvent.AD_CLICK.getValue(), ReportStatus.AD_SUCCESS.getValue());
        fullscreenVideoListener.onAdClicked();
    }

    @Override
    public void onAdClose() {
        upReport(ReportEvent.AD_CLOSE.getValue(), ReportStatus.AD_SUCCESS.getValue());
        fullscreenVideoListener.onAdClose();
    }

    @Override
    public void onAdShow() {
        processor.onShow(activityRef.get());
        TrackReporter.trackShow(placeId, adxId, sequenceRequest.getRequestId(), adxMediaId, adxSlotId);
        upReport(ReportEvent.AD_SHOW.getValue(), ReportStatus.AD_SUCCESS.getValue());
        fullscreenVideoListener.onAdShow();
    }

    @Override
    public void onError(AdBrilerioError adBrilerioError) {
        fullscreenVideoListener.onError(adBrilerioError);
    }

    @Override
    public void onRequestFail(AdBrilerioError adBrilerioError) {
        // Records a failed load with the error text, then passes the same error to the app.
        upReportError(ReportEvent.AD_LOAD.getValue(), ReportStatus.AD_FAILED.getValue(),
                adBrilerioError.toString());
        fullscreenVideoListener.onError(adBrilerioError);
    }

    @Override
    public void onRequestSuccess() {
        TrackReporter.trackLoadSuccess(placeId, adxId, sequenceRequest.getRequestId(), adxMediaId, adxSlotId);
        // 广告请求成功
        upReport(ReportEvent.AD_LOAD.getValue(), ReportStatus.AD_SUCCESS.getValue());
        fullscreenVideoListener.onAdLoaded();
    }

    @Override
    public void onSkippedVideo() {
        fullscreenVideoListener.onSkippedVideo();
    }

    @Override
    public void onVideoComplete() {
        fullscreenVideoListener.onVideoComplete();
    }

    @Override
    public void request(AdRequestInfo adRequestInfo, IAggrLoadListener iAggrLoadListener) {
        // A collected or finishing Activity cannot host the ad, so the loader is told nothing was
        // loaded.
        if (activityRef.get() == null || activityRef.get().isFinishing()) {
            iAggrLoadListener._onAdNotLoaded(AdBrilerioError.ERROR_NOACTIVITY);
        } else {
            AdSourceType sourceType = AdSourceType.fromId(adRequestInfo.getAdxId());
            // An unknown adx id is rejected before any field changes, so ids from an earlier
            // accepted source stay in place.
            if (sourceType == null) {
                iAggrLoadListener._onAdNotLoaded(AdBrilerioError.ERROR_SOURCE_UNSUPPORT);
                return;
            }
            adxId = adRequestInfo.getAdxId();
            adxSlotId = adRequestInfo.getSlotId();
            // The media id is resolved from the Activity for the chosen adx id.
            adxMediaId = AdIdResolver.getMediaId(activityRef.get(), adxId);
            baseAggrFullscreenVideo =
                    BaseAggrFullscreenVideo.getAggrFullscreenVideo(sourceType,
                            activityRef.get(), adRequestInfo.getSlotId(),
                            orientation, volumeOn, this, iAggrLoadListener);
            // A null from the factory is treated the same as an unknown source.
            if (baseAggrFullscreenVideo != null) {
                TrackReporter.trackRequest(placeId, adxId, sequenceRequest.getRequestId(), adxMediaId, adxSlotId);
                upReport(ReportEvent.AD_LOAD.getValue(), ReportStatus.AD_REQUEST.getValue());
                baseAggrFullscreenVideo.load();
            } else {
                iAggrLoadListener._onAdNotLoaded(AdBrilerioError.ERROR_SOURCE_UNSUPPORT);
            }
        }
    }

    public void show() {
        // Without a built video object, for example before a successful request, show does nothing
        // and sends no report.
        if (baseAggrFullscreenVideo != null) {
            upReport(ReportEvent.AD_SHOW.getValue(), ReportStatus.AD_REQUEST.getValue());
            baseAggrFullscreenVideo.show();
        }
    }
}
