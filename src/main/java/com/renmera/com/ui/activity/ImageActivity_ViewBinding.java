/*
 * Connects ImageActivity to its inflated views. The constructor fills the seven bound fields and
 * routes taps on the cancel text, the next button and the back row to the single
 * onViewClicked(View), which tells them apart by id. unbind nulls those fields and detaches the
 * three listeners, and it throws if called a second time.
 */
package com.renmera.com.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.renmera.com.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ImageActivity_ViewBinding implements Unbinder {
  public ImageActivity target;

  /**
   * The three clickable views are kept here, apart from the target's fields, so unbind can detach
   * their listeners; the back row has no field on the target at all.
   */
  public View cancelView;

  public View nextView;

  public View backView;

  @UiThread
  public ImageActivity_ViewBinding(final ImageActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_cancel is looked up once and serves both as the tvCancel field and as a click source;
    // castView checks its type.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
    target.tvChooseNum = Utils.findRequiredViewAsType(source, R.id.tv_choose_num, "field 'tvChooseNum'", TextView.class);
    target.rvChooseImage = Utils.findRequiredViewAsType(source, R.id.rv_choose_image, "field 'rvChooseImage'", RecyclerView.class);
    // xian is bound as a plain View; ImageActivity uses it only as the anchor for the folder
    // drop-down.
    target.xian = Utils.findRequiredView(source, R.id.xian, "field 'xian'");
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_back is bound only for its click, so no target field is set.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    backView = view;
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
    ImageActivity target = this.target;
    // A second unbind throws; the target is nulled first so that check holds from then on.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCancel = null;
    target.rvImage = null;
    target.tvChooseNum = null;
    target.rvChooseImage = null;
    target.xian = null;
    target.btNext = null;

    // Listeners are removed before the references are dropped, so taps on these views no longer
    // reach the target.
    cancelView.setOnClickListener(null);
    cancelView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
