/*
 * Drives the collage preview screens end to end. Photos are added to the gallery and picked
 * through the picker helpers, and the preview opens from the intent the picker started. Each save
 * is then read back from the file that is handed to SaveShareActivity. The before-method registers
 * the gallery and grants storage, so saves proceed without a prompt. open, save and count are
 * static and shared with SaveShareActivityTest. Each save call takes the next started intent and
 * deletes the saved file, so every call sees only its own save. Colours are compared with
 * Gallery.near rather than exactly.
 */
package com.renmera.com;

import static com.renmera.com.ImageActivityTest.item;
import static com.renmera.com.ImageActivityTest.pickAndGoOn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.MarginLayoutParams;

import androidx.exifinterface.media.ExifInterface;

import com.renmera.com.app.MyApp;
import com.renmera.com.template.NewPreview1Activity;
import com.renmera.com.template.NewPreview2Activity;
import com.renmera.com.ui.activity.SaveShareActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class NewPreviewActivityTest extends ScreenTest {

    /**
     * Five distinct photo colours, one per photo. Photo i of a layout is checked against COLORS[4
     * - i]. The tests therefore expect gallery position 1 to hold the photo added last (4.jpg,
     * cyan).
     */
    static final int[] COLORS = {Color.RED, Color.BLUE, Color.GREEN, Color.YELLOW, Color.CYAN};

    /**
     * Runs after ScreenTest's reset for every test here. It adds gallery registration and read and
     * write storage grants, so neither the picker nor save stops at a permission request.
     */
    @Before
    public void gallery() {
        Gallery.register();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Builds whichever activity the intent's component names and runs it through setup. The cast
     * is unchecked, so a caller expecting the wrong class fails with ClassCastException at its
     * assignment. Idling the main looper afterwards runs what was posted during setup before the
     * caller reads any views.
     */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent next) throws Exception {
        Class<T> type = (Class<T>) Class.forName(next.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, next).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return screen;
    }

    /** Taps save and returns the picture that SaveShareActivity was opened with. */
    static Bitmap save(Activity screen) {
        // The very next started intent must be SaveShareActivity. A permission request would
        // appear there instead, which the storage grant in gallery() rules out.
        click(screen.findViewById(R.id.iv_save));
        Intent saved = shadowOf(screen).getNextStartedActivity();
        assertEquals(SaveShareActivity.class.getName(), saved.getComponent().getClassName());
        // The fileUri extra's path names the saved file on disk. It is decoded before deleting,
        // and the delete must succeed.
        File file = new File(((Uri) saved.getParcelableExtra("fileUri")).getPath());
        Bitmap picture = BitmapFactory.decodeFile(file.getPath());
        assertTrue(file.delete());
        return picture;
    }

    /** How many pixels of the picture are near the colour, counting every second pixel of every second row. */
    static int count(Bitmap picture, int color) {
        int n = 0;
        for (int y = 0; y < picture.getHeight(); y += 2) {
            for (int x = 0; x < picture.getWidth(); x += 2) {
                n += Gallery.near(picture.getPixel(x, y), color) ? 1 : 0;
            }
        }
        return n;
    }

    @Test
    public void twoPhotosAreLaidOutSideBySideOrStackedSavedSharedAndClosed() throws Exception {
        Gallery.photo("Camera", "red.jpg", Color.RED);
        Gallery.photo("Camera", "blue.jpg", Color.BLUE);
        // Family 1 with gallery positions 1 and 2 opens NewPreview2Activity; open's cast would
        // fail otherwise.
        NewPreview2Activity preview = open(pickAndGoOn(1, 1, 2));
        assertTrue(preview.rbDefault.isChecked());

        Bitmap sideBySide = save(preview);
        int w = sideBySide.getWidth();
        int h = sideBySide.getHeight();
        // The default layout puts blue, the first pick, on the left half and red on the right.
        // Sampling at quarter widths on the middle row keeps clear of the seam.
        assertTrue(Gallery.near(sideBySide.getPixel(w / 4, h / 2), Color.BLUE));
        assertTrue(Gallery.near(sideBySide.getPixel(w * 3 / 4, h / 2), Color.RED));

        // Layout item 1 stacks the photos. Its checks reuse w and h from the side-by-side save, so
        // both layouts must save at the same size.
        click(item(preview.rvImage, 1));
        Bitmap stacked = save(preview);
        assertTrue(Gallery.near(stacked.getPixel(w / 2, h / 4), Color.BLUE));
        assertTrue(Gallery.near(stacked.getPixel(w / 2, h * 3 / 4), Color.RED));

        // Sharing needs the SDKs initialised. The first share button in the dialog writes its
        // picture under files/shared.
        MyApp.initSdks(RuntimeEnvironment.getApplication());
        click(preview.findViewById(R.id.iv_share));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_wechat));
        // The share finishes asynchronously, so the looper is driven until its toast text appears.
        waitUntil(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
        Bitmap shared = BitmapFactory.decodeFile(new File(preview.getFilesDir(), "shared/Wechat-1.png").getPath());
        // The shared picture is the stacked one, so blue lies in the top quarter.
        assertTrue(Gallery.near(shared.getPixel(w / 2, h / 4), Color.BLUE));

        click(preview.findViewById(R.id.iv_back));
        assertTrue(preview.isFinishing());
    }

    @Test
    public void everyLayoutOfOneToFivePhotosShowsEachPhotoInItsOwnCellInsideThePicture() throws Exception {
        for (int i = 0; i < COLORS.length; i++) {
            Gallery.photo("Camera", i + ".jpg", COLORS[i]);
        }
        // Runs 5 photo counts × 2 families × 4 layouts, which is 40 saves in all.
        for (int n = 1; n <= 5; n++) {
            int[] positions = new int[n];
            for (int i = 0; i < n; i++) {
                positions[i] = i + 1;
            }
            for (int type = 1; type <= 2; type++) {
                Activity preview = open(pickAndGoOn(type, positions));
                View more = preview.findViewById(R.id.rl2);
                // rl2 is visible only for family 2. Family 1 lays its cells out in rl1.
                assertEquals(type == 2, more.getVisibility() == View.VISIBLE);
                for (int layout = 0; layout < 4; layout++) {
                    // Layout 0 is the one the screen opens with. Tapping item 1, 2 or 3 selects
                    // the others.
                    if (layout > 0) {
                        click(item(preview.findViewById(R.id.rv_image), layout));
                    }
                    Bitmap picture = save(preview);
                    int area = picture.getWidth() * picture.getHeight();
                    String where = n + " photos, family " + type + ", layout " + layout;
                    // Each cell is placed by its margins and sized by its layout params (a layer can shrink
                    // a cell that runs off, cutting its photo), so that box must lie inside the picture.
                    ViewGroup layer = (ViewGroup) (type == 1 ? preview.findViewById(R.id.rl1) : more);
                    // For example, a cell with leftMargin 800 and width 300 ends at 1100 and fails
                    // on a picture 1080 wide.
                    for (int i = 0; i < layer.getChildCount(); i++) {
                        MarginLayoutParams cell = (MarginLayoutParams) layer.getChildAt(i).getLayoutParams();
                        assertTrue(where + ", cell " + i + " runs off the picture",
                                cell.leftMargin + cell.width <= picture.getWidth()
                                        && cell.topMargin + cell.height <= picture.getHeight());
                    }
                    for (int i = 0; i < n; i++) {
                        // Each photo must cover a quarter of an equal share. With n = 4 on a
                        // 1000×1000 save, shown must reach 1,000,000 / 16 = 62,500 px.
                        int shown = 4 * count(picture, COLORS[COLORS.length - 1 - i]);
                        assertTrue(where + ", photo " + i + " shows on " + shown + " px", shown >= area / (4 * n));
                    }
                    // Only family 1 is held to at most a tenth of white pixels; family 2 is not
                    // checked for blank space.
                    if (type == 1) {
                        int blank = 4 * count(picture, Color.WHITE);
                        assertTrue(where + ": " + blank + " px blank", blank <= area / 10);
                    }
                }
            }
        }
    }

    @Test
    public void aTurnedPhotoIsShownUprightAndSaveAfterTheGrantGoesOn() throws Exception {
        // Writing is denied, so the save tap must first ask for the permission.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // An 80×40 photo tagged ROTATE_90 must be displayed taller than wide. Red is checked 2 px
        // below the top and blue 3 px above the bottom.
        Gallery.photo("Camera", "turned.jpg", 80, 40, Color.RED, Color.BLUE, ExifInterface.ORIENTATION_ROTATE_90);
        NewPreview1Activity preview = open(pickAndGoOn(1, 1));
        Bitmap shown = ((BitmapDrawable) preview.ivImage.getDrawable()).getBitmap();
        assertTrue(shown.getHeight() > shown.getWidth());
        assertTrue(Gallery.near(shown.getPixel(shown.getWidth() / 2, 2), Color.RED));
        assertTrue(Gallery.near(shown.getPixel(shown.getWidth() / 2, shown.getHeight() - 3), Color.BLUE));

        // With writing denied, the tap only requests the permission, under code 1000. Answering 0
        // (PERMISSION_GRANTED) must carry the save on to SaveShareActivity without a second tap.
        click(preview.findViewById(R.id.iv_save));
        ShadowActivity.PermissionsRequest request = shadowOf(preview).getLastRequestedPermission();
        assertEquals(1000, request.requestCode);
        preview.onRequestPermissionsResult(1000, request.requestedPermissions, new int[]{0});
        assertEquals(SaveShareActivity.class.getName(),
                shadowOf(preview).getNextStartedActivity().getComponent().getClassName());
    }
}
