package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.core.api.PlaceholderAdView;

/**
 * Stand-in for the adklein ad SDK's splash ad, which no registry serves: serves the plain
 * placeholder ad, no network. loadAd reports a load on the main looper, or a failure when no place
 * id is given; showAd puts the placeholder into the container and closes it when its close control
 * (tag "ad_close") is tapped or after {@link #SHOW_MILLIS}, whichever comes first.
 */
public class SplashAd {

    public static final long SHOW_MILLIS = 2000;

    private final Activity activity;
    private final FrameLayout container;
    private final String placeId;
    private final SplashAdListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable close = new Runnable() {
        @Override
        public void run() {
            handler.removeCallbacks(this);
            if (shown) {
                shown = false;
                listener.onAdClosed();
            }
        }
    };
    private boolean shown;

    public SplashAd(Activity activity, FrameLayout container, String placeId, SplashAdListener listener) {
        this.activity = activity;
        this.container = container;
        this.placeId = placeId;
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(() -> {
            if (placeId == null) {
                listener.onAdFailed(new AdError(1, "no place id"));
            } else {
                listener.onAdLoaded();
            }
        });
    }

    public void showAd() {
        container.addView(new PlaceholderAdView(activity, v -> listener.onAdClicked(), v -> close.run()),
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        shown = true;
        listener.onAdShow();
        handler.postDelayed(close, SHOW_MILLIS);
    }
}
