/*
 * Checks that ATestActivity places six head views over screen.dvlt's background bitmap at the
 * points in screen.dvlt.locations, scaled to the view's width, and that tapping each head toasts
 * its 1-based number.
 */
package com.renmera.com.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.renmera.com.ScreenTest;
import com.renmera.com.ui.bean.LocationBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ATestActivityTest extends ScreenTest {

    @Test
    public void sixHeadsSitOnTheirPointsAndEachTellsItsNumber() {
        ATestActivity screen = Robolectric.buildActivity(ATestActivity.class).setup().get();
        // Runs the pending main-looper work so layout and head placement are done before any
        // position is read.
        shadowOf(Looper.getMainLooper()).idle();
        // One child besides the six heads, which the loop reads from index 1 on, so head i is
        // child i + 1.
        assertEquals(7, screen.dvlt.getChildCount());
        // Maps bitmap pixels to view pixels: a 1080 px bitmap in a 540 px view gives 0.5, so a
        // point at x 201 lands at left (int) 100.5 = 100.
        float rate = screen.dvlt.getWidth() * 1f / screen.dvlt.getBgBitmap().getWidth();
        for (int i = 0; i < 6; i++) {
            LocationBean point = screen.dvlt.locations.get(i);
            View head = screen.dvlt.getChildAt(i + 1);
            assertEquals((int) (point.getX() * rate), head.getLeft());
            assertEquals((int) (point.getY() * rate), head.getTop());
            click(head);
            assertEquals("点击了第" + (i + 1) + "个头像", ShadowToast.getTextOfLatestToast());
        }
    }
}
