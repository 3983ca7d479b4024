/*
 * Connects TemplateNumActivity's title and grid fields to the inflated layout. It routes the back
 * button's click to the no-argument onViewClicked(). unbind reverses both exactly once.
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

public class TemplateNumActivity_ViewBinding implements Unbinder {
  public TemplateNumActivity target;

  public View viewBack;

  /**
   * findRequiredView and findRequiredViewAsType throw if an id is missing or of the wrong type, so
   * the failure surfaces at bind time.
   */
  @UiThread
  public TemplateNumActivity_ViewBinding(final TemplateNumActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvTemplate = Utils.findRequiredViewAsType(source, R.id.rv_template, "field 'rvTemplate'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    viewBack = view;
    // DebouncingOnClickListener ignores repeat taps until the next frame, so back runs finish()
    // only once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TemplateNumActivity target = this.target;
    // target is cleared below, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvTemplate = null;

    // The listener is removed before the reference is dropped, so the button no longer references
    // the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
