/*
 * Binds ImageActivity's view fields from a source view and sends clicks on the cancel, next and
 * back views to the activity's onViewClicked. The constructor must run before the activity reads
 * those fields. unbind reverses it by nulling the six view fields and removing the three click
 * listeners, and it can run only once.
 */
package com.cyberia.test.ui.activity;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmera.com.R;

public class ImageActivity_ViewBinding<T extends ImageActivity> implements Unbinder {
  public T target;

  /**
   * Keeps the cancel view so unbind can remove its click listener.
   */
  public View view2131296585;

  /**
   * Keeps the next button for the same reason.
   */
  public View view2131296314;

  @UiThread
  public ImageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view2131296585 = view;
    // A DebouncingOnClickListener drops a click that arrives right after another one, so a double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
    target.tvChooseNum = Utils.findRequiredViewAsType(source, R.id.tv_choose_num, "field 'tvChooseNum'", TextView.class);
    target.rvChooseImage = Utils.findRequiredViewAsType(source, R.id.rv_choose_image, "field 'rvChooseImage'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    view2131296314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back view only gets a click listener, so it has no activity field and unbind does not
    // null anything on the target for it.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131296423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call ends by setting target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvCancel = null;
    target.rvImage = null;
    target.tvChooseNum = null;
    target.rvChooseImage = null;
    target.btNext = null;

    view2131296585.setOnClickListener(null);
    view2131296585 = null;
    view2131296314.setOnClickListener(null);
    view2131296314 = null;
    view2131296423.setOnClickListener(null);
    view2131296423 = null;

    this.target = null;
  }

  /**
   * Keeps the back view so unbind can remove its listener. Java allows the field to be declared
   * after the constructor that assigns it.
   */
  public View view2131296423;
}
