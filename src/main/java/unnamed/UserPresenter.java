/*
 * Fetches the profile for a user id. It goes to showUserInfo, or the error message to onFailure,
 * on the main thread.
 */
package unnamed;

import android.content.Context;

/**
 * Loads the logged-in user's profile.
 */
public class UserPresenter {

    public PintuApi api;
    public UserInfoView view;

    public UserPresenter(Context context, UserInfoView view) {
        api = RetrofitClient.getApi(context);
        this.view = view;
    }

    public void getUserInfo(int userId) {
        RetrofitClient.request(api.getUserInfo(userId), view::showUserInfo, view::onFailure);
    }
}
