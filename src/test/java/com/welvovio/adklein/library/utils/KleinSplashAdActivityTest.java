/*
 * Checks that KleinSplashAdActivity, given a SplashPlaceId, shows an ad in ad_container and closes
 * only through the ad's close control, and that without a placement id the failed load finishes
 * the screen with nothing in the container.
 */
package com.welvovio.adklein.library.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import com.renmera.com.ScreenTest;
import com.welvovio.adklein.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class KleinSplashAdActivityTest extends ScreenTest {

    private static KleinSplashAdActivity start(String placeId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KleinSplashAdActivity.class);
        // A null placeId leaves the extra out entirely; the failure test relies on this to get its
        // failed load.
        if (placeId != null) {
            intent.putExtra("SplashPlaceId", placeId);
        }
        return Robolectric.buildActivity(KleinSplashAdActivity.class, intent).setup().get();
    }

    @Test
    public void theAdShowsInItsContainerAndTheScreenClosesWithIt() {
        KleinSplashAdActivity splash = start("splash-1");
        ViewGroup container = splash.findViewById(R.id.ad_container);
        // The ad is added after setup returns, so the test polls for the first child instead of
        // asserting at once.
        waitUntil(() -> container.getChildCount() > 0);
        splash.onBackPressed();
        // Back is ignored while the ad shows, so the close control tagged "ad_close" is the only
        // way out tested here.
        assertFalse(splash.isFinishing());

        click(container.findViewWithTag("ad_close"));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aFailedLoadClosesTheScreen() {
        KleinSplashAdActivity splash = start(null);
        // The failed load finishes the screen only later, so the test waits for isFinishing rather
        // than asserting it right away.
        waitUntil(splash::isFinishing);
        assertEquals(0, ((ViewGroup) splash.findViewById(R.id.ad_container)).getChildCount());
    }
}
