/*
 * Covers the splash screen's launch paths, keyed on the "first" preference. On a first launch the
 * privacy dialog leads either to consent and home or to exit. Later launches go home after the
 * splash ad, or without one when the server's switch is off or the server is down. Permission
 * answers are given by calling onRequestPermissionsResult with code 1024. Tests that change the
 * server restore it in finally, so later tests find it as ScreenTest's class setup left it.
 */
package com.renmera.com;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.renmera.com.ui.activity.SplashActivity;
import com.renmera.com.ui.activity.UserAgreementActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;

import pintu.server.PintuServer;
import unnamed.PrefsUtils;

public class SplashActivityTest extends ScreenTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void firstLaunchAgreeStoresConsentAndGoesHomeAfterTheSplashAd() {
        // With no "first" preference stored, setup shows the privacy dialog at once.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());

        // Agreeing stores "1" under "first" and then requests permissions with code 1024.
        click(privacy.findViewById(R.id.tv_ok));
        assertEquals("1", PrefsUtils.getString("first", app));
        PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals(1024, request.requestCode);

        // A denial goes on all the same: the server's switch, then the splash ad.
        splash.onRequestPermissionsResult(1024, request.requestedPermissions,
                new int[]{PERMISSION_DENIED, PERMISSION_DENIED, PERMISSION_DENIED});
        // The splash ad is added to the container asynchronously. Only closing it through ad_close
        // leads to MainActivity.
        waitUntil(() -> splash.container.getChildCount() > 0);
        click(splash.container.findViewWithTag("ad_close"));
        started(splash, MainActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void declineAsksToConfirmThenExitsOrShowsThePrivacyDialogAgain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Declining the privacy dialog opens a second dialog that asks for confirmation.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel));
        Dialog confirm = ShadowDialog.getLatestDialog();
        // tv_ok is the "cancel" of this dialog: it brings the privacy dialog back.
        click(confirm.findViewById(R.id.tv_ok));
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        assertFalse(confirm.isShowing());

        // Declining in the privacy dialog and then again in the confirm dialog exits. No consent
        // is stored.
        click(privacy.findViewById(R.id.tv_cancel));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel));
        assertTrue(splash.isFinishing());
        assertEquals("", PrefsUtils.getString("first", app));
    }

    @Test
    public void privacyLinksOpenTheAgreementAndThePolicy() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // The dialog text carries three clickable spans; only the first two are checked here, each
        // by the URL it passes.
        assertEquals(3, links.length);

        links[0].onClick(content);
        UserAgreementActivity agreement = started(splash, UserAgreementActivity.class);
        assertTrue(agreement.getIntent().getStringExtra("url").contains("01user.html"));
        links[1].onClick(content);
        UserAgreementActivity policy = started(splash, UserAgreementActivity.class);
        assertTrue(policy.getIntent().getStringExtra("url").contains("privacy_pinTu.html"));
    }

    @Test
    public void laterLaunchWithPermissionsShowsNoDialogAndGoesHomeWhenTheAdCloses() {
        // A stored "first" plus the three granted permissions skip both the dialog and the
        // permission request.
        PrefsUtils.put(app, "first", "1");
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());

        waitUntil(() -> splash.container.getChildCount() > 0);
        // Nothing is tapped here, so the ad flow itself must finish the screen.
        waitUntil(splash::isFinishing);
        started(splash, MainActivity.class);
    }

    @Test
    public void laterLaunchWithTheAdSwitchOffGoesHomeWithNoSplashAd() throws Exception {
        PrefsUtils.put(app, "first", "1");
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        // With the switch off, no ad may be added before the screen finishes.
        PintuServer.start(8089).setAdSwitch(false);
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            waitUntil(splash::isFinishing);
            assertEquals(0, splash.container.getChildCount());
            started(splash, MainActivity.class);
        } finally {
            PintuServer.start(8089).setAdSwitch(true);
        }
    }

    @Test
    public void serverDownGoesHomeStraightAway() throws Exception {
        PrefsUtils.put(app, "first", "1");
        // With the server stopped and no permissions granted, a request still comes. An empty
        // result array must still lead home with no ad.
        PintuServer.start(8089).stop();
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
            splash.onRequestPermissionsResult(1024, request.requestedPermissions, new int[0]);
            waitUntil(splash::isFinishing);
            assertEquals(0, splash.container.getChildCount());
            started(splash, MainActivity.class);
        } finally {
            PintuServer.start(8089);
        }
    }
}
