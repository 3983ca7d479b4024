/*
 * Walks LoginActivity through verification-code login against PintuServer. The login button stays
 * unavailable until both fields are filled, and the code button counts down once a code is issued.
 * The privacy checkbox must be ticked before login goes through. A successful login stores the
 * user in PrefsUtils, closes the screen and updates the profile. A bad phone and a wrong code each
 * get a toast, and the stored userId stays 0.
 */
package com.renmera.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.renmera.com.ui.activity.LoginActivity;
import com.renmera.com.ui.activity.MyActivity;
import com.renmera.com.ui.activity.UserAgreementActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import pintu.server.PintuServer;
import unnamed.PrefsUtils;

public class LoginActivityTest extends ScreenTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void loginWithTheIssuedCodeShowsTheUserOnProfileAndHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.ivSetting);
        MyActivity my = started(main, MyActivity.class);
        click(my.tvLogin);
        LoginActivity login = started(my, LoginActivity.class);

        login.etPhone.setText("15811112222");
        assertFalse(login.btLogin.isClickable());
        // The button's background color while login is unavailable, compared again once both
        // fields are filled.
        int unavailable = background(login.btLogin);
        click(login.tvGetCode);
        // The code is read back from the server so the test can type the one actually issued.
        waitUntil(() -> PintuServer.lastCode("15811112222") != null);
        assertTrue(login.tvGetCode.getText().toString().endsWith(" s"));
        assertFalse(login.tvGetCode.isClickable());
        // Advancing the main looper by 61 seconds lets the countdown finish and reset the button
        // text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("再次获取", login.tvGetCode.getText().toString());

        login.etCode.setText(PintuServer.lastCode("15811112222"));
        assertTrue(login.btLogin.isClickable());
        assertNotEquals(unavailable, background(login.btLogin));
        click(login.btLogin);
        // Both fields are valid, yet login is refused until the privacy checkbox is ticked.
        assertEquals("请先勾选隐私协议", toast());
        login.checkbox.setChecked(true);
        click(login.btLogin);
        waitUntil(login::isFinishing);
        int userId = PrefsUtils.getInt("userId", app);
        assertTrue(userId > 0);
        // Home fetches the user (info) and both screens show what it stored.
        waitUntil(() -> "用户2222".equals(my.tvName.getText().toString()));
        assertEquals(View.GONE, my.tvLogin.getVisibility());
        assertEquals("用户2222", PrefsUtils.getString("userName", app));
    }

    @Test
    public void aBadPhoneGetsNoCodeAndAWrongCodeGetsTheServersMessage() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.etPhone.setText("12345678901");
        click(login.tvGetCode);
        // The phone is rejected on the screen, so the server never issues a code for it.
        assertEquals("请输入正确的手机号", toast());
        assertNull(PintuServer.lastCode("12345678901"));

        // A 4-character code typed before a short phone makes login available; login names the phone.
        login.etCode.setText("1234");
        login.etPhone.setText("158");
        assertTrue(login.btLogin.isClickable());
        login.checkbox.setChecked(true);
        click(login.btLogin);
        assertEquals("请输入正确的手机号", toast());

        login.etPhone.setText("15833334444");
        // The phone is valid but the code is not the one issued, so the server rejects the login.
        login.etCode.setText("000000");
        login.checkbox.setChecked(true);
        click(login.btLogin);
        waitUntil(() -> "验证码错误".equals(toast()));
        assertFalse(login.isFinishing());
        assertEquals(0, PrefsUtils.getInt("userId", app));
    }

    @Test
    public void aPhonePastedAfterTheCodeMakesLoginAvailable() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.etCode.setText("1234");
        // A code alone does not make login available.
        assertFalse(login.btLogin.isClickable());
        login.etPhone.setText("15811112222");
        // Filling the phone after the code makes login available, so a change to either field
        // updates the button.
        assertTrue(login.btLogin.isClickable());
    }

    private static int background(View view) {
        // getCurrent picks the drawable for the button's current state; the cast fails if that
        // background is not a plain color.
        return ((ColorDrawable) view.getBackground().getCurrent()).getColor();
    }

    @Test
    public void agreementLinksOpenTheUserAgreementAndThePrivacyPage() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ViewGroup links = (ViewGroup) login.checkbox.getParent();
        // Children 1 and 2 of the checkbox's parent are the user agreement link and the privacy
        // link.
        click(links.getChildAt(1));
        UserAgreementActivity page = started(login, UserAgreementActivity.class);
        assertEquals("用户协议", page.tvTitle.getText().toString());
        // The user agreement page's address carries the app name as a query value.
        assertEquals("http://www.agreements.example/01/01user.html?app=" + app.getString(R.string.app_name),
                shadowOf(page.webView).getLastLoadedUrl());

        click(links.getChildAt(2));
        page = started(login, UserAgreementActivity.class);
        assertEquals("隐私协议", page.tvTitle.getText().toString());
        assertEquals("http://www.agreements.example/01/privacy_pinTu.html?os=android",
                shadowOf(page.webView).getLastLoadedUrl());
    }
}
