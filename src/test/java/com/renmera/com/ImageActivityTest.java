/*
 * Drives the ImageActivity photo picker through Robolectric, on a gallery registered before each
 * test. The tests cover choosing and unchoosing photos, the folder popup, the five-photo limit,
 * empty files and the camera tile. Grid position 0 is the camera tile and the photos follow newest
 * first. The type extra decides the next screen: 2 leads to NewPreview2Activity and 3 to
 * NewLongPreviewActivity. start, item and pickAndGoOn are static so other screen tests can reach
 * those screens with real picks.
 */
package com.renmera.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.renmera.com.template.NewLongPreviewActivity;
import com.renmera.com.template.NewPreview2Activity;
import com.renmera.com.ui.activity.ImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

public class ImageActivityTest extends ScreenTest {

    @Before
    public void gallery() {
        Gallery.register();
    }

    static ImageActivity start(int type) {
        // The tests start the picker with types 1, 2 and 3, the same values the home screen's
        // collage buttons send.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(ImageActivity.class, intent).setup().get();
    }

    /** The row at position of the list, once the list is laid out. */
    static View item(RecyclerView list, int position) {
        // Running the main looper's queued work first lets posted adapter updates land before the
        // list is measured.
        shadowOf(Looper.getMainLooper()).idle();
        // A width of at least 320 pixels gives a list that was never laid out a usable width, and
        // up to 4000 pixels of height lets every row of these small galleries be bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(Math.max(list.getWidth(), 320), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getTop() + list.getMeasuredHeight());
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, which
        // would surface here as a NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Picks the grid's photos at these positions and goes on to the collage screen. */
    static Intent pickAndGoOn(int type, int... positions) {
        ImageActivity picker = start(type);
        for (int position : positions) {
            click(item(picker.rvImage, position));
        }
        click(picker.btNext);
        Intent next = shadowOf(picker).getNextStartedActivity();
        // Each position must add exactly one file, so a refused click fails here rather than on
        // the next screen.
        assertEquals(positions.length, next.getStringArrayListExtra("file").size());
        return next;
    }

    @Test
    public void pickingShowsTheGalleryChoosesRemovesCancelsSwitchesFolderAndGoesOn() throws Exception {
        File red = Gallery.photo("Camera", "a.jpg", Color.RED);
        Gallery.photo("Camera", "b.jpg", Color.GREEN);
        File trip = Gallery.photo("Trip", "c.jpg", Color.BLUE);
        ImageActivity picker = start(2);
        assertEquals(4, picker.imageAdapter.getItemCount());
        // c.jpg, the last photo added, sits right after the camera tile.
        assertEquals(trip, picker.imageBeans.get(1).getFile());

        click(item(picker.rvImage, 1));
        click(item(picker.rvImage, 3));
        assertEquals("已选择图片（2）", picker.tvChooseNum.getText().toString());
        assertEquals(View.VISIBLE, picker.btNext.getVisibility());
        assertEquals(2, picker.rvChooseImage.getAdapter().getItemCount());
        // The Trip photo was picked first, so it is row 0 of the chosen list; removing it leaves
        // the red photo and clears the grid's mark on position 1.
        click(item(picker.rvChooseImage, 0).findViewById(R.id.iv_icon));
        assertEquals("已选择图片（1）", picker.tvChooseNum.getText().toString());
        assertEquals(red, picker.chosenBeans.get(0).getFile());
        assertTrue(!picker.imageBeans.get(1).isChoose());
        click(item(picker.rvChooseImage, 0).findViewById(R.id.iv_icon));
        assertEquals(View.GONE, picker.btNext.getVisibility());

        // Position 2 is b.jpg: it is chosen, Cancel drops every choice, then it is chosen again so
        // a choice carries across the folder switch.
        click(item(picker.rvImage, 2));
        click(picker.tvCancel);
        assertEquals(0, picker.chosenBeans.size());
        assertEquals(View.GONE, picker.btNext.getVisibility());
        click(item(picker.rvImage, 2));

        click(picker.tvTitle);
        PopupWindow popup = picker.folderPopup;
        assertTrue(popup.isShowing());
        RecyclerView folders = (RecyclerView) popup.getContentView();
        assertEquals(2, folders.getAdapter().getItemCount());
        click(item(folders, 1));
        assertEquals("Camera", picker.tvTitle.getText().toString());
        assertEquals(3, picker.imageAdapter.getItemCount());
        // The choice made in the all-photos grid stays marked after the switch; it is found by
        // looking up the chosen bean in the new list.
        int chosen = picker.imageBeans.indexOf(picker.chosenBeans.get(0));
        assertTrue(picker.imageBeans.get(chosen).isChoose());

        // Camera's photos sit at positions 1 and 2, so 3 - chosen clicks the other one: with b.jpg
        // at 1, this clicks 2.
        click(item(picker.rvImage, 3 - chosen));
        click(picker.btNext);
        Intent next = shadowOf(picker).getNextStartedActivity();
        assertEquals(NewPreview2Activity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("puzzleType", 0));
        assertEquals(2, next.getStringArrayListExtra("file").size());

        click(picker.findViewById(R.id.ll_back));
        assertTrue(picker.isFinishing());
    }

    @Test
    public void aSixthPhotoAndABrokenFileShowTheirToasts() throws Exception {
        for (int i = 0; i < 6; i++) {
            // Six photos fill positions 1 to 6, one more than the picker accepts.
            Gallery.photo("Camera", i + ".jpg", Color.GRAY);
        }
        ImageActivity picker = start(3);
        for (int i = 1; i <= 6; i++) {
            click(item(picker.rvImage, i));
        }
        assertEquals(5, picker.chosenBeans.size());
        assertEquals("最多添加5张图片", ShadowToast.getTextOfLatestToast());

        // Opening a FileOutputStream truncates the file, leaving an empty file at position 6.
        new FileOutputStream(picker.imageBeans.get(6).getFile()).close();
        click(picker.tvCancel);
        click(item(picker.rvImage, 6));
        assertEquals("图片已破损，请换张图哦～", ShadowToast.getTextOfLatestToast());
        assertEquals(0, picker.chosenBeans.size());

        click(item(picker.rvImage, 1));
        // The file is emptied only after it was picked, so the check made when Next is pressed is
        // what has to catch it.
        item(picker.rvChooseImage, 0);
        new FileOutputStream(picker.imageBeans.get(1).getFile()).close();
        click(picker.btNext);
        assertEquals("存在图片破损，请换张图哦～", ShadowToast.getTextOfLatestToast());
        // Pick another photo, drop the broken one at row 0 of the chosen list, then pick a third,
        // leaving two sound photos for Next.
        click(item(picker.rvImage, 2));
        click(item(picker.rvChooseImage, 0).findViewById(R.id.iv_icon));
        click(item(picker.rvImage, 3));
        click(picker.btNext);
        assertEquals(NewLongPreviewActivity.class.getName(),
                shadowOf(picker).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theCameraTileAsksForPermissionThenAddsTheHostsPhoto() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Gallery.photo("Camera", "a.jpg", Color.RED);
        ImageActivity picker = start(1);
        // Position 0 is the camera tile; its click asks for a permission with request code 1000.
        click(item(picker.rvImage, 0));
        ShadowActivity.PermissionsRequest request = shadowOf(picker).getLastRequestedPermission();
        assertEquals(1000, request.requestCode);
        picker.onRequestPermissionsResult(1000, request.requestedPermissions, new int[]{-1});
        assertEquals(picker.getString(R.string.no_camera_permisson_hint), ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // 0 is PERMISSION_GRANTED. With the camera allowed, the picker still creates no capture
        // file and asks for external storage instead.
        picker.onRequestPermissionsResult(1000, request.requestedPermissions, new int[]{0});
        assertNull(picker.cameraFile);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(picker).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(item(picker.rvImage, 0));
        ShadowActivity.IntentForResult camera = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        File shot = picker.cameraFile;
        // No camera app runs, so the test writes the 60 by 60 image into the capture file itself
        // before delivering RESULT_OK.
        Gallery.photo(shot, 60, 60, Color.BLUE, Color.BLUE, 0);
        shadowOf(picker).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // The captured photo is inserted just after the tile and can be chosen like any other.
        assertEquals(shot, picker.imageBeans.get(1).getFile());
        click(item(picker.rvImage, 1));
        assertEquals(shot, picker.chosenBeans.get(0).getFile());
    }
}
