/*
 * Looks up each view of a preview screen inside the root view it is given and stores it in the
 * matching field of a Preview4Activity. It also sends taps on three controls (iv_share, bt_save
 * and ll_back) to that activity's onViewClicked. The constructor runs every lookup first and
 * attaches the listeners only afterwards. unbind undoes both steps and must run once, after the
 * constructor, because a second call throws. The state shared between the two methods is the
 * target reference and the three click views this object holds; unbind clears them so the layout
 * no longer reaches the activity through them.
 */
package com.renmera.com.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.renmera.com.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Implements the Unbinder contract. The caller keeps this object and calls unbind when the views
 * are no longer wanted.
 */
public class Preview4Activity_ViewBinding implements Unbinder {
  /**
   * Also acts as the "already unbound" flag: null means unbind has run, and unbind checks it
   * before doing anything.
   */
  public Preview4Activity target;

  /**
   * Held only so unbind can detach this view's click listener. The next two fields serve the same
   * purpose for the other two click targets.
   */
  public View view2131362242;

  public View view2131362095;

  public View view2131362266;

  /**
   * Must run on the main thread. Each typed lookup throws IllegalStateException when the id is
   * missing from source or the view is not of the requested class. The quoted text names the field
   * in that error. The lookups run in order, so a failure leaves earlier fields set and later
   * fields, plus every listener, unset.
   */
  @UiThread
  public Preview4Activity_ViewBinding(final Preview4Activity target, View source) {
    this.target = target;

    // Reused for each click target in turn. Each value is copied into its own field before the
    // next lookup overwrites this variable.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
    target.rbDefault = Utils.findRequiredViewAsType(source, R.id.rb_default, "field 'rbDefault'", RadioButton.class);
    target.rbMore = Utils.findRequiredViewAsType(source, R.id.rb_more, "field 'rbMore'", RadioButton.class);
    target.rlPreview = Utils.findRequiredViewAsType(source, R.id.rl_preview, "field 'rlPreview'", RelativeLayout.class);
    target.ivImage1 = Utils.findRequiredViewAsType(source, R.id.iv_image1, "field 'ivImage1'", ImageView.class);
    target.ivImage2 = Utils.findRequiredViewAsType(source, R.id.iv_image2, "field 'ivImage2'", ImageView.class);
    target.ivImage3 = Utils.findRequiredViewAsType(source, R.id.iv_image3, "field 'ivImage3'", ImageView.class);
    target.ivImage4 = Utils.findRequiredViewAsType(source, R.id.iv_image4, "field 'ivImage4'", ImageView.class);
    target.rlMode1 = Utils.findRequiredViewAsType(source, R.id.rl_mode1, "field 'rlMode1'", RelativeLayout.class);
    target.ivImage21 = Utils.findRequiredViewAsType(source, R.id.iv_image21, "field 'ivImage21'", ImageView.class);
    target.ivImage22 = Utils.findRequiredViewAsType(source, R.id.iv_image22, "field 'ivImage22'", ImageView.class);
    target.ivImage23 = Utils.findRequiredViewAsType(source, R.id.iv_image23, "field 'ivImage23'", ImageView.class);
    target.ivImage24 = Utils.findRequiredViewAsType(source, R.id.iv_image24, "field 'ivImage24'", ImageView.class);
    target.rlMode2 = Utils.findRequiredViewAsType(source, R.id.rl_mode2, "field 'rlMode2'", RelativeLayout.class);
    target.ivImage32 = Utils.findRequiredViewAsType(source, R.id.iv_image32, "field 'ivImage32'", ImageView.class);
    target.ivImage33 = Utils.findRequiredViewAsType(source, R.id.iv_image33, "field 'ivImage33'", ImageView.class);
    target.ivImage34 = Utils.findRequiredViewAsType(source, R.id.iv_image34, "field 'ivImage34'", ImageView.class);
    // Bound after the other three views of its group. Lookup order only decides which missing view
    // is reported first.
    target.ivImage31 = Utils.findRequiredViewAsType(source, R.id.iv_image31, "field 'ivImage31'", ImageView.class);
    target.rlMode3 = Utils.findRequiredViewAsType(source, R.id.rl_mode3, "field 'rlMode3'", RelativeLayout.class);
    target.ivImage41 = Utils.findRequiredViewAsType(source, R.id.iv_image41, "field 'ivImage41'", ImageView.class);
    target.ivImage42 = Utils.findRequiredViewAsType(source, R.id.iv_image42, "field 'ivImage42'", ImageView.class);
    target.ivImage43 = Utils.findRequiredViewAsType(source, R.id.iv_image43, "field 'ivImage43'", ImageView.class);
    target.ivImage44 = Utils.findRequiredViewAsType(source, R.id.iv_image44, "field 'ivImage44'", ImageView.class);
    target.rlMode4 = Utils.findRequiredViewAsType(source, R.id.rl_mode4, "field 'rlMode4'", RelativeLayout.class);
    target.ivMoreImage1 = Utils.findRequiredViewAsType(source, R.id.iv_more_image1, "field 'ivMoreImage1'", ImageView.class);
    target.ivMoreImage2 = Utils.findRequiredViewAsType(source, R.id.iv_more_image2, "field 'ivMoreImage2'", ImageView.class);
    target.ivMoreImage3 = Utils.findRequiredViewAsType(source, R.id.iv_more_image3, "field 'ivMoreImage3'", ImageView.class);
    target.ivMoreImage4 = Utils.findRequiredViewAsType(source, R.id.iv_more_image4, "field 'ivMoreImage4'", ImageView.class);
    target.rlPreview1 = Utils.findRequiredViewAsType(source, R.id.rl_preview1, "field 'rlPreview1'", RelativeLayout.class);
    target.ivMoreImage21 = Utils.findRequiredViewAsType(source, R.id.iv_more_image21, "field 'ivMoreImage21'", ImageView.class);
    target.ivMoreImage22 = Utils.findRequiredViewAsType(source, R.id.iv_more_image22, "field 'ivMoreImage22'", ImageView.class);
    target.ivMoreImage23 = Utils.findRequiredViewAsType(source, R.id.iv_more_image23, "field 'ivMoreImage23'", ImageView.class);
    target.ivMoreImage24 = Utils.findRequiredViewAsType(source, R.id.iv_more_image24, "field 'ivMoreImage24'", ImageView.class);
    target.rlMoreMode2 = Utils.findRequiredViewAsType(source, R.id.rl_more_mode2, "field 'rlMoreMode2'", RelativeLayout.class);
    target.ivMoreImage41 = Utils.findRequiredViewAsType(source, R.id.iv_more_image41, "field 'ivMoreImage41'", ImageView.class);
    target.ivMoreImage42 = Utils.findRequiredViewAsType(source, R.id.iv_more_image42, "field 'ivMoreImage42'", ImageView.class);
    target.ivMoreImage43 = Utils.findRequiredViewAsType(source, R.id.iv_more_image43, "field 'ivMoreImage43'", ImageView.class);
    target.ivMoreImage44 = Utils.findRequiredViewAsType(source, R.id.iv_more_image44, "field 'ivMoreImage44'", ImageView.class);
    target.rlMoreMode4 = Utils.findRequiredViewAsType(source, R.id.rl_more_mode4, "field 'rlMoreMode4'", RelativeLayout.class);
    target.rlMoreMode1 = Utils.findRequiredViewAsType(source, R.id.rl_more_mode1, "field 'rlMoreMode1'", RelativeLayout.class);
    // Only checks that the view exists, without a type check, because attaching a click listener
    // needs nothing beyond View.
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    view2131362242 = view;
    // The debouncing listener drops a tap that arrives before the main thread has finished with
    // the previous one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three controls call the same method with the tapped view, so the handler has to tell
        // them apart from that argument.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_save, "method 'onViewClicked'");
    view2131362095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131362266 = view;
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
    // Copied to a local before the field is cleared, so the activity's view fields can still be
    // reached below.
    Preview4Activity target = this.target;
    // A second call fails loudly instead of quietly doing nothing, because the first call has
    // already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be garbage-collected even if the activity
    // object lives on. Code in the activity that touches these fields afterwards gets null.
    target.tvTitle = null;
    target.rvImage = null;
    target.rbDefault = null;
    target.rbMore = null;
    target.rlPreview = null;
    target.ivImage1 = null;
    target.ivImage2 = null;
    target.ivImage3 = null;
    target.ivImage4 = null;
    target.rlMode1 = null;
    target.ivImage21 = null;
    target.ivImage22 = null;
    target.ivImage23 = null;
    target.ivImage24 = null;
    target.rlMode2 = null;
    target.ivImage32 = null;
    target.ivImage33 = null;
    target.ivImage34 = null;
    target.ivImage31 = null;
    target.rlMode3 = null;
    target.ivImage41 = null;
    target.ivImage42 = null;
    target.ivImage43 = null;
    target.ivImage44 = null;
    target.rlMode4 = null;
    target.ivMoreImage1 = null;
    target.ivMoreImage2 = null;
    target.ivMoreImage3 = null;
    target.ivMoreImage4 = null;
    target.rlPreview1 = null;
    target.ivMoreImage21 = null;
    target.ivMoreImage22 = null;
    target.ivMoreImage23 = null;
    target.ivMoreImage24 = null;
    target.rlMoreMode2 = null;
    target.ivMoreImage41 = null;
    target.ivMoreImage42 = null;
    target.ivMoreImage43 = null;
    target.ivMoreImage44 = null;
    target.rlMoreMode4 = null;
    target.rlMoreMode1 = null;

    // The anonymous listeners capture the target, so removing them cuts the link from these views
    // back to the activity. Each field is nulled only after its listener has been removed.
    view2131362242.setOnClickListener(null);
    view2131362242 = null;
    view2131362095.setOnClickListener(null);
    view2131362095 = null;
    view2131362266.setOnClickListener(null);
    view2131362266 = null;
  }
}
