package com.renmera.com.account;

import static com.renmera.com.ScreenTest.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.renmera.com.ui.activity.LoginActivity;
import com.renmera.com.ui.bean.UserBean;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;

import pintu.server.PintuServer;
import unnamed.PrefsUtils;
import unnamed.RetrofitClient;

/** Helpers of the account tests: a user on the stand-in server, the last toast, Glide's request. */
public final class Account {

    private Account() {
    }

    /** Logs the phone in as LoginActivity does (SMS code from the server, register) and gives its userId. */
    public static int login(Context context, String phone) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        String before = PintuServer.lastCode(phone);
        login.requestAuth(17, phone, null);
        waitUntil(() -> PintuServer.lastCode(phone) != null && !PintuServer.lastCode(phone).equals(before));
        login.requestAuth(18, phone, PintuServer.lastCode(phone));
        waitUntil(() -> PrefsUtils.getInt("userId", context) > 0 && login.isFinishing());
        return PrefsUtils.getInt("userId", context);
    }

    /** The server's answer to info for the user. */
    public static UserBean info(Context context, int userId) {
        return RetrofitClient.getApi(context).getUserInfo(userId).blockingFirst();
    }

    /** What from asked the host for last (camera, gallery, crop), permission requests aside. */
    public static Intent hostRequest(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        while (intent != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            intent = shadowOf(from).getNextStartedActivity();
        }
        return intent;
    }

    /** True once the view shows a picture whose centre is red (the avatar the tests upload). */
    public static boolean showsRed(ImageView view) {
        Drawable drawable = view.getDrawable();
        if (!(drawable instanceof BitmapDrawable)) {
            return false;
        }
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        int color = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        return Color.red(color) > 200 && Color.green(color) < 60 && Color.blue(color) < 60;
    }

    /** What Glide was last asked to load into the view. */
    public static Object glideModel(ImageView view) throws ReflectiveOperationException {
        Request request = new DrawableImageViewTarget(view).getRequest();
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        return model.get(request);
    }
}
