/*
 * Sends the avatar update and the account cancellation to the server. Each result goes to its own
 * success or failure method of the EditInforView, so the view can tell the two requests apart.
 */
package unnamed;

import android.content.Context;

import com.google.gson.JsonObject;

/**
 * Profile editing: saves the uploaded avatar and cancels the account.
 */
public class RequestCallback {

    public PintuApi api;
    public EditInforView view;

    public RequestCallback(Context context, EditInforView view) {
        api = RetrofitClient.getApi(context);
        this.view = view;
    }

    public void updateUserInfo(JsonObject params) {
        RetrofitClient.request(api.updateAvatar(params), view::onUploadSuccess, view::onUploadFailed);
    }

    public void cancelAccount(JsonObject params) {
        RetrofitClient.request(api.cancel(params), view::onLogoutSuccess, view::onLogoutFailed);
    }
}
