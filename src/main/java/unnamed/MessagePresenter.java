/*
 * Fetches the groups the user created, by the given parameters, and hands the answer to the view.
 * Request errors are ignored, since no failure callback is passed.
 */
package unnamed;

import android.content.Context;

import com.google.gson.JsonObject;

/**
 * Loads the groups the user started.
 */
public class MessagePresenter {

    public PintuApi api;
    public MessageView view;

    public MessagePresenter(Context context, MessageView view) {
        api = RetrofitClient.getApi(context);
        this.view = view;
    }

    public void getUserTemplates(JsonObject params) {
        RetrofitClient.request(api.getAllCreateTeam(params), view::showTemplates, null);
    }
}
