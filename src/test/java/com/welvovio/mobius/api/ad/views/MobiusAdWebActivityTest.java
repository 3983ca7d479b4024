/*
 * Checks MobiusAdWebActivity's landing page: a shortened web_title in the toolbar, the web_link
 * URL loaded in the web view, a progress bar that follows the chrome client until it hides at 100,
 * and the toolbar's close control finishing the screen.
 */
package com.welvovio.mobius.api.ad.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.renmera.com.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class MobiusAdWebActivityTest extends ScreenTest {

    @Test
    public void theLandingPageShowsACutTitleLoadsTheLinkAndHidesTheBarWhenLoaded() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MobiusAdWebActivity.class)
                .putExtra("web_title", "Spring collage sale").putExtra("web_link", "https://example.com/ad");
        MobiusAdWebActivity page = Robolectric.buildActivity(MobiusAdWebActivity.class, intent).setup().get();
        // The 19-character title comes out as its first six characters followed by "...", so a
        // long title is cut rather than shown whole.
        assertEquals("Spring...", page.toolBar.title.getText().toString());
        assertEquals(View.VISIBLE, page.toolBar.title.getVisibility());
        assertEquals("https://example.com/ad", shadowOf(page.webView).getLastLoadedUrl());

        // Progress is driven by calling the registered WebChromeClient directly, since
        // Robolectric's WebView does not actually load the page.
        shadowOf(page.webView).getWebChromeClient().onProgressChanged(page.webView, 40);
        assertEquals(View.VISIBLE, page.progressBar.getVisibility());
        assertEquals(40, page.progressBar.getProgress());
        shadowOf(page.webView).getWebChromeClient().onProgressChanged(page.webView, 100);
        // At 100 the bar is hidden and the web view is still visible.
        assertEquals(View.GONE, page.progressBar.getVisibility());
        assertEquals(View.VISIBLE, page.webView.getVisibility());

        click(page.toolBar.close);
        assertTrue(page.isFinishing());
    }
}
