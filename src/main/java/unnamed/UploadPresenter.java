/*
 * Uploads a multipart image part either as a cut picture for a template id or as a user's
 * background. The activity passed in must implement UploadView, since the constructor casts it.
 * Both uploads report errors to the same onFailure.
 */
package unnamed;

import android.app.Activity;

import okhttp3.MultipartBody;

/**
 * Uploads a cropped head (for a template slot) or a cropped background.
 */
public class UploadPresenter {

    public PintuApi api;
    public UploadView view;

    public UploadPresenter(Activity activity) {
        api = RetrofitClient.getApi(activity);
        this.view = (UploadView) activity;
    }

    public void uploadTemplate(int id, MultipartBody.Part part) {
        RetrofitClient.request(api.uploadCutPic(id, part), view::onUploadSuccess, view::onFailure);
    }

    public void uploadBackground(int userId, MultipartBody.Part part) {
        RetrofitClient.request(api.uploadBackground(userId, part), view::onUploadBgSuccess, view::onFailure);
    }
}
