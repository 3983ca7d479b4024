/*
 * Binds the activity's view fields by id and sends clicks on the share, save and back views to
 * onViewClicked; unbind undoes it. The constructor looks up eleven required views in source and
 * keeps the three clickable views, so that unbind can detach their listeners. unbind nulls each
 * field it set and then target, so calling it a second time throws.
 */
package com.cyberia.test.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmera.com.R;

public class Preview1Activity_ViewBinding<T extends Preview1Activity> implements Unbinder {
  public T target;

  /**
   * Holds the share view so unbind can remove its listener.
   */
  public View view2131296410;

  /**
   * Holds the save view so unbind can remove its listener.
   */
  public View view2131296315;

  /**
   * Holds the back view so unbind can remove its listener.
   */
  public View view2131296423;

  @UiThread
  public Preview1Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
    target.rbDefault = Utils.findRequiredViewAsType(source, R.id.rb_default, "field 'rbDefault'", RadioButton.class);
    target.rbMore = Utils.findRequiredViewAsType(source, R.id.rb_more, "field 'rbMore'", RadioButton.class);
    target.ivPreview = Utils.findRequiredViewAsType(source, R.id.iv_preview, "field 'ivPreview'", ImageView.class);
    target.rlPreview = Utils.findRequiredViewAsType(source, R.id.rl_preview, "field 'rlPreview'", RelativeLayout.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl_1, "field 'rl1'", RelativeLayout.class);
    target.ivImage1 = Utils.findRequiredViewAsType(source, R.id.iv_image1, "field 'ivImage1'", ImageView.class);
    target.rl2 = Utils.findRequiredViewAsType(source, R.id.rl_2, "field 'rl2'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    view2131296410 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_save, "method 'onViewClicked'");
    view2131296315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131296423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.rvImage = null;
    target.rbDefault = null;
    target.rbMore = null;
    target.ivPreview = null;
    target.rlPreview = null;
    target.ivImage = null;
    target.ivBg = null;
    target.rl1 = null;
    target.ivImage1 = null;
    target.rl2 = null;

    // Clearing the listeners drops their references to target.
    view2131296410.setOnClickListener(null);
    view2131296410 = null;
    view2131296315.setOnClickListener(null);
    view2131296315 = null;
    view2131296423.setOnClickListener(null);
    view2131296423 = null;

    this.target = null;
  }
}
