/*
 * Connects EditTemplateActivity's views to its fields, and its clicks to onViewClicked, for
 * ButterKnife. The constructor looks up each view in source, assigns those with fields on target
 * and attaches a DebouncingOnClickListener that forwards to target.onViewClicked. The clickable
 * views are also kept here so unbind can detach them. unbind clears the fields and listeners and
 * may run only once.
 */
package com.renmera.com.ui.activity;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.renmera.com.R;
import com.renmera.com.view.DrawViewLayout;
import com.renmera.com.view.RoundImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EditTemplateActivity_ViewBinding implements Unbinder {
  public EditTemplateActivity target;

  public View uploadView;

  public View inviteView;

  public View createView;

  public View backView;

  public View leaveMsgView;

  public View changeBgView;

  public View extrasView;

  @UiThread
  public EditTemplateActivity_ViewBinding(final EditTemplateActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_upload, "field 'tvUpload' and method 'onViewClicked'");
    target.tvUpload = Utils.castView(view, R.id.tv_upload, "field 'tvUpload'", TextView.class);
    uploadView = view;
    // DebouncingOnClickListener drops repeated clicks arriving in quick succession, so rapid taps
    // start one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onViewClicked(clickView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite, "field 'tvInvite' and method 'onViewClicked'");
    target.tvInvite = Utils.castView(view, R.id.tv_invite, "field 'tvInvite'", TextView.class);
    inviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onViewClicked(clickView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_create, "field 'tvCreate' and method 'onViewClicked'");
    target.tvCreate = Utils.castView(view, R.id.tv_create, "field 'tvCreate'", TextView.class);
    createView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onViewClicked(clickView);
      }
    });
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
    target.dvlt = Utils.findRequiredViewAsType(source, R.id.dvlt, "field 'dvlt'", DrawViewLayout.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", RoundImageView.class);
    // These views have no field on target; they are kept only so unbind can remove their
    // listeners.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onViewClicked(clickView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_leave_msg, "method 'onViewClicked'");
    leaveMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onViewClicked(clickView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_bg, "method 'onViewClicked'");
    changeBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onViewClicked(clickView);
      }
    });
    // ll_extras is wired as well, and onViewClicked takes its default branch for it.
    view = Utils.findRequiredView(source, R.id.ll_extras, "method 'onViewClicked'");
    extrasView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onViewClicked(clickView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditTemplateActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvUpload = null;
    target.tvInvite = null;
    target.tvCreate = null;
    target.seekbar = null;
    target.dvlt = null;
    target.ivBg = null;

    // Listeners are removed so the views no longer hold the listeners that capture target.
    uploadView.setOnClickListener(null);
    uploadView = null;
    inviteView.setOnClickListener(null);
    inviteView = null;
    createView.setOnClickListener(null);
    createView = null;
    backView.setOnClickListener(null);
    backView = null;
    leaveMsgView.setOnClickListener(null);
    leaveMsgView = null;
    changeBgView.setOnClickListener(null);
    changeBgView = null;
    extrasView.setOnClickListener(null);
    extrasView = null;
  }
}
