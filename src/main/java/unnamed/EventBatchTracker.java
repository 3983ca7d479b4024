/*
 * Sends one tracking request per AdEvent in a batch and calls a completion callback once every
 * event has ended in success or final failure. start seeds a per-event attempt counter and fires
 * trackEvent for each event. trackEvent sends a GET or a POST through OkHttp, and EventCallback
 * routes each response back. A non-OK result or an exception calls trackEvent again until the
 * attempt limit is reached. checkFinished compares the shared success and fail counters with the
 * list size to detect the end.
 */
package unnamed;

import android.text.TextUtils;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class EventBatchTracker {
    /**
     * Read from Environment2 at construction and used as the cap on requests per event, not on
     * repeats after the first: with 3, an event is sent at most three times and then counted as
     * failed.
     */
    public int maxRetries;
    public List<AdEvent> events;
    public String userAgent;
    public CompletionCallback callback;
    /**
     * Maps each event to the attempts made so far. An event with no entry is counted as failed
     * without any request, and events that are equal as map keys share one counter.
     */
    public ConcurrentHashMap<AdEvent, Integer> retryCounts;
    /**
     * Updated from response callbacks, which OkHttp's enqueue runs off the calling thread, hence
     * the atomic counters.
     */
    public AtomicInteger successCount = new AtomicInteger(0);
    public AtomicInteger failCount = new AtomicInteger(0);

    public interface CompletionCallback {
        void onComplete();
    }

    public EventBatchTracker(List<AdEvent> events, String userAgent, CompletionCallback callback) {
        this.events = events;
        this.userAgent = userAgent;
        this.callback = callback;
        this.maxRetries = Environment2.getInstance().getMaxRetries();
        this.retryCounts = new ConcurrentHashMap<>();
    }

    public void start() {
        // A null or empty batch completes at once, so a caller waiting on the callback is not left
        // hanging.
        if (events == null || events.size() == 0) {
            if (callback != null) {
                callback.onComplete();
            }
            return;
        }

        // reset counters and retries
        successCount.set(0);
        failCount.set(0);
        retryCounts.clear();
        // Every event gets a zero counter before any request goes out, so trackEvent always finds
        // an entry for events in the list.
        for (AdEvent event : events) {
            retryCounts.put(event, 0);
        }

        // begin tracking
        for (AdEvent event : events) {
            trackEvent(event);
        }
    }

    /**
     * Each call uses up one attempt. Failure responses and send exceptions both re-enter here, so
     * the recursion ends only through success or the limit check.
     */
    public final void trackEvent(AdEvent event) {
        // retry times check
        Integer nowRetryTimes = retryCounts.get(event);
        // With maxRetries 2, the stored count goes 0 to 1, then 1 to 2, and the third call finds 2
        // >= 2 and records the failure. With maxRetries 0, no request is ever sent.
        if (nowRetryTimes == null || nowRetryTimes >= maxRetries) {
            Logger.log(0, EventBatchTracker.class, String.format("tracking fail (%s)", event.resolved().getUrl()));
            failCount.incrementAndGet();
            checkFinished();
            return;
        }
        retryCounts.put(event, nowRetryTimes + 1);

        // method check
        boolean get = TextUtils.isEmpty(event.request.method);
        if (!get) {
            get = "GET".equalsIgnoreCase(event.request.method);
        }
        if (get) {
            AdHttp.asyncGet(event.resolved().getUrl(), userAgent, new EventCallback(event));
        } else {
            String url = event.resolved().getUrl();
            String contentType = event.request.contentType;
            String body = event.resolved().request.content;
            EventCallback callback = new EventCallback(event);
            if (contentType == null) {
                contentType = "application/json;charset=UTF-8";
            }
            try {
                RequestBody requestBody = RequestBody.create(MediaType.parse(contentType), body);
                Request.Builder builder = new Request.Builder();
                builder.url(url);
                builder.addHeader("Content-Type", contentType);
                builder.post(requestBody);
                // Removing before adding leaves exactly one User-Agent value on the request.
                builder.removeHeader("User-Agent");
                builder.addHeader("User-Agent", userAgent);
                builder.tag("event");
                Request request = builder.build();
                ResponseCallbackAdapter adapter = new ResponseCallbackAdapter(callback);
                if (Logger.debug) {
                    Logger.log(2, AdHttp.class, "AsyncTrackEventByPost " + url);
                }
                AdHttp.getClient().newCall(request).enqueue(adapter);
            } catch (Throwable e) {
                if (Logger.debug) {
                    Logger.log(2, AdHttp.class, "AsyncTrackEventByPost exception\uff1a", e);
                }
                trackEvent(callback.event);
            }
        }
    }

    public final void checkFinished() {
        synchronized (this) {
            if (events == null) {
                return;
            }
            // Completion is reached when every event has been counted once, as either a success or
            // a final failure.
            if (events.size() == failCount.get() + successCount.get()) {
                if (callback != null) {
                    callback.onComplete();
                    Logger.log(0, EventBatchTracker.class,
                            String.format("tracking end (Fail=%d Success=%d)", failCount.get(), successCount.get()));
                }
                // Clearing the callback under the lock makes onComplete fire at most once, even
                // when several responses finish together.
                callback = null;
            }
        }
    }

    public class EventCallback implements ResponseCallback {
        public AdEvent event;

        public EventCallback(AdEvent event) {
            this.event = event;
        }

        @Override
        public void onResult(AdResponse response) {
            // Only ResultCode.OK counts as success. Every other code is retried through trackEvent
            // until the attempt limit turns it into a failure.
            if (response.resultCode == AdResponse.ResultCode.OK) {
                successCount.incrementAndGet();
                Logger.log(3, EventBatchTracker.class, String.format("tracking success (%s)", event.resolved().getUrl()));
                checkFinished();
            } else {
                trackEvent(event);
            }
        }
    }
}
