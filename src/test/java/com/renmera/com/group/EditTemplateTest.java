/*
 * Robolectric tests drive EditTemplateActivity and the screens it opens (ChangeBgActivity,
 * UploadActivity, InviteActivity) against the app's server API. Together they cover filling the
 * two slots from the gallery or camera, login and permission gating, backgrounds, invites with a
 * QR code, and the crop screen's gestures. Most tests log in with GroupPhotos.login, then open the
 * editor with open(), which sets template 3 and waits for its layout. The system's replies are
 * played back by hand: receiveResult stands in for the gallery, camera or login, and
 * GroupPhotos.crop confirms the UploadActivity and returns its result. What the server stored is
 * read back through RetrofitClient calls such as changeBackground and getAllCreateTeam.
 */
package com.renmera.com.group;

import static com.renmera.com.group.GroupPhotos.app;
import static com.renmera.com.group.GroupPhotos.crop;
import static com.renmera.com.group.GroupPhotos.dialog;
import static com.renmera.com.group.GroupPhotos.group;
import static com.renmera.com.group.GroupPhotos.jpeg;
import static com.renmera.com.group.GroupPhotos.login;
import static com.renmera.com.group.GroupPhotos.picked;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.exifinterface.media.ExifInterface;

import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.renmera.com.R;
import com.renmera.com.ScreenTest;
import com.renmera.com.app.MyApp;
import com.renmera.com.ui.activity.ChangeBgActivity;
import com.renmera.com.ui.activity.EditTemplateActivity;
import com.renmera.com.ui.activity.InviteActivity;
import com.renmera.com.ui.activity.LoginActivity;
import com.renmera.com.ui.activity.UploadActivity;
import com.renmera.com.ui.bean.TemplateBean;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import unnamed.RetrofitClient;

public class EditTemplateTest extends ScreenTest {

