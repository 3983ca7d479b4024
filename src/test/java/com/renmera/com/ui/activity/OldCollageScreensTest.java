/*
 * Drives Preview1 to Preview5 and LongPuzzle through their layout families (the rbDefault and
 * rbMore radio buttons) and their thumbnail picks, then checks each cell's size and which photo
 * shows at its centre. Each generated photo is a solid colour, so sampling a cell's centre tells
 * which photo landed there. The same check runs on the drawn container, on the image the share
 * path wrote and on the file the save path wrote. start, pick and check all settle the looper, so
 * every assertion sees finished layout passes.
 */
package com.renmera.com.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.renmera.com.R;
import com.renmera.com.ScreenTest;
import com.renmera.com.app.MyApp;
import com.renmera.com.ui.adapter.ModeAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

/**
 * The older collage screens (Preview1..5, LongPuzzle), started by the host with "file" and
 * "puzzleType". Robolectric's mdpi screen: 1 dp is 1 px.
 */
public class OldCollageScreensTest extends ScreenTest {

    /**
     * Photo i is filled with COLORS[i], so start takes at most five photos, and cells[i] in
     * assertCells must show COLORS[i].
     */
    private static final int[] COLORS = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.MAGENTA};

    /**
     * Builds the intents, grants or denies permissions, and owns the files directory where shared
     * images are written.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts the screen on n photos (160x120 JPEGs in the host's DCIM, one colour each). */
    private <T extends Activity> T start(Class<T> type, int n, int puzzleType) throws Exception {
        ArrayList<String> paths = new ArrayList<>();
        // mkdirs covers a fresh test file system in which the public DCIM directory does not yet
        // exist.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        dir.mkdirs();
        for (int i = 0; i < n; i++) {
            Bitmap photo = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888);
            photo.eraseColor(COLORS[i]);
            File file = new File(dir, "photo" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // JPEG is lossy, so colours come back only near their originals; this is why
                // assertColor allows a tolerance.
                photo.compress(Bitmap.CompressFormat.JPEG, 95, out);
            }
            paths.add(file.getPath());
        }
        Intent intent = new Intent(app, type).putStringArrayListExtra("file", paths).putExtra("puzzleType", puzzleType);
        // setup runs create, start and resume; settle then lets the layout work posted during them
        // finish.
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return screen;
    }

    /** Lets the looper run the layout passes that new cell sizes ask for. */
    private static void settle() {
        // idleFor advances the clock, so tasks delayed by up to 100 ms also run, not only those
        // already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static void pick(RecyclerView thumbnails, int position) {
        // The holder must already be bound; findViewHolderForAdapterPosition gives null for an
        // item that is not laid out, and the click would then throw.
        click(thumbnails.findViewHolderForAdapterPosition(position).itemView);
        settle();
    }

    private static void check(View radio) {
        // performClick checks the radio button and fires its listeners, which switch the layout
        // family.
        radio.performClick();
        settle();
    }

    /**
     * Cell i is shown at sizes[2i] x sizes[2i+1] dp and image (what container shows, if null)
     * has photo i's colour at its centre.
     */
    private static void assertCells(View container, Bitmap image, int[] sizes, View... cells) {
        // With no image given, the container is drawn at its current size, so the check sees
        // exactly what is on screen.
        if (image == null) {
            image = Bitmap.createBitmap(container.getWidth(), container.getHeight(), Bitmap.Config.ARGB_8888);
            container.draw(new Canvas(image));
        }
        for (int i = 0; i < cells.length; i++) {
            assertTrue("cell " + i + " shown", cells[i].isShown());
            // Comparing "WxH" strings makes a failure report both sides in full at once.
            assertEquals("cell " + i + " size", sizes[2 * i] + "x" + sizes[2 * i + 1],
                    cells[i].getWidth() + "x" + cells[i].getHeight());
            Rect rect = new Rect();
            // The drawing rect is in the cell's own coordinates; offsetting it into the
            // container's coordinates puts it where the captured or saved image has the cell, so
            // container must be a ViewGroup ancestor of the cell.
            cells[i].getDrawingRect(rect);
            ((ViewGroup) container).offsetDescendantRectToMyCoords(cells[i], rect);
            assertColor(COLORS[i], image.getPixel(rect.centerX(), rect.centerY()));
        }
    }

    private static void assertColor(int expected, int actual) {
        // Each channel must differ by less than 40; for example red ff0000 decoded as f80306
        // passes, with differences of 7, 3 and 6.
        assertTrue(Integer.toHexString(actual) + " should be " + Integer.toHexString(expected),
                Math.abs(Color.red(expected) - Color.red(actual)) < 40
                        && Math.abs(Color.green(expected) - Color.green(actual)) < 40
                        && Math.abs(Color.blue(expected) - Color.blue(actual)) < 40);
    }

    /** Save: the gallery file SaveShareActivity opens with; "home" there closes the screen. */
    private Bitmap save(Activity screen, int saveId) {
        // With the permission granted up front, the save click goes straight to SaveShareActivity
        // without a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(screen.findViewById(saveId));
        SaveShareActivity saved = started(screen, SaveShareActivity.class);
        Uri uri = saved.getIntent().getParcelableExtra("fileUri");
        // The saved file is written under DCIM/Camera, and its path is read back from the fileUri
        // extra.
        assertTrue(uri.getPath().contains("/DCIM/Camera/"));
        click(saved.findViewById(R.id.iv_confirm));
        // Confirming in SaveShareActivity also finishes the collage screen, so every test that
        // uses save calls it last.
        assertTrue(screen.isFinishing());
        return BitmapFactory.decodeFile(uri.getPath());
    }

    /** Share to WeChat: the image the share stand-in got, after the screen's success toast. */
    private Bitmap share(Activity screen, int shareId) {
        // Initialises the SDKs with the app context before the share dialog is used.
        MyApp.initSdks(app);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(screen.findViewById(shareId));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_wechat));
        // The share result reaches the screen through a posted callback, so the test polls until
        // the success toast appears.
        waitUntil(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
        // The number in the file name is one more than the count of files already in files/shared,
        // so Wechat-1.png assumes this is the first share since the test's files directory was
        // created.
        return BitmapFactory.decodeFile(new File(app.getFilesDir(), "shared/Wechat-1.png").getPath());
    }

    @Test
    public void preview1PlacesThePhotoInEachLayoutSavesAfterTheGrantAndShares() throws Exception {
        Preview1Activity p = start(Preview1Activity.class, 1, 1);
        assertCells(p.rlPreview, null, new int[]{250, 250}, p.ivImage);
        pick(p.rvImage, 1);
        // This layout is checked by the preview drawable's resource id rather than by its pixels.
        assertEquals(R.drawable.icon_big_2, shadowOf(p.ivPreview.getDrawable()).getCreatedFromResId());

        check(p.rbMore);
        assertCells(p.rlPreview, null, new int[]{185, 200}, p.ivImage1);
        pick(p.rvImage, 2);
        assertCells(p.rlPreview, null, new int[]{300, 160}, p.ivImage31);
        // Shares before saving, because the save path finishes the screen.
        assertCells(p.rlPreview, share(p, R.id.iv_share), new int[]{300, 160}, p.ivImage31);

        // With the permission denied, the save click asks for it with request code 1000; feeding a
        // grant to onRequestPermissionsResult then carries the save through.
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(p.findViewById(R.id.bt_save));
        assertEquals(1000, shadowOf(p).getLastRequestedPermission().requestCode);
        p.onRequestPermissionsResult(1000, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // The confirm control is not clicked here; the saved file is read straight from the
        // launched screen's intent.
        Uri uri = started(p, SaveShareActivity.class).getIntent().getParcelableExtra("fileUri");
        assertCells(p.rlPreview, BitmapFactory.decodeFile(uri.getPath()), new int[]{300, 160}, p.ivImage31);
    }

    @Test
    public void preview1TellsOfABrokenPhotoInTheBlurredLayout() throws Exception {
        // A zero-length file cannot be decoded as an image.
        File broken = new File(app.getFilesDir(), "broken.jpg");
        assertTrue(broken.createNewFile());
        ArrayList<String> paths = new ArrayList<>();
        paths.add(broken.getPath());
        Robolectric.buildActivity(Preview1Activity.class, new Intent(app, Preview1Activity.class)
                .putStringArrayListExtra("file", paths).putExtra("puzzleType", 2)).setup();
        // The broken-photo toast is already shown by the time setup returns.
        assertEquals("图片已破损，请换张图哦～", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void preview2PlacesThePhotosInEachFamilysLayoutsSavesAndShares() throws Exception {
        Preview2Activity p = start(Preview2Activity.class, 2, 1);
        assertCells(p.rlPreview, null, new int[]{123, 250, 123, 250}, p.ivImage1, p.ivImage2);
        pick(p.rvImage, 1);
        assertCells(p.rlPreview, null, new int[]{250, 123, 250, 123}, p.ivImage21, p.ivImage22);

        check(p.rbMore);
        // In the more family the cells live in rlPreview1, so the container passed to assertCells
        // changes along with the family.
        assertCells(p.rlPreview1, null, new int[]{300, 105, 300, 105}, p.ivMoreImage1, p.ivMoreImage2);
        pick(p.rvImage, 1);
        int[] sizes = {270, 100, 270, 100};
        assertCells(p.rlPreview1, null, sizes, p.ivMoreImage21, p.ivMoreImage22);
        assertCells(p.rlPreview1, share(p, R.id.tv_share), sizes, p.ivMoreImage21, p.ivMoreImage22);
        assertCells(p.rlPreview1, save(p, R.id.tv_save), sizes, p.ivMoreImage21, p.ivMoreImage22);
    }

    @Test
    public void preview3PlacesThePhotosInEachFamilysLayoutsSavesAndShares() throws Exception {
        Preview3Activity p = start(Preview3Activity.class, 3, 1);
        pick(p.rvImage, 2);
        assertCells(p.rlPreview, null, new int[]{123, 123, 123, 123, 123, 250}, p.ivImage41, p.ivImage42, p.ivImage43);

        check(p.rbMore);
        // Cells are listed by the photo they should show: ivMoreImage2 carries photo 0 (red), so
        // in this layout the photo order differs from the numbering in the view names.
        assertCells(p.rlPreview1, null, new int[]{112, 94, 300, 100, 300, 100}, p.ivMoreImage2, p.ivMoreImage1, p.ivMoreImage3);
        pick(p.rvImage, 3);
        assertCells(p.rlPreview1, null, new int[]{141, 106, 91, 106, 141, 106}, p.ivMoreImage41, p.ivMoreImage42, p.ivMoreImage43);

        check(p.rbDefault);
        int[] sizes = {250, 81, 250, 81, 250, 81};
        assertCells(p.rlPreview, null, sizes, p.ivImage1, p.ivImage2, p.ivImage3);
        assertCells(p.rlPreview, share(p, R.id.tv_share), sizes, p.ivImage1, p.ivImage2, p.ivImage3);
        assertCells(p.rlPreview, save(p, R.id.tv_save), sizes, p.ivImage1, p.ivImage2, p.ivImage3);
    }

    @Test
    public void preview4PlacesThePhotosInEachFamilysLayoutsSavesAndShares() throws Exception {
        // With puzzleType 2 the cells are checked in rlPreview1 right after the pick, with no
        // rbMore click first.
        Preview4Activity p = start(Preview4Activity.class, 4, 2);
        pick(p.rvImage, 2);
        assertCells(p.rlPreview1, null, new int[]{169, 141, 90, 78, 88, 77, 90, 78},
                p.ivMoreImage41, p.ivMoreImage42, p.ivMoreImage43, p.ivMoreImage44);

        check(p.rbDefault);
        pick(p.rvImage, 1);
        assertCells(p.rlPreview, null, new int[]{250, 123, 81, 123, 81, 123, 81, 123},
                p.ivImage21, p.ivImage22, p.ivImage23, p.ivImage24);

        check(p.rbMore);
        int[] sizes = {123, 123, 127, 127, 123, 70, 70, 90};
        // Listed by photo: ivMoreImage4 should show photo 1 and ivMoreImage2 photo 2.
        ImageView[] cells = {p.ivMoreImage1, p.ivMoreImage4, p.ivMoreImage2, p.ivMoreImage3};
        assertCells(p.rlPreview1, null, sizes, cells);
        assertCells(p.rlPreview1, share(p, R.id.iv_share), sizes, cells);
        assertCells(p.rlPreview1, save(p, R.id.bt_save), sizes, cells);
    }

    @Test
    public void preview5PlacesThePhotosInEachFamilysLayoutsSavesAndShares() throws Exception {
        Preview5Activity p = start(Preview5Activity.class, 5, 1);
        pick(p.rvImage, 3);
        assertCells(p.rlPreview, null, new int[]{94, 81, 94, 81, 94, 81, 152, 152, 152, 94},
                p.ivImage41, p.ivImage42, p.ivImage43, p.ivImage44, p.ivImage45);

        check(p.rbMore);
        pick(p.rvImage, 1);
        assertCells(p.rlPreview1, null, new int[]{142, 124, 103, 60, 103, 60, 88, 98, 158, 98},
                p.ivMoreImage21, p.ivMoreImage22, p.ivMoreImage23, p.ivMoreImage24, p.ivMoreImage25);

        check(p.rbDefault);
        int[] sizes = {123, 123, 123, 123, 81, 123, 81, 123, 81, 123};
        ImageView[] cells = {p.ivImage1, p.ivImage2, p.ivImage3, p.ivImage4, p.ivImage5};
        assertCells(p.rlPreview, null, sizes, cells);
        assertCells(p.rlPreview, share(p, R.id.iv_share), sizes, cells);
        assertCells(p.rlPreview, save(p, R.id.bt_save), sizes, cells);
    }

    /**
     * Picks a later layout of family, switches to other and back: family's first layout shows and
     * is the highlighted one.
     */
    private static void pickSwitchBack(RecyclerView thumbnails, int position, View family, View other,
                                       View first, View picked) {
        // Order matters: the later layout must be picked inside family before switching away,
        // otherwise the return would prove nothing.
        check(family);
        pick(thumbnails, position);
        check(other);
        check(family);
        // After the round trip the thumbnail selection is back at position 0.
        assertEquals(0, ((ModeAdapter) thumbnails.getAdapter()).getSelectedPosition());
        assertTrue(first.isShown());
        // The layout picked earlier must be GONE, not just covered by the first one.
        assertEquals(View.GONE, picked.getVisibility());
    }

    @Test
    public void eachScreenShowsTheFirstLayoutAfterAFamilySwitchAndBack() throws Exception {
        Preview1Activity p1 = start(Preview1Activity.class, 1, 1);
        pickSwitchBack(p1.rvImage, 2, p1.rbMore, p1.rbDefault, p1.rlMoreMode1, p1.rlMoreMode3);
        // Back in Preview1's more family, the first layout's 185x200 cell shows photo 0 again.
        assertCells(p1.rlPreview, null, new int[]{185, 200}, p1.ivImage1);
        Preview2Activity p2 = start(Preview2Activity.class, 2, 2);
        pickSwitchBack(p2.rvImage, 2, p2.rbMore, p2.rbDefault, p2.rlMoreMode1, p2.rlMoreMode3);
        Preview3Activity p3 = start(Preview3Activity.class, 3, 1);
        // Preview3 starts on its default family, so that family is tested first, with the more
        // family as the one switched to.
        pickSwitchBack(p3.rvImage, 1, p3.rbDefault, p3.rbMore, p3.rlMode1, p3.rlMode2);
        pickSwitchBack(p3.rvImage, 3, p3.rbMore, p3.rbDefault, p3.rlMoreMode1, p3.rlMoreMode4);
        Preview4Activity p4 = start(Preview4Activity.class, 4, 1);
        pickSwitchBack(p4.rvImage, 1, p4.rbDefault, p4.rbMore, p4.rlMode1, p4.rlMode2);
        pickSwitchBack(p4.rvImage, 1, p4.rbMore, p4.rbDefault, p4.rlMoreMode1, p4.rlMoreMode2);
        Preview5Activity p5 = start(Preview5Activity.class, 5, 1);
        pickSwitchBack(p5.rvImage, 3, p5.rbDefault, p5.rbMore, p5.rlMode1, p5.rlMode4);
        pickSwitchBack(p5.rvImage, 2, p5.rbMore, p5.rbDefault, p5.rlMoreMode1, p5.rlMoreMode4);
    }

    @Test
    public void longPuzzleStacksThePhotosInEachRatioSavesAndShares() throws Exception {
        LongPuzzleActivity p = start(LongPuzzleActivity.class, 3, 1);
        // The scroll view's first child holds every stacked cell, so it is the container that is
        // measured and drawn.
        View stack = p.scrollView.getChildAt(0);
        // Free ratio: 320 dp screen - 60 dp = 260 wide, each 160x120 photo at its own ratio.
        View[] cells = {p.rlMode1, p.rlMode2, p.rlMode3};
        assertCells(stack, null, new int[]{260, 195, 260, 195, 260, 195}, cells);
        // The ratio at position 1 gives every cell 260x144, whatever the photo's own 4:3 ratio.
        pick(p.rvImage, 1);
        int[] sizes = {260, 144, 260, 144, 260, 144};
        assertCells(stack, null, sizes, cells);
        // With three photos, the slot rlMode6 is checked to be GONE.
        assertEquals(View.GONE, p.rlMode6.getVisibility());
        assertCells(stack, share(p, R.id.ivShare), sizes, cells);
        assertCells(stack, save(p, R.id.ivSave), sizes, cells);
    }
}
