/*
 * Checks the folder browser of Image2Activity. Photos are grouped into one row per folder, and a
 * folder row opens a second list with that folder's photos. Back first steps from the photo list
 * to the folders and then closes the screen.
 */
package com.renmera.com;

import static com.renmera.com.ImageActivityTest.item;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;

import com.renmera.com.ui.activity.Image2Activity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class Image2ActivityTest extends ScreenTest {

    @Test
    public void foldersOpenTheirImagesAndBackReturnsToTheFolders() throws Exception {
        Gallery.register();
        Gallery.photo("Camera", "a.jpg", Color.RED);
        Gallery.photo("Camera", "b.jpg", Color.GREEN);
        Gallery.photo("Trip", "c.jpg", Color.BLUE);
        Image2Activity screen = Robolectric.buildActivity(Image2Activity.class).setup().get();
        waitUntil(() -> screen.rvImage.getAdapter() != null);
        assertEquals(2, screen.rvImage.getAdapter().getItemCount());

        click(item(screen.rvImage, 1));
        assertEquals(View.VISIBLE, screen.rvImage1.getVisibility());
        assertEquals(2, screen.imageAdapter.getItemCount());
        // b.jpg was added after a.jpg yet comes first, so the newest photo heads the folder.
        assertTrue(screen.imageAdapter.getData().get(0).getPath().endsWith("Camera/b.jpg"));

        screen.onBackPressed();
        assertEquals(View.VISIBLE, screen.rvImage.getVisibility());
        click(item(screen.rvImage, 0));
        assertEquals(1, screen.imageAdapter.getItemCount());
        screen.onBackPressed();
        // The first back only leaves the Trip photos; the second finishes the screen.
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }
}
