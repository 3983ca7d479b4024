package com.renmera.com.group;

import static com.renmera.com.ScreenTest.click;
import static com.renmera.com.ScreenTest.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.google.gson.JsonObject;
import com.renmera.com.R;
import com.renmera.com.account.Account;
import com.renmera.com.ui.activity.LoginActivity;
import com.renmera.com.ui.activity.UploadActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import unnamed.PintuApi;
import unnamed.PrefsUtils;
import unnamed.RetrofitClient;

/** What the group-photo tests share: a user logged in through the login screen, photos, groups. */
final class GroupPhotos {

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Logs a new phone number in as LoginActivity does (SMS code, register) and gives its userId. */
    static int login() {
        String phone = "139" + (10_000_000 + new Random().nextInt(89_999_999));
        return Account.login(app(), phone);
    }

    /** A small one-colour JPEG photo. */
    static File jpeg(File file, int color) throws IOException {
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** The gallery's answer: a picked photo's uri. */
    static Intent picked(File photo) {
        return new Intent().setData(Uri.fromFile(photo));
    }

    /**
     * A group on template 3 (two slots) with faces in its first slots, made through the app's own
     * server API as the logged-in user; gives its unionKey.
     */
    static String group(int faces) throws IOException {
        PintuApi api = RetrofitClient.getApi(app());
        File photo = jpeg(new File(app().getCacheDir(), "face.jpg"), 0xFFCC8866);
        JsonObject team = new JsonObject();
        for (int slot = 3; slot < 3 + faces; slot++) {
            int image = api.uploadImage(MultipartBody.Part.createFormData("img", photo.getName(),
                    RequestBody.create(MediaType.parse("image/*"), photo))).blockingFirst().getData().getId();
            team.addProperty("imageTemplateId", 3);
            team.addProperty("templateCoordinateId", slot);
            team.addProperty("imageHeadId", image);
            team.addProperty("userId", PrefsUtils.getInt("userId", app()));
            team.addProperty("unionKey", api.createTeam(team).blockingFirst().getData().getUnionKey());
        }
        return team.get("unionKey").getAsString();
    }

    /**
     * The host's part of a crop: starts the UploadActivity that from asked for, waits for its photo,
     * confirms it and hands its result back to from.
     */
    static UploadActivity crop(Activity from) {
        ShadowActivity.IntentForResult[] request = new ShadowActivity.IntentForResult[1];
        waitUntil(() -> (request[0] = shadowOf(from).getNextStartedActivityForResult()) != null);
        UploadActivity upload = Robolectric.buildActivity(UploadActivity.class, request[0].intent).setup().get();
        waitUntil(() -> upload.bitmap != null);
        click(upload.findViewById(R.id.tv_determine));
        waitUntil(upload::isFinishing);
        shadowOf(from).receiveResult(request[0].intent, shadowOf(upload).getResultCode(), shadowOf(upload).getResultIntent());
        return upload;
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    private GroupPhotos() {
    }
}
