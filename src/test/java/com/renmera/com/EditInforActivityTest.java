/*
 * Robolectric tests for the profile editor: an avatar from the gallery or the camera is cropped,
 * uploaded and shown in the editor list, the profile and home; a nickname change; account
 * cancellation; and log-out. Each test logs in a fresh phone number through Account, then
 * openEditor walks from home through MyActivity to EditInforActivity, as a user would. The intents
 * the editor sends out are taken with Account.hostRequest and answered with receiveResult. Gallery
 * is registered as the "media" provider, so picked images resolve to real DCIM files, and server
 * state is read back through Account.info.
 */
package com.renmera.com;

import static android.app.Activity.RESULT_OK;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renmera.com.account.Account;
import com.renmera.com.ui.activity.EditInforActivity;
import com.renmera.com.ui.activity.MyActivity;
import com.renmera.com.ui.activity.UpdateUserNameActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import unnamed.PrefsUtils;

public class EditInforActivityTest extends ScreenTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private Gallery gallery;
    private MainActivity main;
    private MyActivity my;

    @Before
    public void setUp() {
        // Each test gets a new provider whose inserted list starts empty, so gallery ids count
        // from 0 again.
        gallery = Gallery.register();
    }

    /** Home fetches the user; the profile's head opens the editor, as a user goes. */
    private EditInforActivity openEditor() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // userName being filled shows that home has fetched the logged-in user.
        waitUntil(() -> !PrefsUtils.getString("userName", app).isEmpty());
        click(main.ivSetting);
        my = started(main, MyActivity.class);
        click(my.findViewById(R.id.rl_head));
        EditInforActivity edit = started(my, EditInforActivity.class);
        // Drains the main looper so the editor's list rows exist before tests reach getChildAt.
        shadowOf(Looper.getMainLooper()).idle();
        return edit;
    }

    /**
     * The crop result is a 250x250 bitmap in "data", one colour throughout; the upload check later
     * expects a width of 250 from it.
     */
    private static Intent crop(int color) {
        Bitmap cropped = Bitmap.createBitmap(250, 250, Bitmap.Config.ARGB_8888);
        cropped.eraseColor(color);
        return new Intent().putExtra("data", cropped);
    }

    @Test
    public void avatarFromTheGalleryIsUploadedSavedAndShownInTheListProfileAndHome() throws Exception {
        int userId = Account.login(app, "15855556666");
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        EditInforActivity edit = openEditor();
        assertFalse(Account.showsRed(my.ivHead));
        click(edit.rvContent.getChildAt(0));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tv_selectPhoto));
        Intent pick = Account.hostRequest(edit);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The picked image is a 40x40 green DCIM/IMG_0.jpg; the red crop that follows is what must
        // be uploaded.
        shadowOf(edit).receiveResult(pick, RESULT_OK, new Intent().setData(gallery.add(Color.GREEN)));
        Intent crop = Account.hostRequest(edit);
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        shadowOf(edit).receiveResult(crop, RESULT_OK, crop(Color.RED));

        // The headImage preference is set only after the upload succeeds, so the test waits for
        // it.
        waitUntil(() -> !PrefsUtils.getString("headImage", app).isEmpty());
        String head = PrefsUtils.getString("headImage", app);
        assertEquals("上传成功", toast());
        assertEquals(head, Account.info(app, userId).getData().getUserPic());
        // The uploaded image is read back from its URL; its width of 250 shows it is the cropped
        // bitmap, not the 40x40 original.
        try (InputStream in = new URL(head).openStream()) {
            Bitmap uploaded = BitmapFactory.decodeStream(in);
            assertEquals(250, uploaded.getWidth());
        }
        ImageView listAvatar = edit.rvContent.getChildAt(0).findViewById(R.id.iv_avatar);
        // The new avatar must reach the editor row, the profile and the home button.
        waitUntil(() -> Account.showsRed(listAvatar) && Account.showsRed(my.ivHead) && Account.showsRed(main.ivSetting));

        // A new start of home takes the avatar from the server.
        PrefsUtils.put(app, "headImage", "");
        // With the preference blanked, the avatar can only come back from the server, and the URL
        // must be stored again.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> Account.showsRed(home.ivSetting));
        assertEquals(head, PrefsUtils.getString("headImage", app));
    }

    @Test
    public void cameraPhotoAfterThePermissionGrantIsUploadedAndAFailedUploadSaysSo() throws Exception {
        int userId = Account.login(app, "15877778888");
        // External storage is mounted so the camera path can use it.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        EditInforActivity edit = openEditor();
        click(edit.rvContent.getChildAt(0));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tv_takephoto));
        PermissionsRequest request = shadowOf(edit).getLastRequestedPermission();
        // The camera request uses code 1000 and asks for two permissions, hence two results.
        assertEquals(1000, request.requestCode);
        shadowOf(app).grantPermissions(request.requestedPermissions);
        edit.onRequestPermissionsResult(1000, request.requestedPermissions,
                new int[]{PERMISSION_GRANTED, PERMISSION_GRANTED});
        Intent camera = Account.hostRequest(edit);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The editor names the camera output URI; the test writes a 60x80 JPEG there in the
        // camera's place.
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Bitmap photo = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        try (OutputStream out = app.getContentResolver().openOutputStream(output)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(edit).receiveResult(camera, RESULT_OK, null);
        Intent crop = Account.hostRequest(edit);
        // The crop app gets the photo through the app's FileProvider, with leave to read it.
        assertEquals(output, crop.getData());
        assertTrue((crop.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        shadowOf(edit).receiveResult(crop, RESULT_OK, crop(Color.BLUE));
        waitUntil(() -> !PrefsUtils.getString("headImage", app).isEmpty());
        assertEquals(PrefsUtils.getString("headImage", app), Account.info(app, userId).getData().getUserPic());

        // A denied gallery permission shows the hint.
        edit.onRequestPermissionsResult(1001, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(app.getString(R.string.permission_hint), toast());
        // A dismissed prompt answers with empty arrays: the same hint.
        ShadowToast.reset();
        edit.onRequestPermissionsResult(1000, new String[0], new int[0]);
        assertEquals(app.getString(R.string.permission_hint), toast());

        // A picked file that holds nothing can't be uploaded: the user is told.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(edit.rvContent.getChildAt(0));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tv_selectPhoto));
        // A zero-byte file is registered as a gallery image, so the pick resolves to nothing that
        // can be uploaded.
        Uri empty = gallery.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null);
        assertTrue(gallery.file(empty).createNewFile());
        shadowOf(edit).receiveResult(Account.hostRequest(edit), RESULT_OK, new Intent().setData(empty));
        // The crop answers with no data, which leads to the failure toast.
        shadowOf(edit).receiveResult(Account.hostRequest(edit), RESULT_OK, null);
        waitUntil(() -> "上传失败".equals(toast()));
    }

    @Test
    public void newNicknameIsSavedOnTheServerAndShownInTheEditorAndTheProfile() {
        int userId = Account.login(app, "15899990000");
        EditInforActivity edit = openEditor();
        click(edit.rvContent.getChildAt(1));
        UpdateUserNameActivity rename = started(edit, UpdateUserNameActivity.class);
        // For phone 15899990000 the field shows 用户0000; the last four digits of the number are
        // 0000.
        assertEquals("用户0000", rename.etUsername.getText().toString());
        // A name of only spaces is refused with a toast, and nothing is sent.
        rename.etUsername.setText("  ");
        click(rename.tvRight);
        assertEquals("用户名不能为空", toast());

        rename.etUsername.setText("拼图达人");
        click(rename.tvRight);
        // The rename screen finishes only after the save, so the server, the preference and the
        // profile are checked after this wait.
        waitUntil(rename::isFinishing);
        assertEquals("拼图达人", Account.info(app, userId).getData().getNickName());
        assertEquals("拼图达人", PrefsUtils.getString("userName", app));
        assertEquals("拼图达人", my.tvName.getText().toString());
        // The rename screen's result is handed to the editor by hand, with the code it set.
        shadowOf(edit).receiveResult(rename.getIntent(), shadowOf(rename).getResultCode(), null);
        shadowOf(Looper.getMainLooper()).idle();
        TextView name = edit.rvContent.getChildAt(1).findViewById(R.id.et_content);
        assertEquals("拼图达人", name.getText().toString());
    }

    @Test
    public void cancelDeletesTheUserOnTheServerAndLogsOut() {
        int userId = Account.login(app, "15700001111");
        EditInforActivity edit = openEditor();
        click(edit.rvContent.getChildAt(2));
        // tv_cancel is this dialog's confirm button; its label shows on one line.
        TextView confirm = ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel);
        // The label must fit on one line.
        assertEquals(1, confirm.getLineCount());
        click(confirm);
        waitUntil(edit::isFinishing);
        assertEquals("注销成功", toast());
        // The server answers 404 for the deleted user.
        assertEquals(404, Account.info(app, userId).getCode());
        assertLoggedOut();
    }

    @Test
    public void logOutClearsTheLoginButKeepsTheUser() {
        int userId = Account.login(app, "15722223333");
        EditInforActivity edit = openEditor();
        // The log-out control is the last child of the view that holds the list.
        ViewGroup screen = (ViewGroup) edit.rvContent.getParent();
        click(screen.getChildAt(screen.getChildCount() - 1));
        assertTrue(edit.isFinishing());
        assertEquals("成功退出", toast());
        // Logging out leaves the user on the server: the lookup still returns 200.
        assertEquals(200, Account.info(app, userId).getCode());
        assertLoggedOut();
    }

    /**
     * Logged out means userId is 0, the profile shows its login prompt instead of a name, and
     * home's avatar falls back to empty_me.
     */
    private void assertLoggedOut() {
        assertEquals(0, PrefsUtils.getInt("userId", app));
        assertEquals(View.VISIBLE, my.tvLogin.getVisibility());
        assertEquals(View.GONE, my.tvName.getVisibility());
        ImageView home = main.ivSetting;
        waitUntil(() -> home.getDrawable() != null);
        assertEquals(R.mipmap.empty_me, shadowOf(home.getDrawable()).getCreatedFromResId());
    }
}
