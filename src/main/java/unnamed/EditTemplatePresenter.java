/*
 * Each method sends one API request through RetrofitClient.request, passes the answer to one
 * EditTemplateView callback and gives view.onError as the failure handler. The presenter keeps no
 * state of its own, and nothing here enforces an order between the calls.
 */
package unnamed;

import android.content.Context;

import com.google.gson.JsonObject;

import okhttp3.MultipartBody;

/**
 * Group photo editing: template, head uploads, slots, titles, background and the composed photo.
 */
public class EditTemplatePresenter {

    public PintuApi api;
    public EditTemplateView view;

    public EditTemplatePresenter(Context context, EditTemplateView view) {
        api = RetrofitClient.getApi(context);
        this.view = view;
    }

    public void requestTemplate(JsonObject params) {
        // The template is fetched through the changeBackground endpoint.
        RetrofitClient.request(api.changeBackground(params), view::onTemplateLoaded, view::onError);
    }

    public void uploadImage(MultipartBody.Part part) {
        RetrofitClient.request(api.uploadImage(part), view::onImageUploaded, view::onError);
    }

    public void saveCoordinates(JsonObject params) {
        // The slot coordinates are sent through createTeam.
        RetrofitClient.request(api.createTeam(params), view::onCoordinatesSaved, view::onError);
    }

    public void saveTitles(JsonObject params) {
        RetrofitClient.request(api.createTitle(params), view::onTitlesSaved, view::onError);
    }

    public void saveBackground(JsonObject params) {
        // The background choice goes through checkBackground, and its answer arrives at
        // onDefaultResult.
        RetrofitClient.request(api.checkBackground(params), view::onDefaultResult, view::onError);
    }

    public void generateComposite(JsonObject params) {
        RetrofitClient.request(api.compositeImage(params), view::onCompositeReady, view::onError);
    }
}
