/*
 * Binds a SaveShareActivity to its layout. The constructor finds ivImage and six clickable views,
 * and gives each clickable view a debounced listener that forwards to target.onViewClicked, where
 * the click is dispatched by view id. Each clickable view is also held here so unbind can remove
 * its listener. unbind clears ivImage, those listeners and the target, and throws if called twice.
 */
package com.cyberia.test.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmera.com.R;

public class SaveShareActivity_ViewBinding<T extends SaveShareActivity> implements Unbinder {
  /**
   * Set to null by unbind; the null check there relies on it.
   */
  public T target;

  /**
   * Back view for R.id.ll_back. The five fields below hold iv_home, iv_share_wx, iv_share_pyq,
   * iv_share_qq and iv_share_wb, in that order.
   */
  public View view2131296423;

  public View view2131296380;

  public View view2131296414;

  public View view2131296411;

  public View view2131296412;

  public View view2131296413;

  /**
   * Throws through Utils if any of the seven ids is missing from source or iv_image is not an
   * ImageView.
   */
  @UiThread
  public SaveShareActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    // All six views share one handler. These ids match the switch cases in onViewClicked, so each
    // click reaches its own case.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131296423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home, "method 'onViewClicked'");
    view2131296380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_wx, "method 'onViewClicked'");
    view2131296414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_pyq, "method 'onViewClicked'");
    view2131296411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_qq, "method 'onViewClicked'");
    view2131296412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_wb, "method 'onViewClicked'");
    view2131296413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.ivImage = null;

    // Removing each listener drops its reference to target, so the activity is not held by views
    // that outlive it.
    view2131296423.setOnClickListener(null);
    view2131296423 = null;
    view2131296380.setOnClickListener(null);
    view2131296380 = null;
    view2131296414.setOnClickListener(null);
    view2131296414 = null;
    view2131296411.setOnClickListener(null);
    view2131296411 = null;
    view2131296412.setOnClickListener(null);
    view2131296412 = null;
    view2131296413.setOnClickListener(null);
    view2131296413 = null;

    // Cleared last, after every listener is gone.
    this.target = null;
  }
}
