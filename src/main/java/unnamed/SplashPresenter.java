/*
 * Asks the server for the ad switch. callback.onSuccess gets the answer only when the code is 200
 * and the switch is on. Otherwise onFinish lets the splash go on, and request errors go to
 * onFailure.
 */
package unnamed;

import android.content.Context;

/**
 * Asks the server for the ad switch before the splash ad loads.
 */
public class SplashPresenter {

    public PintuApi api;
    public DataCallback callback;

    public SplashPresenter(Context context, DataCallback callback) {
        api = RetrofitClient.getApi(context);
        this.callback = callback;
    }

    public void start() {
        RetrofitClient.request(api.getAdSwitch(), bean -> {
            // The code is checked first, so getData is only read on a 200 answer.
            if (bean.getCode() == 200 && bean.getData().isAdSwitch()) {
                callback.onSuccess(bean);
            } else {
                callback.onFinish();
            }
        }, callback::onFailure);
    }
}