    /**
     * Runs before every test, so the album and camera choices open their source straight away; the
     * permission test denies the permissions again itself.
     */
    @Before
    public void grant() {
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** EditTemplateActivity on template 3 (two slots), as the template list opens it, loaded. */
    private EditTemplateActivity open(Intent intent) {
        // The caller's Intent is filled in place, so extras it already carries, such as a unionKey
        // for an existing group, travel along with the template id, background id and slot count.
        intent.setClass(app(), EditTemplateActivity.class).putExtra("imageTemplateId", 3).putExtra("backgroundId", 3)
                .putExtra("number", 2);
        EditTemplateActivity edit = Robolectric.buildActivity(EditTemplateActivity.class, intent).setup().get();
        // Six children is what the loaded template-3 layout has in these tests; waiting for that
        // count means the template request has finished before any click reaches a slot.
        waitUntil(() -> edit.dvlt.getChildCount() == 6);
        return edit;
    }

    /** Whether the slot's head shows the photo's colour (JPEG moves it a little). */
    private static boolean shows(EditTemplateActivity edit, int slot, int color) {
        // Samples pixel (5,5) of the slot's drawable; this assumes the ImageView holds a
        // BitmapDrawable, otherwise the cast throws.
        int pixel = ((BitmapDrawable) ((ImageView) edit.dvlt.getChildAt(slot)).getDrawable()).getBitmap().getPixel(5, 5);
        // Sums the per-channel distance, e.g. a decoded 0xFF3568CA against 0xFF3366CC gives 2+2+2
        // = 6, well under the limit of 24 that absorbs JPEG drift.
        return Math.abs(Color.red(pixel) - Color.red(color)) + Math.abs(Color.green(pixel) - Color.green(color))
                + Math.abs(Color.blue(pixel) - Color.blue(color)) < 24;
    }

    @Test
    public void facesFromGalleryAndCameraFillTheSlotsAndTheComposedPhotoIsSaved() throws Exception {
        login();
        EditTemplateActivity edit = open(new Intent());
        // With no faces yet, create is refused with the toast that asks for a head photo first.
        click(edit.tvCreate);
        assertEquals("上传头像图片后才可生成哦～", toast());

        // Children 1 and 2 of dvlt are the two head slots, as shows() reads them.
        click(edit.dvlt.getChildAt(1));
        click(dialog().findViewById(R.id.tv_album));
        IntentForResult gallery = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        File photo = jpeg(new File(app().getCacheDir(), "gallery.jpg"), 0xFF3366CC);
        shadowOf(edit).receiveResult(gallery.intent, Activity.RESULT_OK, picked(photo));
        crop(edit);
        // A unionKey appears only once the first face has been submitted and the group exists on
        // the server.
        waitUntil(() -> edit.unionKey != null);
        assertTrue(shows(edit, 1, 0xFF3366CC));
        // With one of the two slots filled, create gives the different toast that asks for all
        // heads.
        click(edit.tvCreate);
        assertEquals("上传完所有头像才可生成照片哦～", toast());

        // Title and detail are set here, before the second face is submitted, and are read back
        // from the server further down.
        click(edit.titleView);
        ((EditText) dialog().findViewById(R.id.edit_title)).setText("三年二班");
        ((EditText) dialog().findViewById(R.id.edit_detail)).setText("2026");
        click(edit.dvlt.getChildAt(2));
        click(dialog().findViewById(R.id.tv_camera));
        IntentForResult camera = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The shadow camera writes nothing, so the test puts the capture where the activity looks
        // for it and then answers with a null intent.
        jpeg(new File(Environment.getExternalStorageDirectory(), "pintu/template_head.jpg"), 0xFF33CC66);
        shadowOf(edit).receiveResult(camera.intent, Activity.RESULT_OK, null);
        crop(edit);
        // fullySubmitted turns true after both slots have been submitted.
        waitUntil(() -> edit.fullySubmitted);
        assertTrue(shows(edit, 2, 0xFF33CC66));

        JsonObject query = new JsonObject();
        query.addProperty("imageTemplateId", 3);
        query.addProperty("unionKey", edit.unionKey);
        // Reads the group through the same API the app uses; entry 1 of allInfoByUnionKey carries
        // the saved title and bottom title.
        TemplateBean.DataBean.AllInfoByUnionKeyBean info = RetrofitClient.getApi(app()).changeBackground(query)
                .blockingFirst().getData().getAllInfoByUnionKey().get(1);
        assertEquals("三年二班", info.getTitle());
        assertEquals("2026", info.getBottomTitle());

        File cameraRoll = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        click(edit.tvCreate);
        // The composed photo is written to DCIM/Camera asynchronously, so the test polls until
        // exactly one file is there.
        waitUntil(() -> cameraRoll.list() != null && cameraRoll.list().length == 1);
        Bitmap saved = BitmapFactory.decodeFile(cameraRoll.listFiles()[0].getPath());
        assertNotNull(saved);
        assertEquals(600, saved.getWidth());
        // the title's glyphs, not four equal boxes: 二 (third quarter) takes far less ink than 班 (fourth)
        int[] ink = new int[saved.getWidth()];
        // left and right end as the first and last columns with any dark pixel in the top 70 rows,
        // where red below 128 counts as ink.
        int left = ink.length;
        int right = 0;
        for (int x = 0; x < ink.length; x++) {
            for (int y = 0; y < 70; y++) {
                ink[x] += Color.red(saved.getPixel(x, y)) < 128 ? 1 : 0;
            }
            left = ink[x] > 0 ? Math.min(left, x) : left;
            right = ink[x] > 0 ? x : right;
        }
        // For example, ink from column 100 to 499 gives quarter = 100, so the third quarter is
        // 300..399 and the fourth is 400..499 (Arrays.stream's end index is exclusive).
        int quarter = (right - left + 1) / 4;
        assertTrue(2 * Arrays.stream(ink, left + 2 * quarter, left + 3 * quarter).sum()
                < Arrays.stream(ink, left + 3 * quarter, left + 4 * quarter).sum());
    }

    @Test
    public void loggedOutItAsksForLoginAndLoadsOnceLoggedIn() {
        // Built with no login and no extras, so the activity refuses to load and asks for login.
        EditTemplateActivity edit = Robolectric.buildActivity(EditTemplateActivity.class).setup().get();
        assertEquals("登录后才可查看", toast());
        IntentForResult login = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        // A cancelled login must start nothing further.
        shadowOf(edit).receiveResult(login.intent, Activity.RESULT_CANCELED, null);
        assertEquals(null, shadowOf(edit).getNextStartedActivityForResult());
        login();
        // The same request answered with RESULT_OK after a real login makes the editor load;
        // without open()'s extras its layout has five children.
        shadowOf(edit).receiveResult(login.intent, Activity.RESULT_OK, null);
        waitUntil(() -> edit.dvlt.getChildCount() == 5);
    }

    @Test
    public void aPermissionGrantOpensTheSourceThatAskedAndADenialShowsItsToast() {
        login();
        EditTemplateActivity edit = open(new Intent());
        // Denying the permissions makes the source choices request them instead of opening
        // directly.
        shadowOf(app()).denyPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int[] granted = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};
        click(edit.tvUpload);
        click(dialog().findViewById(R.id.tv_album));
        PermissionsRequest album = shadowOf(edit).getLastRequestedPermission();
        // Feeding the recorded request code back with every entry granted stands in for the user's
        // answer; the activity then opens the source that asked.
        edit.onRequestPermissionsResult(album.requestCode, album.requestedPermissions, granted);
        assertEquals(Intent.ACTION_PICK, shadowOf(edit).getNextStartedActivityForResult().intent.getAction());

        // A fresh editor keeps the camera request apart from the album request already recorded on
        // edit.
        EditTemplateActivity again = open(new Intent());
        click(again.tvUpload);
        click(dialog().findViewById(R.id.tv_camera));
        PermissionsRequest camera = shadowOf(again).getLastRequestedPermission();
        again.onRequestPermissionsResult(camera.requestCode, camera.requestedPermissions, granted);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(again).getNextStartedActivityForResult().intent.getAction());

