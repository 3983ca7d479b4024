/*
 * Robolectric tests cover the three ways the group-photo editor is reached: from the graduation
 * menu through template count and pager, from the user's list of groups, and from a push payload.
 * Each path ends in an EditTemplateActivity, whose template id, slot count, unionKey or
 * selectedIndex is checked. The last two tests first create a one-face group on the server with
 * GroupPhotos.group.
 */
package com.renmera.com.group;

import static com.renmera.com.group.GroupPhotos.group;
import static com.renmera.com.group.GroupPhotos.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renmera.com.R;
import com.renmera.com.ScreenTest;
import com.renmera.com.ui.activity.EditTemplateActivity;
import com.renmera.com.ui.activity.GraduationActivity;
import com.renmera.com.ui.activity.LoginActivity;
import com.renmera.com.ui.activity.MessageActivity;
import com.renmera.com.ui.activity.MyActivity;
import com.renmera.com.ui.activity.TemplateNumActivity;
import com.renmera.com.ui.activity.TemplatePActivity;
import com.renmera.com.ui.fragment.TemplatePFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

public class GroupPhotoTest extends ScreenTest {

    @Test
    public void aTemplateIsChosenByNumberAndOpensForALoggedInUser() {
        GraduationActivity graduation = Robolectric.buildActivity(GraduationActivity.class).setup().get();
        // The menu has four entries; the first opens MyActivity and the second opens the
        // template-count list.
        waitUntil(() -> graduation.rvGraduation.getChildCount() == 4);
        click(graduation.rvGraduation.getChildAt(0));
        assertEquals(MyActivity.class.getName(), next(graduation));
        click(graduation.rvGraduation.getChildAt(1));
        TemplateNumActivity numbers = started(graduation, TemplateNumActivity.class);
        waitUntil(() -> numbers.rvTemplate.getChildCount() == 6);

        // Entry 1 opens the pager with all six counts and starts on page 1.
        click(numbers.rvTemplate.getChildAt(1));
        TemplatePActivity pager = started(numbers, TemplatePActivity.class);
        assertEquals(Arrays.asList(1, 2, 3, 4, 5, 6), pager.getIntent().getSerializableExtra("data"));
        assertEquals(1, pager.viewPager.getCurrentItem());
        waitUntil(() -> pager.rvNum.getChildCount() > 3);
        assertEquals(6, pager.rvNum.getAdapter().getItemCount());
        // Page 1's fragment lists the two templates for that count.
        TemplatePFragment two = (TemplatePFragment) pager.fragments.get(1);
        RecyclerView templates = two.rvTemplate;
        waitUntil(() -> templates.getChildCount() > 0);
        assertEquals(2, templates.getAdapter().getItemCount());
        // A tap on count position 3 turns the pager to page 3 and, once its row rebinds, whitens
        // that count's title.
        click(pager.rvNum.findViewHolderForAdapterPosition(3).itemView);
        assertEquals(3, pager.viewPager.getCurrentItem());
        int white = pager.getResources().getColor(R.color.color_white);
        waitUntil(() -> ((TextView) pager.rvNum.findViewHolderForAdapterPosition(3).itemView
                .findViewById(R.id.tv_title)).getCurrentTextColor() == white);

        // Logged out, a template tap goes to login with a toast; after login, the same tap opens a
        // new group on template 3 with two slots and no unionKey.
        click(templates.getChildAt(0));
        assertEquals(LoginActivity.class.getName(), next(pager));
        assertEquals("登录后可使用该功能", toast());
        login();
        click(templates.getChildAt(0));
        EditTemplateActivity edit = started(pager, EditTemplateActivity.class);
        assertEquals(3, edit.imageTemplateId);
        assertEquals(2, edit.templateNumber);
        assertEquals(null, edit.unionKey);
    }

    @Test
    public void myGroupPhotosListTheUsersGroupsAndReopenOne() throws Exception {
        login();
        String key = group(1);
        MyActivity my = Robolectric.buildActivity(MyActivity.class).setup().get();
        click(my.findViewById(R.id.fl_pintu));
        MessageActivity messages = started(my, MessageActivity.class);
        // One row per group the user started; group(1) made exactly one.
        waitUntil(() -> messages.rvContent.getChildCount() == 1);
        View row = messages.rvContent.getChildAt(0);
        assertEquals("发起了2人拼图", ((TextView) row.findViewById(R.id.tvCount)).getText().toString());
        assertFalse(((TextView) row.findViewById(R.id.tvTime)).getText().toString().isEmpty());
        click(row);
        EditTemplateActivity edit = started(messages, EditTemplateActivity.class);
        assertEquals(key, edit.unionKey);
        waitUntil(() -> edit.dvlt.getChildCount() == 6);
        // A reopened group with one face reports selectedIndex 2, as the push path below does.
        assertEquals(2, edit.selectedIndex);
    }

    @Test
    public void aPushOpensTheGroupItNames() throws Exception {
        login();
        String key = group(1);
        // The group is named only inside the JSON "body" extra, whose "extra" object holds the
        // ids, the slot count and the unionKey.
        String body = "{\"body\":{\"title\":\"拼图\"},\"extra\":{\"backgroundId\":3,\"imageTemplateId\":3,"
                + "\"number\":2,\"unionKey\":\"" + key + "\"}}";
        EditTemplateActivity edit = Robolectric.buildActivity(EditTemplateActivity.class,
                new Intent().putExtra("body", body)).setup().get();
        assertEquals(key, edit.unionKey);
        waitUntil(() -> edit.dvlt.getChildCount() == 6);
        assertEquals(2, edit.selectedIndex);
        // After loading, the seekbar sits at 5.
        assertEquals(5, edit.seekbar.getProgress());
    }
}
