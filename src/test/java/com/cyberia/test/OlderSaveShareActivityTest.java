/*
 * Robolectric tests for the saved-image screen. The "long" extra decides whether the image keeps
 * its natural height or sits in a fixed-height box. Four share buttons each report success and
 * leave a file per platform, and home finishes both this screen and a collage screen opened before
 * it. start waits for the image view to get a drawable, since the image is loaded after setup
 * returns.
 */
package com.cyberia.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import com.cyberia.test.ui.activity.Preview1Activity;
import com.cyberia.test.ui.activity.SaveShareActivity;
import com.renmera.com.Gallery;
import com.renmera.com.R;
import com.renmera.com.ScreenTest;
import com.renmera.com.app.MyApp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OlderSaveShareActivityTest extends ScreenTest {

    private static SaveShareActivity start(String path, boolean isLong) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SaveShareActivity.class)
                .putExtra("file", path).putExtra("long", isLong);
        SaveShareActivity screen = Robolectric.buildActivity(SaveShareActivity.class, intent).setup().get();
        waitUntil(() -> screen.ivImage.getDrawable() != null);
        return screen;
    }

    @Test
    public void showsTheImageInABoxOrWholeWhenLongSharesItAndHomeClosesTheFlow() throws Exception {
        List<String> photos = Gallery.photos(1);
        // A 50x400 image, eight times taller than wide, so any cropping or boxing would change its
        // ratio.
        File tall = new File(RuntimeEnvironment.getApplication().getFilesDir(), "long.png");
        try (FileOutputStream out = new FileOutputStream(tall)) {
            Bitmap.createBitmap(50, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        SaveShareActivity longForm = start(tall.getPath(), true);
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, longForm.ivImage.getLayoutParams().height);
        Drawable whole = longForm.ivImage.getDrawable();
        // The drawable keeps the 8:1 height-to-width ratio within 0.2.
        assertEquals(8f, whole.getIntrinsicHeight() / (float) whole.getIntrinsicWidth(), 0.2f);

        // The collage screen is opened first so the home button can be seen to finish it too.
        Preview1Activity collage = Robolectric.buildActivity(Preview1Activity.class, new Intent()
                .putStringArrayListExtra("file", new ArrayList<>(photos))).setup().get();
        SaveShareActivity saved = start(photos.get(0), false);
        // 208 dp converted to pixels and rounded: a density of 1 gives 208, and 2 gives 416.
        int box = (int) (208 * saved.getResources().getDisplayMetrics().density + 0.5f);
        assertEquals(box, saved.ivImage.getLayoutParams().height);

        MyApp.initSdks(RuntimeEnvironment.getApplication());
        for (int id : new int[]{R.id.iv_share_wx, R.id.iv_share_pyq, R.id.iv_share_qq, R.id.iv_share_wb}) {
            click(saved.findViewById(id));
            assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        }
        File shared = new File(RuntimeEnvironment.getApplication().getFilesDir(), "shared");
        // File.list gives no set order, so the names are sorted before comparing.
        assertEquals(Arrays.asList("QQ-3.png", "SinaWeibo-4.png", "Wechat-1.png", "WechatMoments-2.png"),
                sorted(shared.list()));

        click(saved.findViewById(R.id.iv_home));
        assertTrue(saved.isFinishing());
        assertTrue(collage.isFinishing());
    }

    private static List<String> sorted(String[] names) {
        Arrays.sort(names);
        return Arrays.asList(names);
    }
}
