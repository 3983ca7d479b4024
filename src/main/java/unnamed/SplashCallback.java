package unnamed;

/**
 * Splash screen: the ad switch says no ad, go on to the home screen.
 */
public interface SplashCallback {

    void onFinish();
}
