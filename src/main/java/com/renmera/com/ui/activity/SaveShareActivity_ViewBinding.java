/*
 * Connects SaveShareActivity's three bound view fields and six click targets to the inflated
 * layout. ButterKnife.bind instantiates it by the class-name convention. The constructor looks up
 * each view, assigns the target's fields, and routes all six clicks to onViewClicked(View). unbind
 * reverses this exactly once.
 */
package com.renmera.com.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.renmera.com.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SaveShareActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; it is null afterwards.
   */
  public SaveShareActivity target;

  /**
   * Each click view is kept so unbind can remove its listener.
   */
  public View viewBack;

  public View viewConfirm;

  public View viewWechat;

  public View viewMoments;

  public View viewQq;

  public View viewWeibo;

  /**
   * findRequiredView throws, naming the quoted field or method, when an id is missing from source.
   * A layout lacking any of these ids therefore fails at bind time rather than on first use.
   */
  @UiThread
  public SaveShareActivity_ViewBinding(final SaveShareActivity target, View source) {
    this.target = target;

    View view;
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewGroup.class);
    target.content = Utils.findRequiredView(source, R.id.rl_content, "field 'content'");
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    viewBack = view;
    // DebouncingOnClickListener ignores further clicks until the next frame after one is handled.
    // A fast double tap therefore cannot share twice or finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on so onViewClicked can switch on its id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_confirm, "method 'onViewClicked'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat, "method 'onViewClicked'");
    viewWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_moments, "method 'onViewClicked'");
    viewMoments = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qq, "method 'onViewClicked'");
    viewQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_weibo, "method 'onViewClicked'");
    viewWeibo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SaveShareActivity target = this.target;
    // target is cleared below, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to the views.
    target.ivImage = null;
    target.container = null;
    target.content = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // at the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewWechat.setOnClickListener(null);
    viewWechat = null;
    viewMoments.setOnClickListener(null);
    viewMoments = null;
    viewQq.setOnClickListener(null);
    viewQq = null;
    viewWeibo.setOnClickListener(null);
    viewWeibo = null;
  }
}
