/*
 * Tests NewLongPreviewActivity, the long-image collage. Photos picked through the picker are
 * stacked one under another, and ratio, corner and gap choices change each row. Save renders the
 * stack into one tall picture passed to SaveShareActivity, and sharing writes a file. Storage is
 * granted before each test so Save runs without asking, unless a test denies it. Further checks
 * cover that a save and a cancelled share leave no thread of the screen running, and that a failed
 * capture closes the loading dialog.
 */
package com.renmera.com;

import static com.renmera.com.ImageActivityTest.item;
import static com.renmera.com.ImageActivityTest.pickAndGoOn;
import static com.renmera.com.NewPreviewActivityTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.renmera.com.app.MyApp;
import com.renmera.com.template.NewLongPreviewActivity;
import com.renmera.com.ui.activity.SaveShareActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Set;

public class NewLongPreviewActivityTest extends ScreenTest {

    @Before
    public void gallery() {
        Gallery.register();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Opens the long image on two 80 x 40 photos, blue above red, once both are shown. */
    static NewLongPreviewActivity openOnTwoPhotos() throws Exception {
        Gallery.photo("Camera", "red.jpg", 80, 40, Color.RED, Color.RED, 0);
        Gallery.photo("Camera", "blue.jpg", 80, 40, Color.BLUE, Color.BLUE, 0);
        // The picker lists the newest photo first, so positions 1 and 2 are blue then red, and
        // blue becomes the top row.
        NewLongPreviewActivity screen = open(pickAndGoOn(3, 1, 2));
        // Waits until the second row has a picture and a height, so the measurements below see
        // both rows.
        waitUntil(() -> row(screen, 1).getDrawable() != null && row(screen, 1).getHeight() > 0);
        return screen;
    }

    static ImageView row(NewLongPreviewActivity screen, int position) {
        return item(screen.rvImageContent, position).findViewById(R.id.iv_template);
    }

    @Test
    public void photosAreStackedSavedAsOneTallPictureSharedAndHomeCloses() throws Exception {
        NewLongPreviewActivity screen = openOnTwoPhotos();
        click(screen.btSave);
        Intent[] saved = new Intent[1];
        waitUntil(() -> (saved[0] = shadowOf(screen).getNextStartedActivity()) != null);
        assertEquals(SaveShareActivity.class.getName(), saved[0].getComponent().getClassName());
        assertTrue(saved[0].getBooleanExtra("long", false));
        Bitmap picture = BitmapFactory.decodeFile(((Uri) saved[0].getParcelableExtra("fileUri")).getPath());
        int w = picture.getWidth();
        int h = picture.getHeight();
        // The saved height is twice a row's height, with 3 pixels of slack for the gap between
        // rows and rounding.
        assertEquals(2 * row(screen, 0).getHeight(), h, 3);
        // Sampling at a quarter and at three quarters of the height lands in the middle of each
        // row: blue above red.
        assertTrue(Gallery.near(picture.getPixel(w / 2, h / 4), Color.BLUE));
        assertTrue(Gallery.near(picture.getPixel(w / 2, h * 3 / 4), Color.RED));

        MyApp.initSdks(RuntimeEnvironment.getApplication());
        click(screen.ivShare);
        // The share dialog is ready once its cancel view has a click listener.
        waitUntil(() -> {
            View cancel = ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel);
            return cancel != null && cancel.hasOnClickListeners();
        });
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_qq));
        waitUntil(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
        Bitmap shared = BitmapFactory.decodeFile(new File(screen.getFilesDir(), "shared/QQ-1.png").getPath());
        // The shared file has the same full height as the saved picture.
        assertEquals(h, shared.getHeight());

        SaveShareActivity result = Robolectric.buildActivity(SaveShareActivity.class, saved[0]).setup().get();
        click(result.findViewById(R.id.iv_confirm));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void ratioCornersAndGapChangeTheStack() throws Exception {
        NewLongPreviewActivity screen = openOnTwoPhotos();
        int w = row(screen, 0).getWidth();
        // By default a row keeps its photo's 2:1 shape: an 80 by 40 photo gives a row half as high
        // as it is wide, within 2 pixels.
        assertEquals(w / 2, row(screen, 0).getHeight(), 2);
        assertEquals(1, item(screen.rvImageContent, 1).getTop() - item(screen.rvImageContent, 0).getBottom());

        click(item(screen.rvRatio, 1));
        // Ratio 1 is 16:9, and the width is divided by 16 first: an imageWidth of 330 gives 20, so
        // the height is 180.
        assertEquals(9 * (screen.imageWidth / 16), row(screen, 0).getHeight());
        click(item(screen.rvRatio, 2));
        assertEquals(screen.imageWidth, row(screen, 0).getHeight());

        screen.rbAngle.performClick();
        assertEquals(View.VISIBLE, screen.rvAngle.getVisibility());
        // drawn paints white under the row, so once the corners are rounded the corner pixel stops
        // being blue while the centre stays blue.
        assertTrue(Gallery.near(drawn(row(screen, 0)).getPixel(1, 1), Color.BLUE));
        click(item(screen.rvAngle, 1));
        Bitmap rounded = drawn(row(screen, 0));
        assertFalse(Gallery.near(rounded.getPixel(1, 1), Color.BLUE));
        assertTrue(Gallery.near(rounded.getPixel(rounded.getWidth() / 2, rounded.getHeight() / 2), Color.BLUE));

        screen.rbClearance.performClick();
        click(item(screen.rvClearance, 1));
        // Gap choice 1 spaces the rows 10 pixels apart, and choice 0 returns the gap to 1 pixel.
        assertEquals(10, item(screen.rvImageContent, 1).getTop() - item(screen.rvImageContent, 0).getBottom());
        click(item(screen.rvClearance, 0));
        assertEquals(1, item(screen.rvImageContent, 1).getTop() - item(screen.rvImageContent, 0).getBottom());
    }

    /** Whether a thread that is not among before runs the screen's code. */
    static boolean workerRuns(Set<Thread> before) {
        String screen = NewLongPreviewActivity.class.getName();
        // Frames are matched on the exact class name, so a thread counts only while it runs a
        // method of the screen class itself, not of its nested classes.
        return Thread.getAllStackTraces().entrySet().stream().anyMatch(e -> !before.contains(e.getKey())
                && Arrays.stream(e.getValue()).anyMatch(f -> f.getClassName().equals(screen)));
    }

    @Test
    public void aSaveAndAClosedShareLeaveNoThreadRunning() throws Exception {
        NewLongPreviewActivity screen = openOnTwoPhotos();
        // getAllStackTraces builds a new map on each call, so before is a fixed snapshot of the
        // threads alive now.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        click(screen.btSave);
        waitUntil(() -> next(screen) != null);
        // Waits until every thread the save started has left the screen's code.
        waitUntil(() -> !workerRuns(before));

        click(screen.ivShare);
        waitUntil(() -> {
            View cancel = ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel);
            return cancel != null && cancel.hasOnClickListeners();
        });
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel));
        waitUntil(() -> !workerRuns(before));
    }

    @Test
    public void aFailedCaptureClosesTheLoadingDialogOnSaveAndAfterTheGrant() throws Exception {
        Intent empty = new Intent(RuntimeEnvironment.getApplication(), NewLongPreviewActivity.class);
        NewLongPreviewActivity screen = open(empty.putStringArrayListExtra("file", new ArrayList<>()));
        click(screen.btSave);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        waitUntil(() -> "失败".equals(ShadowToast.getTextOfLatestToast()) && !loading.isShowing());

        ShadowToast.reset();
        // Denying storage makes Save ask first; granting it in the result runs the save, which
        // fails the same way and closes its dialog.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(screen.btSave);
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0});
        assertEquals("失败", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    static Bitmap drawn(View view) {
        // The view must already be laid out, since createBitmap throws IllegalArgumentException
        // for a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }
}
