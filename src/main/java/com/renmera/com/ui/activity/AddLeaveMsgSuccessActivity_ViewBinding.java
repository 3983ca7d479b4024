/*
 * Connects AddLeaveMsgSuccessActivity to the leave-message layout. Three views are cast straight
 * into fields. tv_add is looked up once and serves both as the tvAdd field and as a click target,
 * while iv_back is a click target only. Both clicks go to onViewClicked with the clicked view.
 * unbind nulls the four fields, removes both listeners and throws if the bindings are already
 * cleared.
 */
package com.renmera.com.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import com.bun.miitmdid.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddLeaveMsgSuccessActivity_ViewBinding implements Unbinder {
  public AddLeaveMsgSuccessActivity target;

  public View addButton;

  public View backButton;

  @UiThread
  public AddLeaveMsgSuccessActivity_ViewBinding(final AddLeaveMsgSuccessActivity target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", NestedScrollView.class);
    View view;
    // One lookup feeds both uses; castView then checks that the view is a TextView before it is
    // stored in tvAdd.
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    addButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backButton = view;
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
    AddLeaveMsgSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etContent = null;
    target.content = null;
    target.tvAdd = null;

    // Removing the listeners drops the reference to the activity that each view holds through its
    // listener.
    addButton.setOnClickListener(null);
    addButton = null;
    backButton.setOnClickListener(null);
    backButton = null;
  }
}
