/*
 * Posts feedback with the given parameters. The server's answer goes to the view, or the error's
 * message to onFailure, on the main thread.
 */
package unnamed;

import android.content.Context;

import com.google.gson.JsonObject;

/**
 * Sends user feedback.
 */
public class OpinionPresenter {

    public PintuApi api;
    public OpinionView view;

    public OpinionPresenter(Context context, OpinionView view) {
        api = RetrofitClient.getApi(context);
        this.view = view;
    }

    public void submitOpinion(JsonObject params) {
        RetrofitClient.request(api.insertFeedback(params), view::onSubmitResult, view::onFailure);
    }
}
