/*
 * Connects EditInforActivity to its layout. The constructor finds the title and list views in the
 * given root, stores them in the activity's fields, and puts a debounced click listener on the
 * cancel button that calls onViewClicked. unbind undoes all of this. Because target is set to null
 * on the first call, a second call throws IllegalStateException.
 */
package com.renmera.com.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.example.administrator.pintu.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EditInforActivity_ViewBinding implements Unbinder {
    public EditInforActivity target;

    /**
     * Kept so that unbind can remove the listener set on the cancel button.
     */
    public View clickView;

    @UiThread
    public EditInforActivity_ViewBinding(final EditInforActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
        clickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EditInforActivity target = this.target;
        // The null check together with the next line makes unbind a one-time call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.rvContent = null;

        clickView.setOnClickListener(null);
        clickView = null;
    }
}
