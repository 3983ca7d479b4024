/*
 * Checks the settings screen. The switch stores ad_button, and a freshly built screen shows it
 * checked. Each row starts its own screen, which started verifies, and back finishes the screen.
 */
package com.renmera.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.renmera.com.ui.activity.OpinionActivity;
import com.renmera.com.ui.activity.SettingActivity;
import com.renmera.com.ui.activity.UserAgreementActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import unnamed.PrefsUtils;

public class SettingActivityTest extends ScreenTest {

    @Test
    public void switchIsStoredAndRowsOpenAgreementPolicyAndFeedback() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("设置", setting.tvTitle.getText().toString());
        // No looper runs before the read, so the click must store the preference synchronously.
        setting.switchBright.performClick();
        assertTrue(PrefsUtils.getBoolean("ad_button", RuntimeEnvironment.getApplication()));
        assertTrue(Robolectric.buildActivity(SettingActivity.class).setup().get().switchBright.isChecked());

        click(setting.findViewById(R.id.rl_user_agreement));
        // Agreement and policy open the same activity and are told apart only by the title it
        // shows.
        assertEquals("用户协议", started(setting, UserAgreementActivity.class).tvTitle.getText().toString());
        click(setting.findViewById(R.id.rl_privacy_policy));
        assertEquals("隐私协议", started(setting, UserAgreementActivity.class).tvTitle.getText().toString());
        click(setting.findViewById(R.id.rl_opinion));
        started(setting, OpinionActivity.class);
        click(setting.findViewById(R.id.btn_back));
        assertTrue(setting.isFinishing());
    }
}
