package com.renmera.com.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import com.bun.miitmdid.R;

import unnamed.v1;
import unnamed.w1;

public class AddLeaveMsgActivity_ViewBinding implements Unbinder {
  public AddLeaveMsgActivity target;

  /**
   * Both clickable views are kept so unbinding can detach their listeners.
   */
  public View backButton;

  public View submitButton;

  @UiThread
  public AddLeaveMsgActivity_ViewBinding(final AddLeaveMsgActivity target, View source) {
    this.target = target;

    target.tvTitle = w1.c(source, 2131362535, "field 'tvTitle'", TextView.class);
    target.etContent = w1.c(source, 2131362135, "field 'etContent'", EditText.class);
    target.content = w1.c(source, R.id.content, "field 'content'", NestedScrollView.class);
    View view;
    // Back and submit share one handler. The clicked view is passed on so the activity can switch
    // on its id.
    view = w1.b(source, 2131362333, "method 'onViewClicked'");
    backButton = view;
    view.setOnClickListener(new v1() {
      @Override
      public void a(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = w1.b(source, 2131362501, "method 'onViewClicked'");
    submitButton = view;
    view.setOnClickListener(new v1() {
      @Override
      public void a(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void a() {
    AddLeaveMsgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etContent = null;
    target.content = null;

    // The listeners capture target, so removing them drops the views' reference to the activity.
    backButton.setOnClickListener(null);
    backButton = null;
    submitButton.setOnClickListener(null);
    submitButton = null;
  }
}
