/*
 * Robolectric tests for the home screen: a four-image banner whose dot row follows the page,
 * entries that open ImageActivity with a type, and the storage-permission request in front of
 * those entries. start builds the activity and drains the main looper. dot reads which drawable
 * resource a dot was created from. openedType takes the next started intent, checks that it
 * targets ImageActivity and returns its "type" extra.
 */
package com.cyberia.test;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import com.cyberia.test.ui.activity.ImageActivity;
import com.renmera.com.R;
import com.renmera.com.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowToast;

public class OlderMainActivityTest extends ScreenTest {

    private MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs posted tasks so the banner and the dot list are laid out before assertions.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static int dot(MainActivity main, int index) {
        ImageView dot = main.rvCircle.getChildAt(index).findViewById(R.id.image);
        // getCreatedFromResId gives the resource the drawable came from, so selected and
        // unselected dots are told apart by resource id.
        return shadowOf(dot.getDrawable()).getCreatedFromResId();
    }

    private static int openedType(MainActivity main) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ImageActivity.class.getName(), intent.getComponent().getClassName());
        // A missing extra reads as 1.
        return intent.getIntExtra("type", 1);
    }

    @Test
    public void bannerShowsFourImagesAndTheDotFollowsThePage() {
        MainActivity main = start();
        assertEquals(4, main.banner.images.size());
        assertEquals(4, main.rvCircle.getChildCount());
        assertEquals(R.drawable.icon_select_circle, dot(main, 0));

        // Pager item 3 lights dot 2 and turns dot 0 off: here the dot index is one less than the
        // pager item.
        main.banner.getViewPager().setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.icon_unselect_circle, dot(main, 0));
        assertEquals(R.drawable.icon_select_circle, dot(main, 2));
    }

    @Test
    public void entriesAndBannerOpenThePickerWithTheirTypeOnceStorageIsGranted() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = start();
        // Each pair is a view id and the type it must send; the upload button sends type 1, like
        // the first puzzle entry.
        int[][] entries = {{R.id.ll_puzzle1, 1}, {R.id.ll_puzzle2, 2}, {R.id.ll_puzzle3, 3}, {R.id.bt_upload_picture, 1}};
        for (int[] entry : entries) {
            click(main.findViewById(entry[0]));
            assertEquals(entry[1], openedType(main));
        }
        // The first banner page opens type 2.
        click(main.banner.getViewPager().getChildAt(0));
        assertEquals(2, openedType(main));
    }

    @Test
    public void aGrantResumesTheEntryAndADenialOrACancelShowsTheToast() {
        MainActivity main = start();
        click(main.findViewById(R.id.ll_puzzle3));
        PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // A granted first result with a denied second still resumes the entry, which then opens
        // type 3.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PERMISSION_GRANTED, PERMISSION_DENIED});
        assertEquals(3, openedType(main));

        main = start();
        click(main.banner.getViewPager().getChildAt(0));
        request = shadowOf(main).getLastRequestedPermission();
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PERMISSION_DENIED, PERMISSION_GRANTED});
        assertEquals(main.getString(R.string.get_permission_fail), ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        // Empty arrays, as from a dismissed prompt, give the same toast.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[0]);
        assertEquals(main.getString(R.string.get_permission_fail), ShadowToast.getTextOfLatestToast());
    }
}
