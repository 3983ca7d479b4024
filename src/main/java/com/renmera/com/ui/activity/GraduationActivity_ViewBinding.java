/*
 * Connects GraduationActivity to its inflated views: the constructor looks up the title text, the
 * grid and the back icon, and forwards back taps to onViewClicked, while unbind reverses all of
 * it. A lookup throws when its required id is absent from source.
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

public class GraduationActivity_ViewBinding implements Unbinder {
  public GraduationActivity target;

  /**
   * Kept so unbind can detach the click listener from the back icon, which has no field on the
   * target.
   */
  public View backView;

  @UiThread
  public GraduationActivity_ViewBinding(final GraduationActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvGraduation = Utils.findRequiredViewAsType(source, R.id.rv_graduation, "field 'rvGraduation'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GraduationActivity target = this.target;
    // A second unbind throws instead of clearing twice; the target is nulled first so that check
    // holds from then on.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvGraduation = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
