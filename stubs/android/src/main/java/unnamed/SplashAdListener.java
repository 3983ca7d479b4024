package unnamed;

/**
 * Stand-in for the adklein ad SDK's splash ad listener, which no registry serves.
 */
public interface SplashAdListener {

    void onAdFailed(AdError adError);

    void onAdLoaded();

    void onAdShow();

    void onAdClicked();

    void onAdSkip();

    void onAdTick(int millisUntilFinished);

    void onAdClosed();
}
