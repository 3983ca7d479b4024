/*
 * Fetches a group's invite QR code by its unionKey. The code, or the error message, reaches the
 * view on the main thread.
 */
package unnamed;

import android.content.Context;

/**
 * Loads the invite QR code of a group.
 */
public class InvitePresenter {

    public PintuApi api;
    public InviteView view;

    public InvitePresenter(Context context, InviteView view) {
        api = RetrofitClient.getApi(context);
        this.view = view;
    }

    public void loadQrcode(String unionKey) {
        RetrofitClient.request(api.getQrcode(unionKey), view::showQrcode, view::showError);
    }
}
