/*
 * Tests MainActivity, the home screen. It covers the banner and the native ad, and the three
 * collage buttons that open ImageActivity with types 1, 2 and 3. The upload button opens the same
 * picker with no type. The tests also check the storage permission request behind those buttons
 * and the avatar that opens the profile. start waits until the ad view is in container, so each
 * test begins with the ad in place.
 */
package com.renmera.com;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.TextView;

import com.renmera.com.ui.activity.ImageActivity;
import com.renmera.com.ui.activity.MyActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends ScreenTest {

    private MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> main.container.getChildCount() > 0);
        return main;
    }

    @Test
    public void homeShowsTheBannerAndTheNativeAdWhichClosesOnItsButton() {
        MainActivity main = start();
        assertEquals(4, main.bannerImageIds.size());
        assertEquals(4, main.banner.images.size());
        TextView title = main.container.findViewById(R.id.recommend_native_large_ad_title_tv);
        assertFalse(title.getText().toString().isEmpty());

        click(main.container.findViewById(R.id.recommend_native_largead_close_imgv));
        // Closing the ad removes every view from container.
        assertEquals(0, main.container.getChildCount());
    }

    @Test
    public void collageButtonsOpenThePickerWithTheirTypeOnceStorageIsGranted() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = start();
        int[][] buttons = {{R.id.btn_ordinary, 1}, {R.id.btn_fancy, 2}, {R.id.btn_long, 3}};
        for (int[] button : buttons) {
            click(main.findViewById(button[0]));
            // Each button's second value is the type its launch must carry.
            assertEquals(button[1], started(main, ImageActivity.class).getIntent().getIntExtra("type", 0));
        }
        click(main.findViewById(R.id.bt_upload_picture));
        // The upload button starts the same picker but adds no type extra.
        assertFalse(started(main, ImageActivity.class).getIntent().hasExtra("type"));
    }

    @Test
    public void aGrantResumesTheButtonsLaunchAndADenialShowsTheToast() {
        MainActivity main = start();
        click(main.findViewById(R.id.btn_fancy));
        PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // Without a prior grant, the click asks for permissions with request code 1001 instead of
        // launching.
        assertEquals(1001, request.requestCode);
        main.onRequestPermissionsResult(1001, request.requestedPermissions,
                new int[]{PERMISSION_GRANTED, PERMISSION_GRANTED, PERMISSION_GRANTED});
        assertEquals(2, started(main, ImageActivity.class).getIntent().getIntExtra("type", 0));

        click(main.findViewById(R.id.btn_long));
        request = shadowOf(main).getLastRequestedPermission();
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PERMISSION_GRANTED, PERMISSION_DENIED, PERMISSION_GRANTED});
        assertNull(shadowOf(main).getNextStartedActivity().getComponent());
        assertEquals(main.getString(R.string.string_denied), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void avatarOpensTheProfile() {
        MainActivity main = start();
        click(main.findViewById(R.id.iv_setting));
        assertTrue(started(main, MyActivity.class).getIntent().getComponent() != null);
    }
}
