/*
 * Binds ATestActivity's dvlt to the DrawViewLayout found in source and fails if that view is
 * missing or of another type; unbind clears it again.
 */
package com.renmera.com.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.renmera.com.R;
import com.renmera.com.view.DrawViewLayout;

import butterknife.internal.Utils;

public class ATestActivity_ViewBinding implements Unbinder {
  public ATestActivity target;

  @UiThread
  public ATestActivity_ViewBinding(ATestActivity target, View source) {
    this.target = target;

    target.dvlt = Utils.findRequiredViewAsType(source, R.id.dvlt, "field 'dvlt'", DrawViewLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ATestActivity target = this.target;
    // A second unbind throws, since target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dvlt = null;
  }
}
