package com.renmera.com.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.google.gson.JsonObject;
import com.renmera.com.R;
import com.renmera.com.ui.bean.UserBean;

import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import pintu.server.PintuServer;
import unnamed.PintuApi;
import unnamed.PrefsUtils;
import unnamed.RetrofitClient;

/** Helpers of the account tests: a user on the stand-in server, the last toast, Glide's request. */
public final class Account {

    private Account() {
    }

    /** Registers the phone with the code the server issues and stores its id, as a login does. */
    public static int login(Context context, String phone) {
        PintuApi api = RetrofitClient.getApi(context);
        JsonObject body = new JsonObject();
        body.addProperty("userPhone", phone);
        api.verifyCode(body).blockingFirst();
        body.addProperty("verifyCode", PintuServer.lastCode(phone));
        int userId = api.register(body).blockingFirst().getData();
        PrefsUtils.put(context, "userId", userId);
        return userId;
    }

    /** The server's answer to info for the user. */
    public static UserBean info(Context context, int userId) {
        return RetrofitClient.getApi(context).getUserInfo(userId).blockingFirst();
    }

    /** The text of the latest toast, plain or with the app's centred toast layout. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        View view = toast == null ? null : toast.getView();
        TextView text = view == null ? null : view.findViewById(R.id.tv_toast_content);
        return text != null ? text.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** The class of the screen that from started last, left unstarted (for other issues' screens). */
    public static String nextScreen(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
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
