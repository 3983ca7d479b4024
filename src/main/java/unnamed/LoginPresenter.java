/*
 * Requests an SMS code, then logs in with the phone number and code, both through the shared
 * server API.
 */
package unnamed;

import android.content.Context;

import com.google.gson.JsonObject;

/**
 * Login by phone: requests the SMS code and logs in with it.
 */
public class LoginPresenter {

    public PintuApi api;
    public LoginView view;

    public LoginPresenter(Context context, LoginView view) {
        api = RetrofitClient.getApi(context);
        this.view = view;
    }

    public void sendCode(JsonObject params) {
        RetrofitClient.request(api.verifyCode(params), bean -> {
            // The code request only reports back when the server's code is not 200; a success
            // needs no screen update.
            if (bean.getCode() != 200) {
                view.showError(bean.getMsg());
            }
        }, view::showError);
    }

    public void login(JsonObject params) {
        // The login answer is passed on whatever its code, so reading its status is left to the
        // view.
        RetrofitClient.request(api.register(params), view::onLoginResult, view::showError);
    }
}
