/*
 * Connects LongPuzzleActivity's annotated fields and its click handler to the views of an inflated
 * layout, and later undoes that. The constructor looks up each required view by id, casts it and
 * stores it in the target's public fields. It then sets debounced click listeners on the back,
 * share and save views, all calling target.onViewClicked with the clicked view. unbind clears
 * those fields and listeners and succeeds only once.
 */
package com.renmera.com.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.renmera.com.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Keeps the target and the three clickable views so unbind can reach them after construction.
 */
public class LongPuzzleActivity_ViewBinding implements Unbinder {
    public LongPuzzleActivity target;
    public View backView;
    public View shareView;
    public View saveView;

    /**
     * source is the root to search; each lookup throws if the id is missing or of another type,
     * and the quoted text names the field or method in that error.
     */
    @UiThread
    public LongPuzzleActivity_ViewBinding(LongPuzzleActivity target, View source) {
        this.target = target;
        target.ivImage1 = Utils.findRequiredViewAsType(source, R.id.ivImage1, "field 'ivImage1'", ImageView.class);
        target.rvImage = Utils.findRequiredViewAsType(source, R.id.rvImage, "field 'rvImage'", RecyclerView.class);
        target.rbRatio = Utils.findRequiredViewAsType(source, R.id.rbRatio, "field 'rbRatio'", RadioButton.class);
        target.rbAngle = Utils.findRequiredViewAsType(source, R.id.rbAngle, "field 'rbAngle'", RadioButton.class);
        target.rbClearance = Utils.findRequiredViewAsType(source, R.id.rbClearance, "field 'rbClearance'", RadioButton.class);
        target.ivImage2 = Utils.findRequiredViewAsType(source, R.id.ivImage2, "field 'ivImage2'", ImageView.class);
        target.ivImage3 = Utils.findRequiredViewAsType(source, R.id.ivImage3, "field 'ivImage3'", ImageView.class);
        target.ivImage4 = Utils.findRequiredViewAsType(source, R.id.ivImage4, "field 'ivImage4'", ImageView.class);
        target.ivImage5 = Utils.findRequiredViewAsType(source, R.id.ivImage5, "field 'ivImage5'", ImageView.class);
        target.llMode = Utils.findRequiredViewAsType(source, R.id.llMode, "field 'llMode'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.rlMode1 = Utils.findRequiredViewAsType(source, R.id.rlMode1, "field 'rlMode1'", RelativeLayout.class);
        target.rlMode2 = Utils.findRequiredViewAsType(source, R.id.rlMode2, "field 'rlMode2'", RelativeLayout.class);
        target.rlMode3 = Utils.findRequiredViewAsType(source, R.id.rlMode3, "field 'rlMode3'", RelativeLayout.class);
        target.rlMode4 = Utils.findRequiredViewAsType(source, R.id.rlMode4, "field 'rlMode4'", RelativeLayout.class);
        target.rlMode5 = Utils.findRequiredViewAsType(source, R.id.rlMode5, "field 'rlMode5'", RelativeLayout.class);
        target.rlMode6 = Utils.findRequiredViewAsType(source, R.id.rlMode6, "field 'rlMode6'", RelativeLayout.class);
        target.ivImage6 = Utils.findRequiredViewAsType(source, R.id.ivImage6, "field 'ivImage6'", ImageView.class);
        // The click views are found as plain Views, since only setOnClickListener is needed; each
        // is kept in a field for unbind.
        View view = Utils.findRequiredView(source, R.id.llBack, "method 'onViewClicked'");
        this.backView = view;
        // DebouncingOnClickListener filters fast repeated taps, so a quick double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view through, so onViewClicked can switch on its id.
                target.onViewClicked(p0);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.ivShare, "method 'onViewClicked'");
        this.shareView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.ivSave, "method 'onViewClicked'");
        this.saveView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing this.target first makes a second call reach the IllegalStateException below.
        // The view fields are nulled and the listeners removed, so the views no longer call into
        // the activity.
        LongPuzzleActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.ivImage1 = null;
            target.rvImage = null;
            target.rbRatio = null;
            target.rbAngle = null;
            target.rbClearance = null;
            target.ivImage2 = null;
            target.ivImage3 = null;
            target.ivImage4 = null;
            target.ivImage5 = null;
            target.llMode = null;
            target.scrollView = null;
            target.rlMode1 = null;
            target.rlMode2 = null;
            target.rlMode3 = null;
            target.rlMode4 = null;
            target.rlMode5 = null;
            target.rlMode6 = null;
            target.ivImage6 = null;
            this.backView.setOnClickListener(null);
            this.backView = null;
            this.shareView.setOnClickListener(null);
            this.shareView = null;
            this.saveView.setOnClickListener(null);
            this.saveView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
