/*
 * Tests MyActivity, the profile screen, logged out and logged in. It checks what each state shows
 * and where rl_head, flPintu and the note icon lead. It also covers the four menu rows and the
 * switch whose state is stored under ad_button. The logged-in state is set up by putting userId,
 * userName and headImage into PrefsUtils before the screen is built.
 */
package com.renmera.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import com.renmera.com.account.Account;
import com.renmera.com.ui.activity.AboutActivity;
import com.renmera.com.ui.activity.EditInforActivity;
import com.renmera.com.ui.activity.LoginActivity;
import com.renmera.com.ui.activity.MessageActivity;
import com.renmera.com.ui.activity.MyActivity;
import com.renmera.com.ui.activity.OpinionActivity;
import com.renmera.com.ui.activity.UserAgreementActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import unnamed.PrefsUtils;

public class MyActivityTest extends ScreenTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void loggedOutTheHeadThePintuCardAndTheLoginTextOpenLogin() {
        MyActivity my = Robolectric.buildActivity(MyActivity.class).setup().get();
        assertEquals(View.VISIBLE, my.tvLogin.getVisibility());
        assertEquals(View.GONE, my.tvName.getVisibility());
        // Logged out, each of these three views leads to LoginActivity.
        for (View view : new View[]{my.findViewById(R.id.rl_head), my.flPintu, my.tvLogin}) {
            click(view);
            started(my, LoginActivity.class);
        }
        // The note icon opens messages whether or not a user is logged in.
        click(my.findViewById(R.id.iv_note));
        assertEquals(MessageActivity.class.getName(), next(my));
    }

    @Test
    public void loggedInShowsNameAndAvatarAndOpensMessagesAndTheProfileEditor() throws Exception {
        String head = "http://127.0.0.1:8089/files/head_1.jpg";
        // These values are stored before the screen is built, so they are read during its setup.
        PrefsUtils.put(app, "userId", 7);
        PrefsUtils.put(app, "userName", "小拼");
        PrefsUtils.put(app, "headImage", head);
        MyActivity my = Robolectric.buildActivity(MyActivity.class).setup().get();
        assertEquals("小拼", my.tvName.getText().toString());
        assertEquals(View.GONE, my.tvLogin.getVisibility());
        // The avatar is loaded from the stored headImage address.
        assertEquals(head, Account.glideModel(my.ivHead));

        // Logged in, flPintu leads to messages instead of login, and rl_head leads to the profile
        // editor.
        click(my.flPintu);
        assertEquals(MessageActivity.class.getName(), next(my));
        click(my.findViewById(R.id.iv_note));
        assertEquals(MessageActivity.class.getName(), next(my));
        click(my.findViewById(R.id.rl_head));
        assertEquals(EditInforActivity.class.getName(), next(my));
    }

    @Test
    public void menuRowsOpenPolicyAgreementFeedbackAndAboutAndTheSwitchIsStored() {
        MyActivity my = Robolectric.buildActivity(MyActivity.class).setup().get();
        // Idling the main looper lets the menu list bind its rows before they are read by index.
        shadowOf(Looper.getMainLooper()).idle();
        click(my.rvContent.getChildAt(0));
        UserAgreementActivity page = started(my, UserAgreementActivity.class);
        assertEquals("隐私协议", page.tvTitle.getText().toString());
        assertEquals("http://www.agreements.example/01/privacy_pinTu.html?os=android",
                shadowOf(page.webView).getLastLoadedUrl());
        click(my.rvContent.getChildAt(1));
        assertEquals("用户协议", started(my, UserAgreementActivity.class).tvTitle.getText().toString());
        click(my.rvContent.getChildAt(2));
        started(my, OpinionActivity.class);
        click(my.rvContent.getChildAt(3));
        AboutActivity about = started(my, AboutActivity.class);
        assertEquals("关于", about.tvTitle.getText().toString());
        assertEquals("1.0", about.tvVersion.getText().toString());

        // performClick toggles the switch, which stores true under ad_button.
        my.switchBright.performClick();
        assertTrue(PrefsUtils.getBoolean("ad_button", app));
        // A new MyActivity reads the stored value back and shows the switch on.
        assertTrue(Robolectric.buildActivity(MyActivity.class).setup().get().switchBright.isChecked());
    }
}
