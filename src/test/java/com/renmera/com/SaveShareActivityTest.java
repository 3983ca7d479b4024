/*
 * Runs the whole flow from the picker through preview and save into SaveShareActivity. It then
 * checks the banner, the four share buttons and the confirm button. It sets up the gallery,
 * storage grants and SDKs itself, since only ScreenTest's before-method runs here.
 */
package com.renmera.com;

import static com.renmera.com.ImageActivityTest.item;
import static com.renmera.com.NewPreviewActivityTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;

import com.renmera.com.app.MyApp;
import com.renmera.com.ui.activity.ImageActivity;
import com.renmera.com.ui.activity.SaveShareActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class SaveShareActivityTest extends ScreenTest {

    @Test
    public void theSavedCollageIsShownWithItsBannerSharedToFourPlatformsAndHomeClosesTheFlow() throws Exception {
        Gallery.register();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MyApp.initSdks(RuntimeEnvironment.getApplication());
        Gallery.photo("Camera", "red.jpg", Color.RED);
        Gallery.photo("Camera", "blue.jpg", Color.BLUE);
        // Starts the picker in family 1. Items 1 and 2 are the two photos just added.
        ImageActivity picker = ImageActivityTest.start(1);
        click(item(picker.rvImage, 1));
        click(item(picker.rvImage, 2));
        click(picker.btNext);
        Activity preview = open(shadowOf(picker).getNextStartedActivity());
        click(preview.findViewById(R.id.iv_save));
        // started builds the save screen from the intent the preview recorded, since Robolectric
        // does not launch it.
        SaveShareActivity saved = started(preview, SaveShareActivity.class);

        // The picture and the share bitmap load asynchronously. Closing the banner through its
        // ad_close tag must empty the container.
        waitUntil(() -> saved.ivImage.getDrawable() != null && saved.shareBitmap != null);
        View close = saved.container.findViewWithTag("ad_close");
        click(close);
        assertEquals(0, saved.container.getChildCount());

        int[] buttons = {R.id.tv_wechat, R.id.tv_moments, R.id.tv_qq, R.id.tv_weibo};
        for (int button : buttons) {
            // Resetting before each tap stops an earlier toast from satisfying the wait for the
            // next one.
            ShadowToast.reset();
            click(saved.findViewById(button));
            waitUntil(() -> "分享成功".equals(toast()));
        }
        String[] shared = new File(saved.getFilesDir(), "shared").list();
        // File.list gives no order, so the names are sorted. The numbers 1 to 4 in the names
        // follow the tap order.
        java.util.Arrays.sort(shared);
        assertEquals("[QQ-3.png, SinaWeibo-4.png, Wechat-1.png, WechatMoments-2.png]", java.util.Arrays.toString(shared));
        Bitmap image = BitmapFactory.decodeFile(new File(saved.getFilesDir(), "shared/Wechat-1.png").getPath());
        assertTrue(Gallery.near(image.getPixel(image.getWidth() / 4, image.getHeight() / 2), Color.BLUE));
        // onCancel is called directly, and its toast arrives through the looper.
        saved.onCancel(null, 9);
        waitUntil(() -> "取消分享".equals(toast()));

        // Confirm finishes this screen together with the preview and the picker behind it.
        click(saved.findViewById(R.id.iv_confirm));
        assertTrue(saved.isFinishing());
        assertTrue(preview.isFinishing());
        assertTrue(picker.isFinishing());
    }
}
