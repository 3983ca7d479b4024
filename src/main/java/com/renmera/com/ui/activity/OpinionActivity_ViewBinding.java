package com.renmera.com.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.renmera.com.R;

import unnamed.ClickListener;
import unnamed.ViewUtils;

/**
 * Tracks the two clickable views so unbind can remove their listeners.
 */
public class OpinionActivity_ViewBinding implements Unbinder {
  public OpinionActivity target;

  public View submitButton;

  public View backButton;

  @UiThread
  public OpinionActivity_ViewBinding(final OpinionActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = ViewUtils.c(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // iv_right serves both as the ivRight field and as the submit click source.
    view = ViewUtils.b(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = ViewUtils.a(view, R.id.iv_right, "field 'ivRight'", TextView.class);
    submitButton = view;
    // Both listeners forward to onViewClicked, which branches on the view id.
    view.setOnClickListener(new ClickListener() {
      @Override
      public void a(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etContent = ViewUtils.c(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.etPhone = ViewUtils.c(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = ViewUtils.b(source, R.id.rl_back, "method 'onViewClicked'");
    backButton = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void a(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OpinionActivity target = this.target;
    // A second unbind throws. The target is cleared first, so the check fails from then on.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivRight = null;
    target.etContent = null;
    target.etPhone = null;

    // Listeners capture the target, so removing them drops the views' link to the activity.
    submitButton.setOnClickListener(null);
    submitButton = null;
    backButton.setOnClickListener(null);
    backButton = null;
  }
}
