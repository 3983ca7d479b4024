package unnamed;

import com.renmera.com.ui.bean.ad.AdControlBean;

/**
 * Splash screen: answer of the ad switch.
 */
public interface DataCallback extends SplashCallback {

    void onSuccess(AdControlBean data);

    void onFailure(String msg);
}
