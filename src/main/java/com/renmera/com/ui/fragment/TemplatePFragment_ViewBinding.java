/*
 * Binds and clears the RecyclerView field of a TemplatePFragment: the constructor finds
 * rv_template in the given view and stores it, and unbind nulls it again.
 */
package com.renmera.com.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.renmera.com.R;

import butterknife.internal.Utils;

public class TemplatePFragment_ViewBinding implements Unbinder {
    public TemplatePFragment target;

    @UiThread
    public TemplatePFragment_ViewBinding(TemplatePFragment target, View source) {
        this.target = target;

        target.rvTemplate = Utils.findRequiredViewAsType(source, R.id.rv_template, "field 'rvTemplate'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        TemplatePFragment target = this.target;
        // Because target is nulled on the first call, a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvTemplate = null;
    }
}
