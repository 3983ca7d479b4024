/*
 * Binds UserAgreementActivity's title and WebView, and sends back clicks to onViewClicked, which
 * finishes the activity; unbind reverses that and may run only once.
 */
package com.renmera.com.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.qq.e.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UserAgreementActivity_ViewBinding implements Unbinder {
    public UserAgreementActivity target;

    /**
     * Held so unbind can remove its click listener.
     */
    public View viewBack;

    @UiThread
    public UserAgreementActivity_ViewBinding(final UserAgreementActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The id must refer to a WebView, or the lookup throws.
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewBack = view;
        // Repeat taps within one frame call onViewClicked once.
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
        UserAgreementActivity target = this.target;
        if (target == null) {
            // A second unbind throws because target is already null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.webView = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