        // A result with a denied entry (here only two entries) shows the no_open_gallery string,
        // even for the camera's request code.
        again.onRequestPermissionsResult(camera.requestCode, camera.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertEquals(again.getString(R.string.no_open_gallery), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anUploadOnAFullGroupReplacesTheLastFaceAndKeepsTheTemplate() throws Exception {
        login();
        // group(2) fills both slots on the server, so the editor opens fully submitted.
        EditTemplateActivity edit = open(new Intent().putExtra("unionKey", group(2)));
        assertTrue(edit.fullySubmitted);
        click(edit.tvUpload);
        click(dialog().findViewById(R.id.tv_album));
        File photo = jpeg(new File(app().getCacheDir(), "again.jpg"), 0xFFCC3333);
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked(photo));
        crop(edit);
        // On a full group the new face replaces slot 2, the last one.
        assertTrue(shows(edit, 2, 0xFFCC3333));
        // The template's own image view is still child 3 and keeps a 600-pixel-wide bitmap, so the
        // replacement leaves the template alone.
        assertTrue(edit.dvlt.getChildAt(3) == edit.templateImageView);
        assertTrue(((BitmapDrawable) edit.templateImageView.getDrawable()).getBitmap().getWidth() == 600);
    }

    @Test
    public void aPickedBackgroundOrOwnPhotoIsShownAndSavedForTheGroup() throws Exception {
        // The returned userId is what backgroundOf queries.
        int userId = login();
        String key = group(1);
        EditTemplateActivity edit = open(new Intent().putExtra("unionKey", key));
        click(edit.findViewById(R.id.ll_change_bg));
        // peek leaves the request queued, so the later getNextStartedActivityForResult still
        // returns it for receiveResult.
        ChangeBgActivity change = Robolectric.buildActivity(ChangeBgActivity.class,
                shadowOf(edit).peekNextStartedActivityForResult().intent).setup().get();
        waitUntil(() -> change.rvContent.getChildCount() > 2);
        // Seven entries; item 0 is the own-photo choice used below, and item 2 answers with
        // backgroundId 2.
        assertEquals(7, change.rvContent.getAdapter().getItemCount());
        click(change.rvContent.getChildAt(2));
        assertEquals(2, shadowOf(change).getResultIntent().getIntExtra("backgroundId", 0));
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivityForResult().intent,
                shadowOf(change).getResultCode(), shadowOf(change).getResultIntent());
        // Picking a stock background saves it on the server for this user's group.
        waitUntil(() -> backgroundOf(userId) == 2);

        click(edit.findViewById(R.id.ll_change_bg));
        ChangeBgActivity own = Robolectric.buildActivity(ChangeBgActivity.class,
                shadowOf(edit).peekNextStartedActivityForResult().intent).setup().get();
        waitUntil(() -> own.rvContent.getChildCount() > 0);
        click(own.rvContent.getChildAt(0));
        click(dialog().findViewById(R.id.tv_album));
        File photo = jpeg(new File(app().getCacheDir(), "bg.jpg"), 0xFF8844CC);
        shadowOf(own).receiveResult(shadowOf(own).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked(photo));
        crop(own);
        // An own photo is reported back as backgroundId 7 once the crop is confirmed.
        assertEquals(7, shadowOf(own).getResultIntent().getIntExtra("backgroundId", 0));
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivityForResult().intent,
                shadowOf(own).getResultCode(), shadowOf(own).getResultIntent());
        waitUntil(() -> backgroundOf(userId) == 7);
        int pixel = ((BitmapDrawable) edit.ivBg.getDrawable()).getBitmap().getPixel(5, 5);
        // The editor's background shows the cropped photo's colour within 8 per channel.
        assertTrue(Math.abs(Color.blue(pixel) - 0xCC) < 8 && Math.abs(Color.red(pixel) - 0x88) < 8);
    }

    @Test
    public void aCameraPhotoForTheBackgroundGoesToTheCropWhenTheCameraAnswersWithAnEmptyIntent() throws Exception {
        login();
        ChangeBgActivity change = Robolectric.buildActivity(ChangeBgActivity.class).setup().get();
        waitUntil(() -> change.rvContent.getChildCount() > 0);
        click(change.rvContent.getChildAt(0));
        click(dialog().findViewById(R.id.tv_camera));
        IntentForResult camera = shadowOf(change).getNextStartedActivityForResult();
        File photo = jpeg(new File(Environment.getExternalStorageDirectory(), "pintu/bg.jpg"), 0xFF8844CC);
        // An empty Intent, not null, as the camera's answer; the activity must still send the file
        // it wrote to the crop screen under the "file" extra.
        shadowOf(change).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        assertEquals(photo.getPath(), shadowOf(change).getNextStartedActivityForResult().intent.getStringExtra("file"));
    }

    /** The background the server holds for the user's one group. */
    private static int backgroundOf(int userId) {
        JsonObject user = new JsonObject();
        user.addProperty("userId", userId);
        // Takes entry 0, which is the group because each test logs in a fresh user who creates at
        // most one group.
        return RetrofitClient.getApi(app()).getAllCreateTeam(user).blockingFirst().getData().get(0).getBackgroundId();
    }

    @Test
    public void anInviteGoesToWechatOrShowsTheQrCodeWhichSavesToTheGallery() throws Exception {
        login();
        // Without a unionKey there is nothing to invite to, so a toast asks for a face photo
        // first.
        click(open(new Intent()).tvInvite);
        assertEquals("请先上传正脸照才可邀请同学哦~", toast());

        // The SDKs are initialised here, before the WeChat share is used.
        MyApp.initSdks(app());
        String key = group(1);
        EditTemplateActivity edit = open(new Intent().putExtra("unionKey", key));
        click(edit.tvInvite);
        TextView wechat = dialog().findViewById(R.id.tv_share_wechat);
        assertEquals(1, wechat.getLineCount());
        click(wechat);
        // The WeChat share leaves its text in this file: a greeting line, then the group's link
        // with its unionKey.
        File shared = new File(app().getFilesDir(), "shared/Wechat-1.txt");
        assertEquals("嘿朋友，快来一起拍张合照吧！\nphoto/photo?unionKey=" + key + "\n",
                new String(Files.readAllBytes(shared.toPath()), StandardCharsets.UTF_8));

        click(edit.tvInvite);
        click(dialog().findViewById(R.id.tv_share_qrcode));
        InviteActivity invite = started(edit, InviteActivity.class);
        assertEquals(key, invite.getIntent().getStringExtra("unionKey"));
        waitUntil(() -> invite.ivQrcode.getDrawable() != null && invite.ivPintu.getDrawable() != null);
        Bitmap qrcode = ((BitmapDrawable) invite.ivQrcode.getDrawable()).getBitmap();
        int[] pixels = new int[qrcode.getWidth() * qrcode.getHeight()];
        qrcode.getPixels(pixels, 0, qrcode.getWidth(), 0, 0, qrcode.getWidth(), qrcode.getHeight());
        // ZXing decodes the shown bitmap, which must carry the same link as the WeChat text.
        assertEquals("photo/photo?unionKey=" + key, new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qrcode.getWidth(), qrcode.getHeight(), pixels)))).getText());
        File camera = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        // The share button saves one image into DCIM/Camera.
        click(invite.findViewById(R.id.share));
        assertEquals(1, camera.list().length);
    }

    @Test
    public void aTurnAndBackWhileTheQrCodeLoadsShowsTheLoadingDialogOverTheLiveScreen() throws Exception {
        login();
        EditTemplateActivity edit = open(new Intent().putExtra("unionKey", group(1)));
        click(edit.tvInvite);
        click(dialog().findViewById(R.id.tv_share_qrcode));
        // The controller is kept so that configurationChange can recreate the activity while the
        // QR code is still loading.
        ActivityController<InviteActivity> invite = Robolectric.buildActivity(InviteActivity.class,
                shadowOf(edit).getNextStartedActivity()).setup();
        Configuration upright = new Configuration(invite.get().getResources().getConfiguration());
        Configuration turned = new Configuration(upright);
        turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // Each configurationChange recreates the activity: first in landscape, then upright again.
        InviteActivity turnedScreen = invite.configurationChange(turned).get();
        InviteActivity back = invite.configurationChange(upright).get();
        // The landscape instance is gone, but the latest dialog is still showing.
        assertTrue(turnedScreen.isDestroyed() && dialog().isShowing());
        // The dialog belongs to the final instance, so it sits over the live screen and not over a
        // destroyed one.
        assertSame(back, ((ContextWrapper) dialog().getContext()).getBaseContext());
        waitUntil(() -> back.ivQrcode.getDrawable() != null);
    }

    /** A touch on the crop screen's picture with one or two fingers at x,y pairs. */
    private static void touch(UploadActivity upload, int action, float... xy) {
        // Each finger takes an x,y pair, so a trailing odd value is ignored; pointer ids run
        // 0..count-1.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Down and event times are 0, with no meta or button state, precision 1, and device, edge
        // flags, source and flags all 0.
        upload.ivImage.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    @Test
    public void theCropShowsThePhotoUprightAndFollowsADragAndAPinch() throws Exception {
        File photo = jpeg(new File(app().getCacheDir(), "crop.jpg"), 0xFF336699);
        ExifInterface exif = new ExifInterface(photo.getPath());
        // A 90° EXIF rotation on the 120x160 photo should make the crop show it 160 wide.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        UploadActivity upload = Robolectric.buildActivity(UploadActivity.class,
                new Intent().putExtra("file", photo.getPath()).putExtra("type", 2)).setup().get();
        waitUntil(() -> upload.bitmap != null);
        assertEquals(160, upload.bitmap.getWidth());
        // The matrix that fits the upright photo, taken before any gesture, is the baseline for
        // the checks below.
        float[] fit = new float[9];
        upload.ivImage.getImageMatrix().getValues(fit);

        touch(upload, MotionEvent.ACTION_DOWN, 100, 100);
        // One finger drags by (+30, -10).
        touch(upload, MotionEvent.ACTION_MOVE, 130, 90);
        // A second finger goes down 100 px right of the first (130 to 230); the index shift marks
        // pointer 1 as the one that went down.
        touch(upload, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 130, 90, 230, 90);
        // The fingers move to 150 px apart, a scale of 1.5, around a midpoint that stays at (180,
        // 90).
        touch(upload, MotionEvent.ACTION_MOVE, 105, 90, 255, 90);
        float[] moved = new float[9];
        upload.ivImage.getImageMatrix().getValues(moved);
        assertEquals(fit[Matrix.MSCALE_X] * 1.5f, moved[Matrix.MSCALE_X], 0.001f);
        // The translation after the drag is scaled about the midpoint, e.g. tx=0 gives
        // (0+30-180)*1.5+180 = -45.
        assertEquals((fit[Matrix.MTRANS_X] + 30 - 180) * 1.5f + 180, moved[Matrix.MTRANS_X], 0.01f);
        assertEquals((fit[Matrix.MTRANS_Y] - 10 - 90) * 1.5f + 90, moved[Matrix.MTRANS_Y], 0.01f);
    }
}
