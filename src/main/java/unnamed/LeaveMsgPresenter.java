/*
 * Posts a message for a group and passes the server's answer to the view. Failures are dropped,
 * since no error callback is given.
 */
package unnamed;

import android.content.Context;

import com.google.gson.JsonObject;

/**
 * Leaves a message on a group.
 */
public class LeaveMsgPresenter {

    public PintuApi api;
    public LeaveMsgView view;

    public LeaveMsgPresenter(Context context, LeaveMsgView view) {
        api = RetrofitClient.getApi(context);
        this.view = view;
    }

    public void submit(JsonObject params) {
        RetrofitClient.request(api.addComment(params), view::onSubmitResult, null);
    }
}
