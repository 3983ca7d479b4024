/*
 * Connects TemplatePActivity's annotated fields and its back button to views found under the given
 * root, and undoes that in unbind. The constructor needs every listed view to exist, and unbind
 * may run only once.
 */
package com.renmera.com.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.qq.e.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TemplatePActivity_ViewBinding implements Unbinder {
    public TemplatePActivity target;

    /**
     * Kept so unbind can detach its click listener.
     */
    public View viewBack;

    @UiThread
    public TemplatePActivity_ViewBinding(final TemplatePActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has another type, so a layout
        // lacking one of these views fails here.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvNum = Utils.findRequiredViewAsType(source, R.id.rv_num, "field 'rvNum'", RecyclerView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewBack = view;
        // Debounced, so taps landing in the same frame call onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TemplatePActivity target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.rvNum = null;
        target.viewPager = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
