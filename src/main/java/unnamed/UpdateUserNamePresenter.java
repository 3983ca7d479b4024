/*
 * Posts the new nickname parameters. The server's answer goes to view.onSuccess, or the error
 * message to view.onFailure, on the main thread.
 */
package unnamed;

import android.content.Context;

import com.google.gson.JsonObject;

/**
 * Saves a new nickname.
 */
public class UpdateUserNamePresenter {

    public PintuApi api;
    public UserNameView view;

    public UpdateUserNamePresenter(Context context, UserNameView view) {
        api = RetrofitClient.getApi(context);
        this.view = view;
    }

    public void updateUserName(JsonObject params) {
        RetrofitClient.request(api.updateInfo(params), view::onSuccess, view::onFailure);
    }
}
