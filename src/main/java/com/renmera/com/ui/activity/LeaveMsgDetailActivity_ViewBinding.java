/*
 * Fills LeaveMsgDetailActivity's eight view fields from the layout and clears them again on
 * unbind. No click listeners are set, so this binding adds no click handling to the screen.
 */
package com.renmera.com.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.renmera.com.R;

import butterknife.internal.Utils;

public class LeaveMsgDetailActivity_ViewBinding implements Unbinder {
  public LeaveMsgDetailActivity target;

  @UiThread
  public LeaveMsgDetailActivity_ViewBinding(LeaveMsgDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from source or the view is not of the given class. A
    // layout lacking any of the eight ids therefore fails at bind time rather than later with a
    // null field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    target.hat = Utils.findRequiredViewAsType(source, R.id.hat, "field 'hat'", ImageView.class);
    target.body = Utils.findRequiredViewAsType(source, R.id.body, "field 'body'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaveMsgDetailActivity target = this.target;
    // Calling unbind twice throws here, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree once unbinding is done.
    target.tvTitle = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvContent = null;
    target.llName = null;
    target.hat = null;
    target.body = null;
  }
}
