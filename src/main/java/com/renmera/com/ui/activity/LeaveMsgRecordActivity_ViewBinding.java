/*
 * Looks up the RecyclerView and title required by LeaveMsgRecordActivity and puts them in its
 * fields. It also holds the two clickable views so unbind can detach their listeners and clear
 * every reference; a binding can be unbound only once.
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

/**
 * Binds the list and title, and sends iv_back and tv_add clicks to onViewClicked.
 */
public class LeaveMsgRecordActivity_ViewBinding implements Unbinder {
  public LeaveMsgRecordActivity target;

  public View view2131362333;

  public View view2131362501;

  @UiThread
  public LeaveMsgRecordActivity_ViewBinding(final LeaveMsgRecordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is absent or the view
    // is of another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'rvContent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131362333 = view;
    // The debouncing listener drops a click that comes before the previous click has been
    // processed, so a quick double tap on tv_add launches the add screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
    view2131362501 = view;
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
    LeaveMsgRecordActivity target = this.target;
    // A repeated unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvContent = null;

    view2131362333.setOnClickListener(null);
    view2131362333 = null;
    view2131362501.setOnClickListener(null);
    view2131362501 = null;
  }
}
