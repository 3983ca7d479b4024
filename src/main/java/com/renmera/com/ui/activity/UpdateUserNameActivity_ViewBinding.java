/*
 * Binds UpdateUserNameActivity's title, save button and name field, and routes both the save and
 * the back clicks to its onViewClicked, which tells them apart by view id. unbind clears those
 * fields and detaches both listeners, and may run only once.
 */
package com.renmera.com.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.qq.e.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UpdateUserNameActivity_ViewBinding implements Unbinder {
    public UpdateUserNameActivity target;

    /**
     * Clickable views held so unbind can remove their listeners.
     */
    public View viewRight;
    public View viewBack;

    @UiThread
    public UpdateUserNameActivity_ViewBinding(final UpdateUserNameActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // tv_right is both a bound field and a click target, so it is found once and then cast to
        // TextView.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        viewRight = view;
        // p0 is the clicked view, whose id picks the branch in onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Throws if the layout has no et_username EditText.
        target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewBack = view;
        // Same handler as the save button; the view id sends it to finish.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UpdateUserNameActivity target = this.target;
        // Throws on a second call, since target has already been cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.tvRight = null;
        target.etUsername = null;

        viewRight.setOnClickListener(null);
        viewRight = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
