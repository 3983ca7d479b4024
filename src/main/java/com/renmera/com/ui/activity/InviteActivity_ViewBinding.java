/*
 * Connects InviteActivity to its layout. The constructor looks up four required views, stores them
 * in the activity's fields, and attaches click listeners to iv_back and share that forward to
 * onViewClicked. unbind reverses this by clearing the fields and listeners, and it can run only
 * once per binding.
 */
package com.renmera.com.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.renmera.com.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InviteActivity_ViewBinding implements Unbinder {
  public InviteActivity target;

  /**
   * view2131362333 and view2131362095 keep the two clicked views so unbind can remove their
   * listeners.
   */
  public View view2131362333;

  public View view2131362095;

  @UiThread
  public InviteActivity_ViewBinding(final InviteActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type;
    // the quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivPintu = Utils.findRequiredViewAsType(source, R.id.iv_pintu, "field 'ivPintu'", ImageView.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131362333 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "method 'onViewClicked'");
    view2131362095 = view;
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
    InviteActivity target = this.target;
    // A second unbind call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivPintu = null;
    target.ivQrcode = null;
    target.llContent = null;

    view2131362333.setOnClickListener(null);
    view2131362333 = null;
    view2131362095.setOnClickListener(null);
    view2131362095 = null;
  }
}
