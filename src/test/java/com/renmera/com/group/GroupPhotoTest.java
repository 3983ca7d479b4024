package com.renmera.com.group;

import static com.renmera.com.group.GroupPhotos.login;
import static com.renmera.com.group.GroupPhotos.next;
import static com.renmera.com.group.GroupPhotos.toast;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.renmera.com.ScreenTest;
import com.renmera.com.ui.activity.EditTemplateActivity;
import com.renmera.com.ui.activity.GraduationActivity;
import com.renmera.com.ui.activity.LoginActivity;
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
        waitUntil(() -> graduation.rvGraduation.getChildCount() == 4);
        click(graduation.rvGraduation.getChildAt(0));
        assertEquals(MyActivity.class.getName(), next(graduation));
        click(graduation.rvGraduation.getChildAt(1));
        TemplateNumActivity numbers = started(graduation, TemplateNumActivity.class);
        waitUntil(() -> numbers.rvTemplate.getChildCount() == 6);

        click(numbers.rvTemplate.getChildAt(1));
        TemplatePActivity pager = started(numbers, TemplatePActivity.class);
        assertEquals(Arrays.asList(1, 2, 3, 4, 5, 6), pager.getIntent().getSerializableExtra("data"));
        assertEquals(1, pager.viewPager.getCurrentItem());
        waitUntil(() -> pager.rvNum.getChildCount() > 3);
        assertEquals(6, pager.rvNum.getAdapter().getItemCount());
        TemplatePFragment two = (TemplatePFragment) pager.fragments.get(1);
        RecyclerView templates = two.rvTemplate;
        waitUntil(() -> templates.getChildCount() > 0);
        assertEquals(2, templates.getAdapter().getItemCount());
        click(pager.rvNum.findViewHolderForAdapterPosition(3).itemView);
        assertEquals(3, pager.viewPager.getCurrentItem());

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
}
