/*
 * Checks the feedback screen's submit button. Each empty or malformed field shows its own toast
 * and leaves the screen open. Valid input is posted to the server and read back from
 * PintuServer.feedback().
 */
package com.renmera.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.gson.JsonObject;
import com.renmera.com.ui.activity.OpinionActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import pintu.server.PintuServer;

public class OpinionActivityTest extends ScreenTest {

    @Test
    public void emptyContentEmptyPhoneAndAMalformedPhoneEachShowTheirToast() {
        OpinionActivity opinion = Robolectric.buildActivity(OpinionActivity.class).setup().get();
        click(opinion.ivRight);
        assertEquals("请输入内容", toast());
        opinion.etContent.setText("希望多一些模板");
        click(opinion.ivRight);
        assertEquals("请输入手机号", toast());
        // A ten-digit number is rejected, while the eleven-digit one in the next test is accepted.
        opinion.etPhone.setText("2380013800");
        click(opinion.ivRight);
        assertEquals("请输入正确手机号", toast());
        assertFalse(opinion.isFinishing());
    }

    @Test
    public void goodFeedbackIsStoredByTheServerAndTheScreenClosesWithItsToast() {
        OpinionActivity opinion = Robolectric.buildActivity(OpinionActivity.class).setup().get();
        assertEquals("意见反馈", opinion.tvTitle.getText().toString());
        opinion.etContent.setText("拼长图很好用");
        opinion.etPhone.setText("13700137000");
        click(opinion.ivRight);
        // Submission is asynchronous, and the screen finishes only once the server has answered.
        // The newest stored entry is the one just sent.
        waitUntil(opinion::isFinishing);
        assertEquals("提交成功", toast());
        List<JsonObject> stored = PintuServer.feedback();
        JsonObject last = stored.get(stored.size() - 1);
        assertEquals("拼长图很好用", last.get("problemContent").getAsString());
        assertEquals("13700137000", last.get("userPhone").getAsString());
    }
}
