/*
 * Connects AddLeaveMsgActivity to its layout. Three required views are cast into its fields, and
 * both iv_back and tv_add get debouncing listeners that call onViewClicked with the clicked view.
 * The activity switches on that view's id, so the two buttons share one handler. unbind clears the
 * fields and listeners, and it throws if it is called twice.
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

public class AddLeaveMsgActivity_ViewBinding implements Unbinder {
  public AddLeaveMsgActivity target;

  /**
   * Both button views are held only so unbind can clear their listeners, which keep a reference to
   * the activity.
   */
  public View backButton;

  public View submitButton;

  @UiThread
  public AddLeaveMsgActivity_ViewBinding(final AddLeaveMsgActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", NestedScrollView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 on lets the activity's switch tell iv_back from tv_add.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
    submitButton = view;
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
    AddLeaveMsgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etContent = null;
    target.content = null;

    backButton.setOnClickListener(null);
    backButton = null;
    submitButton.setOnClickListener(null);
    submitButton = null;
  }
}
