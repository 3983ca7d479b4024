/*
 * Gets the API from RetrofitClient and sends the backgrounds answer to the view's showBackgrounds.
 */
package unnamed;

import android.content.Context;

import com.google.gson.JsonObject;

/**
 * Loads the backgrounds the user can choose.
 */
public class ChangeBgPresenter {

    public PintuApi api;
    public ChangeBgView view;

    public ChangeBgPresenter(Context context, ChangeBgView view) {
        api = RetrofitClient.getApi(context);
        this.view = view;
    }

    public void loadBackgrounds(JsonObject params) {
        RetrofitClient.request(api.getAllBackground(params), view::showBackgrounds, null);
    }
}
