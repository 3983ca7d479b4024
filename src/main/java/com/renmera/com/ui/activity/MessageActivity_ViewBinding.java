/*
 * Binds MessageActivity's title and list fields to their views and routes a debounced click on
 * rlBack to onViewClicked, which takes no argument. unbind clears the fields and the listener, and
 * a second call throws IllegalStateException.
 */
package com.renmera.com.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.renmera.com.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MessageActivity_ViewBinding implements Unbinder {
    public MessageActivity target;
    public View backView;

    @UiThread
    public MessageActivity_ViewBinding(MessageActivity target, View source) {
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'rvContent'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.rlBack, "method 'onViewClicked'");
        this.backView = view;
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
        // Nulls target before clearing, so only the first call passes the check.
        MessageActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.tvTitle = null;
            target.rvContent = null;
            this.backView.setOnClickListener(null);
            this.backView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
