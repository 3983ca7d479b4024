/*
 * Connects MyActivity's annotated fields and click handler to the views in its layout. The
 * constructor finds each view by id, stores it on the activity, and sends clicks on five views to
 * onViewClicked through a debouncing listener. Each clickable view is also kept here so that
 * unbind can later remove its listener and null out the activity's fields.
 */
package com.renmera.com.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.renmera.com.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  public MyActivity target;

  /**
   * Kept only so unbind can detach this listener; the four view fields below do the same for their
   * views.
   */
  public View flPintuButton;

  public View tvLoginButton;

  public View backButton;

  public View messageButton;

  public View editInfoButton;

  @UiThread
  public MyActivity_ViewBinding(final MyActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn, because the same object is needed both for the cast
    // and for attaching the listener.
    View view;
    // Required lookups throw with a message naming the field when the id is missing from the
    // layout or the view has the wrong type. A layout change therefore fails at bind time rather
    // than later.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_pintu, "field 'flPintu' and method 'onViewClicked'");
    target.flPintu = Utils.castView(view, R.id.fl_pintu, "field 'flPintu'", FrameLayout.class);
    flPintuButton = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the current one has been
    // handled on the main thread, so a fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.switchBright = Utils.findRequiredViewAsType(source, R.id.switch_bright, "field 'switchBright'", Switch.class);
    // These three ids are bound for clicks only; the activity has no fields for them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_note, "method 'onViewClicked'");
    messageButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_head, "method 'onViewClicked'");
    editInfoButton = view;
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
    // Clears the activity fields first and then removes each click listener, so the views no
    // longer hold a path back to the activity.
    MyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.ivHead = null;
    target.flPintu = null;
    target.rvContent = null;
    target.tvName = null;
    target.tvLogin = null;
    target.switchBright = null;

    flPintuButton.setOnClickListener(null);
    flPintuButton = null;
    tvLoginButton.setOnClickListener(null);
    tvLoginButton = null;
    backButton.setOnClickListener(null);
    backButton = null;
    messageButton.setOnClickListener(null);
    messageButton = null;
    editInfoButton.setOnClickListener(null);
    editInfoButton = null;
  }
}
