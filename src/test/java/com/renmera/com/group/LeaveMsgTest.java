/*
 * Robolectric tests cover a group's messages. LeaveMsgRecordActivity lists them,
 * AddLeaveMsgActivity writes one and returns to the list, LeaveMsgDetailActivity shows one, and a
 * long press offers deletion. add() plays the for-result round trip and record() opens the list
 * for a unionKey and waits for its adapter. Calling GroupPhotos.login again switches to a new
 * user, which lets the tests check what the author and another user may each do.
 */
package com.renmera.com.group;

import static com.renmera.com.group.GroupPhotos.dialog;
import static com.renmera.com.group.GroupPhotos.group;
import static com.renmera.com.group.GroupPhotos.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.renmera.com.R;
import com.renmera.com.ScreenTest;
import com.renmera.com.ui.activity.AddLeaveMsgActivity;
import com.renmera.com.ui.activity.AddLeaveMsgSuccessActivity;
import com.renmera.com.ui.activity.EditTemplateActivity;
import com.renmera.com.ui.activity.LeaveMsgDetailActivity;
import com.renmera.com.ui.activity.LeaveMsgRecordActivity;
import com.renmera.com.ui.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.time.Duration;

public class LeaveMsgTest extends ScreenTest {

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Writes the message on the add screen that from opened and hands its result back. */
    private static AddLeaveMsgActivity add(LeaveMsgRecordActivity from, String content) {
        click(from.findViewById(R.id.tv_add));
        IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        AddLeaveMsgActivity add = Robolectric.buildActivity(AddLeaveMsgActivity.class, request.intent).setup().get();
        add.etContent.setText(content);
        click(add.findViewById(R.id.tv_add));
        // An empty message is refused with a toast and the add screen stays open, so waiting for
        // it to finish would never end and no result is passed back.
        if (!content.isEmpty()) {
            waitUntil(add::isFinishing);
            // Only the result code is passed back; the list reloads from the server itself.
            shadowOf(from).receiveResult(request.intent, shadowOf(add).getResultCode(), null);
        }
        return add;
    }

    private static LeaveMsgRecordActivity record(String key) {
        LeaveMsgRecordActivity record = Robolectric.buildActivity(LeaveMsgRecordActivity.class,
                new Intent().putExtra("unionKey", key)).setup().get();
        waitUntil(() -> record.adapter != null);
        return record;
    }

    @Test
    public void aMessageIsLeftOnceReadAndDeletedByItsAuthor() throws Exception {
        login();
        String key = group(1);
        EditTemplateActivity edit = Robolectric.buildActivity(EditTemplateActivity.class,
                new Intent().putExtra("unionKey", key).putExtra("imageTemplateId", 3)).setup().get();
        click(edit.findViewById(R.id.ll_leave_msg));
        LeaveMsgRecordActivity record = started(edit, LeaveMsgRecordActivity.class);
        waitUntil(() -> record.adapter != null);
        // A new group starts with no messages.
        assertEquals(0, record.adapter.getItemCount());

        add(record, "");
        assertEquals("留言内容不能为空", toast());
        add(record, "毕业快乐");
        assertEquals("留言成功", toast());
        waitUntil(() -> record.rvContent.getChildCount() == 1);
        View row = record.rvContent.getChildAt(0);
        assertEquals("留言：毕业快乐", text(row, R.id.tv_content));
        // A second add by the same author is refused with a toast before any add screen opens.
        click(record.findViewById(R.id.tv_add));
        assertEquals("您已经添加过留言了哦~", toast());

        click(row);
        LeaveMsgDetailActivity detail = started(record, LeaveMsgDetailActivity.class);
        assertEquals("毕业快乐", detail.tvContent.getText().toString());
        // The detail shows the same author name as the list row.
        assertEquals(text(row, R.id.tv_name), detail.tvName.getText().toString());

        // Holding the press for a second of looper time passes the long-press timeout, so the
        // release counts as a long press and not a tap.
        long down = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        row.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // The long press must not also open the detail screen.
        assertNotEquals(LeaveMsgDetailActivity.class.getName(), next(record));
        // In this dialog the tv_camera view confirms the deletion.
        click(dialog().findViewById(R.id.tv_camera));
        waitUntil(() -> record.rvContent.getChildCount() == 0);
        assertEquals("删除成功", toast());
        // After deleting, hasCommented is false, so the author may add again.
        assertTrue(!record.hasCommented);
    }

    @Test
    public void loggedOutAddAsksForLoginAndAnotherUsersMessageIsNotDeleted() throws Exception {
        // Logged out, sending a message asks for login with a toast instead of posting.
        AddLeaveMsgActivity loggedOut = Robolectric.buildActivity(AddLeaveMsgActivity.class).setup().get();
        loggedOut.etContent.setText("你好");
        click(loggedOut.findViewById(R.id.tv_add));
        assertEquals("请先登录", toast());
        assertEquals(LoginActivity.class.getName(), next(loggedOut));

        // Three logins, three users: the group's owner, a classmate who leaves the message, and a
        // third user who tries to delete it.
        login();
        String key = group(1);
        login();
        add(record(key), "来自同学");
        login();
        LeaveMsgRecordActivity record = record(key);
        waitUntil(() -> record.rvContent.getChildCount() == 1);
        record.rvContent.getChildAt(0).performLongClick();
        click(dialog().findViewById(R.id.tv_camera));
        assertEquals("只可删除自己的留言哦~", toast());
        // Reloading from the server still shows the row, so the refused delete removed nothing.
        record.presenter.loadComments(key);
        waitUntil(() -> record.rvContent.getChildCount() == 1);
    }

    @Test
    public void theSuccessScreenShowsItsMessage() {
        AddLeaveMsgSuccessActivity success = Robolectric.buildActivity(AddLeaveMsgSuccessActivity.class).setup().get();
        // The success screen shows a fixed, non-focusable text with no add button, and its back
        // button finishes it.
        assertEquals("留言成功～", success.etContent.getText().toString());
        assertEquals(View.GONE, success.tvAdd.getVisibility());
        assertTrue(!success.etContent.isFocusable());
        click(success.findViewById(R.id.iv_back));
        assertTrue(success.isFinishing());
    }
}
