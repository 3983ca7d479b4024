/*
 * Binds UploadActivity's title, image and frame views, and sends back and confirm clicks to its
 * onViewClicked, which picks the action by view id. unbind nulls those fields and detaches both
 * click listeners; a second call throws.
 */
package com.renmera.com.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.renmera.com.view.FrameView;
import com.qq.e.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UploadActivity_ViewBinding implements Unbinder {
    public UploadActivity target;

    /**
     * Views with click listeners, held so unbind can clear them.
     */
    public View viewBack;
    public View viewDetermine;

    @UiThread
    public UploadActivity_ViewBinding(final UploadActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
        // fv must be a FrameView in the layout, or this lookup throws.
        target.fv = Utils.findRequiredViewAsType(source, R.id.fv, "field 'fv'", FrameView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_determine, "method 'onViewClicked'");
        viewDetermine = view;
        // Debouncing drops repeat taps in the same frame, so one quick double tap on confirm calls
        // onViewClicked once.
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
        UploadActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so any later unbind hits the check above.
        this.target = null;

        target.tvTitle = null;
        target.ivImage = null;
        target.fv = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
        viewDetermine.setOnClickListener(null);
        viewDetermine = null;
    }
}
