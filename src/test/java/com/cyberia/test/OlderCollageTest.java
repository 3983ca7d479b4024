/*
 * Robolectric tests for the photo picker, the five collage preview screens and the long-image
 * screen, driven from clicks through to the saved and shared files. Before each test, setUp writes
 * six single-colour gallery photos, makes DCIM/Camera, mounts external storage and grants write
 * permission. The helpers click RecyclerView rows, render views into bitmaps and compare them on a
 * pixel grid. saved follows the save button to the SaveShareActivity it starts and decodes the
 * file named in that intent. Colour checks go by each photo's top-left pixel, because Gallery
 * draws every test photo in one flat colour.
 */
package com.cyberia.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyberia.test.ui.activity.ImageActivity;
import com.cyberia.test.ui.activity.LongPuzzleActivity;
import com.cyberia.test.ui.activity.Preview1Activity;
import com.cyberia.test.ui.activity.Preview2Activity;
import com.cyberia.test.ui.activity.Preview3Activity;
import com.cyberia.test.ui.activity.Preview4Activity;
import com.cyberia.test.ui.activity.Preview5Activity;
import com.cyberia.test.ui.activity.SaveShareActivity;
import com.renmera.com.Gallery;
import com.renmera.com.R;
import com.renmera.com.ScreenTest;
import com.renmera.com.app.MyApp;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class OlderCollageTest extends ScreenTest {

    /**
     * Paths of six 40x30 JPEGs, one hue each (0, 60, … 300 degrees); the order matches photo
     * index, and each later photo gets a later modified time.
     */
    private List<String> photos;

    @Before
    public void setUp() throws Exception {
        // Six photos cover the picker's five-photo maximum plus one more for the refused sixth
        // pick.
        photos = Gallery.photos(6);
        // The save-failure test deletes this directory and puts a plain file of the same name in
        // its place.
        new File(Environment.getExternalStorageDirectory(), "DCIM/Camera").mkdirs();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Write access is granted up front; the camera test denies it again to walk through the
        // two-step request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Advances the main looper's clock by 100 ms and runs each task that falls due, so posted or
     * delayed layout work ends before the next assertion.
     */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * findViewHolderForAdapterPosition gives null for a position that is not laid out, which would
     * throw here, so callers only use rows that are on screen.
     */
    private static View row(Activity activity, int list, int position) {
        RecyclerView recyclerView = activity.findViewById(list);
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The view must already be laid out: createBitmap throws IllegalArgumentException for a zero
     * width or height.
     */
    private static Bitmap snapshot(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Same size and, within the 16-bit cache's precision, the same pixels on a grid. */
    private static boolean looksAlike(Bitmap a, Bitmap b) {
        // A size mismatch fails at once, and it also keeps every getPixel call on b inside its
        // bounds.
        if (a.getWidth() != b.getWidth() || a.getHeight() != b.getHeight()) {
            return false;
        }
        // Samples every 7th pixel in each direction: a 40x30 bitmap is checked at x 0, 7 … 35 and
        // y 0, 7 … 28, which is 30 points.
        for (int x = 0; x < a.getWidth(); x += 7) {
            for (int y = 0; y < a.getHeight(); y += 7) {
                if (!near(a.getPixel(x, y), b.getPixel(x, y))) {
                    return false;
                }
            }
        }
        return true;
    }

    private static boolean near(int a, int b) {
        // Shifts 0, 8 and 16 pick blue, green and red; alpha is never compared. For example,
        // 0xFF102030 and 0xFF182838 differ by 8 per channel and pass, while a difference of 9 in
        // any channel fails.
        for (int shift = 0; shift < 24; shift += 8) {
            if (Math.abs((a >> shift & 0xFF) - (b >> shift & 0xFF)) > 8) {
                return false;
            }
        }
        return true;
    }

    /** Each photo's own color covers at least a tenth of its share of the picture. */
    private static boolean holdsEach(Bitmap picture, List<String> photos) {
        // getPixels fills one row-major array, using the width as the stride.
        int[] pixels = new int[picture.getWidth() * picture.getHeight()];
        picture.getPixels(pixels, 0, picture.getWidth(), 0, 0, picture.getWidth(), picture.getHeight());
        for (String photo : photos) {
            // The top-left pixel stands for the whole photo, since each photo is drawn in a single
            // colour.
            int color = BitmapFactory.decodeFile(photo).getPixel(0, 0);
            int covered = 0;
            for (int pixel : pixels) {
                covered += near(pixel, color) ? 1 : 0;
            }
            // Integer form of covered < pixels / (10 × photos) without any division. With 3 photos
            // and 9000 pixels, each colour needs 300 pixels: 300 × 30 = 9000 passes, and 299
            // fails.
            if (covered * 10 * photos.size() < pixels.length) {
                return false;
            }
        }
        return true;
    }

    /**
     * getNextStartedActivity takes the intent off the shadow's queue, so each call sees only the
     * activity started by this click.
     */
    private static Bitmap saved(Activity screen) {
        click(screen.findViewById(R.id.bt_save));
        Intent saved = shadowOf(screen).getNextStartedActivity();
        assertEquals(SaveShareActivity.class.getName(), saved.getComponent().getClassName());
        return BitmapFactory.decodeFile(saved.getStringExtra("file"));
    }

    /**
     * The "type" extra is forwarded by the picker as puzzleType and picks which screen Next opens.
     * setup brings the activity to resumed, and settle lets its list load.
     */
    private ImageActivity picker(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageActivity.class).putExtra("type", type);
        ImageActivity picker = Robolectric.buildActivity(ImageActivity.class, intent).setup().get();
        settle();
        return picker;
    }

    @Test
    public void pickingChoosesUpToFiveRemovesOnTheStripAndOpensTheCollageOfThatCount() throws Exception {
        ImageActivity picker = picker(1);
        // Seven rows: the camera tile at 0, then the six photos newest first, so row 1 is photo 5
        // and row 6 is photo 0.
        assertEquals(7, picker.adapter.getItemCount());
        for (int position = 1; position <= 5; position++) {
            click(row(picker, R.id.rv_image, position));
        }
        // Row 6 would be a sixth pick, so it is refused with a toast and the chosen strip stays at
        // five.
        click(row(picker, R.id.rv_image, 6));
        assertEquals("最多添加5张图片", ShadowToast.getTextOfLatestToast());
        assertEquals(5, picker.chooseImageAdapter.getItemCount());

        // The strip's first item is the first pick (row 1); tapping its icon unchooses that row
        // and leaves four picks.
        click(row(picker, R.id.rv_choose_image, 0).findViewById(R.id.iv_icon));
        assertFalse(picker.list.get(1).isChoose());
        // The count label ends with the number in full-width parentheses.
        assertTrue(picker.tvChooseNum.getText().toString().endsWith("（4）"));
        click(picker.btNext);
        Intent next = shadowOf(picker).getNextStartedActivity();
        assertEquals(Preview4Activity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("puzzleType", 0));
        // Rows 2 to 5 remain in pick order, and row p holds photo 6 − p, which gives photos 4, 3,
        // 2 and 1.
        assertEquals(Arrays.asList(photos.get(4), photos.get(3), photos.get(2), photos.get(1)),
                next.getStringArrayListExtra("file"));

        // Cancel empties the selection and hides Next again.
        click(picker.tvCancel);
        assertEquals(0, picker.chooseList.size());
        assertEquals(View.GONE, picker.btNext.getVisibility());

        // CAMERA is not yet granted, so the tile asks for it; a denial answers with the failure
        // toast.
        click(row(picker, R.id.rv_image, 0));
        PermissionsRequest request = shadowOf(picker).getLastRequestedPermission();
        picker.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(picker.getString(R.string.get_permission_fail), ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(row(picker, R.id.rv_image, 0));
        Intent camera = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The test writes the green JPEG that the capture would have left at picker.file.
        Gallery.photo(picker.file, 40, 30, 0xFF00FF00, 0xFF00FF00, 0);
        // An OK result puts the new photo at row 1, right after the tile, and grows the list from
        // 7 to 8.
        shadowOf(picker).receiveResult(camera, Activity.RESULT_OK, null);
        assertEquals(picker.file, picker.list.get(1).getFile());
        assertEquals(8, picker.adapter.getItemCount());
    }

    @Test
    public void theCameraTileAsksForCameraThenStorageAndKeepsItsPhotoThroughARestart() throws Exception {
        // With storage denied as well, the tile must obtain two grants before the camera opens.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageActivity.class);
        ActivityController<ImageActivity> controller = Robolectric.buildActivity(ImageActivity.class, intent).setup();
        settle();
        ImageActivity picker = controller.get();
        click(row(picker, R.id.rv_image, 0));
        PermissionsRequest request = shadowOf(picker).getLastRequestedPermission();
        // Empty result arrays, as a dismissed prompt gives, count as a denial.
        picker.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[0]);
        assertEquals(picker.getString(R.string.get_permission_fail), ShadowToast.getTextOfLatestToast());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        picker.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        // After CAMERA is granted, a second request follows for write storage alone.
        request = shadowOf(picker).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE), Arrays.asList(request.requestedPermissions));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        picker.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(picker).getNextStartedActivityForResult().intent.getAction());

        // The output path is taken before recreate, because the rebuilt activity is a new
        // instance.
        File photo = picker.file;
        // recreate tears the activity down and builds it again; the new instance must still accept
        // the capture result for the same file.
        picker = controller.recreate().get();
        settle();
        Gallery.photo(photo, 40, 30, 0xFF00FF00, 0xFF00FF00, 0);
        // The result goes straight to the new instance with request code 1000.
        picker.onActivityResult(1000, Activity.RESULT_OK, null);
        assertEquals(photo, picker.list.get(1).getFile());
    }

    @Test
    public void eachCollageLaysThePhotosOutInEachLayoutAndSavesWhatItShows() {
        // Preview n shows n photos, so screen n − 1 gets the first n photos.
        List<Class<? extends Activity>> screens = Arrays.asList(Preview1Activity.class, Preview2Activity.class,
                Preview3Activity.class, Preview4Activity.class, Preview5Activity.class);
        for (int count = 1; count <= 5; count++) {
            List<String> chosen = photos.subList(0, count);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), screens.get(count - 1))
                    .putStringArrayListExtra("file", new ArrayList<>(chosen))
                    .putExtra("puzzleType", 1);
            Activity preview = Robolectric.buildActivity(screens.get(count - 1), intent).setup().get();
            settle();
            View collage = preview.findViewById(R.id.rl_preview);
            RecyclerView layouts = preview.findViewById(R.id.rv_image);
            // Starts as null; Bitmap.sameAs(null) is false, so the first layout always passes the
            // change check.
            Bitmap last = null;
            // Taken before any layout row is clicked; the default-mode check at the end compares
            // against this.
            Bitmap first = snapshot(collage);
            for (int position = 0; position < layouts.getAdapter().getItemCount(); position++) {
                click(row(preview, R.id.rv_image, position));
                settle();
                Bitmap shown = snapshot(collage);
                // Each layout row must change what the collage shows compared with the row before
                // it.
                assertFalse(preview + " layout " + position, shown.sameAs(last));
                last = shown;
                // Saved files are checked by colour coverage, not pixel equality, since the saved
                // image need not match the view in size.
                assertTrue(preview + " layout " + position, holdsEach(saved(preview), chosen));
            }
            preview.findViewById(R.id.rb_more).performClick();
            settle();
            // With one photo, the other mode is drawn in rl_preview itself; with more photos it is
            // drawn in rl_preview1.
            View more = count == 1 ? collage : preview.findViewById(R.id.rl_preview1);
            Bitmap file = saved(preview);
            assertTrue(preview + " more", holdsEach(file, chosen));
            // After switching modes, the saved file must match what is shown: same size, and
            // within 8 per channel on the 7-pixel grid.
            assertTrue(preview + " saved", looksAlike(file, snapshot(more)));
            if (count > 1) {
                preview.findViewById(R.id.rb_default).performClick();
                settle();
                // Switching back must show the collage as it looked before any layout row was
                // clicked.
                assertTrue(preview + " default again", looksAlike(snapshot(collage), first));
            }
        }
    }

    @Test
    public void aSaveThatCannotBeWrittenSaysSoAndOpensNoSavedScreen() throws Exception {
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        // delete only succeeds on an empty directory, and && stops there if it fails, so the
        // assert shows that both steps took place.
        assertTrue(camera.delete() && camera.createNewFile());
        // The same failure is checked on a one-photo collage and on the long-image screen.
        for (Class<? extends Activity> screen : Arrays.asList(Preview1Activity.class, LongPuzzleActivity.class)) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                    .putStringArrayListExtra("file", new ArrayList<>(photos.subList(0, 1)));
            Activity preview = Robolectric.buildActivity(screen, intent).setup().get();
            settle();
            // Clears toasts left by setup, so the assertion reads this save's toast.
            ShadowToast.reset();
            click(preview.findViewById(R.id.bt_save));
            assertNull(screen.getName(), shadowOf(preview).getNextStartedActivity());
            assertEquals(preview.getString(R.string.save_failed), ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void theLongImageStacksThePhotosSavesThemAndShares() throws Exception {
        // Type 3 makes Next open the long-image screen.
        ImageActivity picker = picker(3);
        click(row(picker, R.id.rv_image, 1));
        click(row(picker, R.id.rv_image, 2));
        click(row(picker, R.id.rv_image, 3));
        click(picker.btNext);
        Intent intent = shadowOf(picker).getNextStartedActivity();
        assertEquals(LongPuzzleActivity.class.getName(), intent.getComponent().getClassName());
        // The long screen is built from the very intent the picker sent, so it gets the same three
        // paths.
        LongPuzzleActivity puzzle = Robolectric.buildActivity(LongPuzzleActivity.class, intent).setup().get();
        settle();
        // The first mode is square: its height equals newWidth.
        assertEquals(puzzle.newWidth, puzzle.rlMode1.getHeight());
        click(row(puzzle, R.id.rv_image, 1));
        settle();
        // Dividing before multiplying truncates: a newWidth of 1080 gives 1080 / 16 = 67, then × 9
        // = 603 rather than 607.5. With three photos the fourth image view is hidden.
        assertEquals(puzzle.newWidth / 16 * 9, puzzle.rlMode2.getHeight());
        assertEquals(View.GONE, puzzle.ivImage4.getVisibility());

        click(puzzle.findViewById(R.id.bt_save));
        Intent saved = shadowOf(puzzle).getNextStartedActivity();
        assertTrue(saved.getBooleanExtra("long", false));
        Bitmap file = BitmapFactory.decodeFile(saved.getStringExtra("file"));
        // parse(String) reads only the leading yyyyMMddHHmmss, so a trailing extension is ignored;
        // the timestamp must be within a minute of now.
        Date named = new SimpleDateFormat("yyyyMMddHHmmss").parse(new File(saved.getStringExtra("file")).getName());
        assertTrue(Math.abs(named.getTime() - System.currentTimeMillis()) < 60_000);
        // The saved image is as wide as the scroll view, since it holds the whole stacked content.
        assertEquals(puzzle.scrollView.getWidth(), file.getWidth());
        assertTrue(holdsEach(file, intent.getStringArrayListExtra("file")));

        // Share SDKs are initialised before any share button is used.
        MyApp.initSdks(RuntimeEnvironment.getApplication());
        click(puzzle.findViewById(R.id.iv_share));
        TextView wechat = ShadowDialog.getLatestDialog().findViewById(R.id.tv_wechat);
        click(wechat);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        // The WeChat share is expected to leave its image here, under files/shared.
        File shared = new File(RuntimeEnvironment.getApplication().getFilesDir(), "shared/Wechat-1.png");
        assertTrue(holdsEach(BitmapFactory.decodeFile(shared.getPath()), intent.getStringArrayListExtra("file")));
    }
}
