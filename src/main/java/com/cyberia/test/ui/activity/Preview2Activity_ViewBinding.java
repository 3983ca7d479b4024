/*
 * Looks up each layout view the activity needs, stores it in the matching field, and routes clicks
 * on the share, save and back views to onViewClicked. The three clickable views are kept in fields
 * so unbind can detach their listeners. unbind clears the activity's view fields and the stored
 * views, and may run only once per binding.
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

/**
 * The type parameter lets the same binding fill subclasses of Preview2Activity.
 */
public class Preview2Activity_ViewBinding<T extends Preview2Activity> implements Unbinder {
  public T target;

  /**
   * View found for iv_share, kept so unbind can remove its click listener.
   */
  public View view2131296410;

  /**
   * View found for bt_save, kept for the same reason.
   */
  public View view2131296315;

  /**
   * View found for ll_back, kept for the same reason.
   */
  public View view2131296423;

  @UiThread
  public Preview2Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
    target.rbDefault = Utils.findRequiredViewAsType(source, R.id.rb_default, "field 'rbDefault'", RadioButton.class);
    target.rbMore = Utils.findRequiredViewAsType(source, R.id.rb_more, "field 'rbMore'", RadioButton.class);
    target.rlPreview = Utils.findRequiredViewAsType(source, R.id.rl_preview, "field 'rlPreview'", RelativeLayout.class);
    target.ivImage1 = Utils.findRequiredViewAsType(source, R.id.iv_image1, "field 'ivImage1'", ImageView.class);
    target.ivImage2 = Utils.findRequiredViewAsType(source, R.id.iv_image2, "field 'ivImage2'", ImageView.class);
    target.rlImage1 = Utils.findRequiredViewAsType(source, R.id.rl_image1, "field 'rlImage1'", RelativeLayout.class);
    target.rlMode1 = Utils.findRequiredViewAsType(source, R.id.rl_mode1, "field 'rlMode1'", RelativeLayout.class);
    target.ivImage21 = Utils.findRequiredViewAsType(source, R.id.iv_image21, "field 'ivImage21'", ImageView.class);
    target.rlImage21 = Utils.findRequiredViewAsType(source, R.id.rl_image21, "field 'rlImage21'", RelativeLayout.class);
    target.ivImage22 = Utils.findRequiredViewAsType(source, R.id.iv_image22, "field 'ivImage22'", ImageView.class);
    target.rlMode2 = Utils.findRequiredViewAsType(source, R.id.rl_mode2, "field 'rlMode2'", RelativeLayout.class);
    target.ivImage31 = Utils.findRequiredViewAsType(source, R.id.iv_image31, "field 'ivImage31'", ImageView.class);
    target.rlImage31 = Utils.findRequiredViewAsType(source, R.id.rl_image31, "field 'rlImage31'", RelativeLayout.class);
    target.ivImage32 = Utils.findRequiredViewAsType(source, R.id.iv_image32, "field 'ivImage32'", ImageView.class);
    target.rlMode3 = Utils.findRequiredViewAsType(source, R.id.rl_mode3, "field 'rlMode3'", RelativeLayout.class);
    target.ivMoreImage1 = Utils.findRequiredViewAsType(source, R.id.iv_more_image1, "field 'ivMoreImage1'", ImageView.class);
    target.ivMoreImage2 = Utils.findRequiredViewAsType(source, R.id.iv_more_image2, "field 'ivMoreImage2'", ImageView.class);
    target.rlPreview1 = Utils.findRequiredViewAsType(source, R.id.rl_preview1, "field 'rlPreview1'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    view2131296410 = view;
    // The debouncing listener drops a click that follows another too quickly, so one tap cannot
    // start two saves or shares.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_save, "method 'onViewClicked'");
    view2131296315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131296423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears every view reference and listener so the views can be released; a second call throws
   * because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.rvImage = null;
    target.rbDefault = null;
    target.rbMore = null;
    target.rlPreview = null;
    target.ivImage1 = null;
    target.ivImage2 = null;
    target.rlImage1 = null;
    target.rlMode1 = null;
    target.ivImage21 = null;
    target.rlImage21 = null;
    target.ivImage22 = null;
    target.rlMode2 = null;
    target.ivImage31 = null;
    target.rlImage31 = null;
    target.ivImage32 = null;
    target.rlMode3 = null;
    target.ivMoreImage1 = null;
    target.ivMoreImage2 = null;
    target.rlPreview1 = null;

    view2131296410.setOnClickListener(null);
    view2131296410 = null;
    view2131296315.setOnClickListener(null);
    view2131296315 = null;
    view2131296423.setOnClickListener(null);
    view2131296423 = null;

    // Setting target to null is how a later call knows the bindings are already cleared.
    this.target = null;
  }
}
