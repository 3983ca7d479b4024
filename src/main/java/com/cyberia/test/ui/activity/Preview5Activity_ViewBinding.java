/*
 * Connects a Preview5Activity instance to its layout. The constructor looks up each required child
 * view under the given root and stores it in the matching field of the target. It also attaches
 * debounced click listeners to three views, all of which forward to target.onViewClicked. Those
 * three views are kept in this object's own fields so that unbind can detach their listeners
 * later. unbind reverses the work by nulling every target field, clearing the listeners and
 * dropping the target; it may run once per binding, since a second call throws
 * IllegalStateException.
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

public class Preview5Activity_ViewBinding<T extends Preview5Activity> implements Unbinder {
  /**
   * Target whose fields are filled here. unbind sets it to null and uses that null as the marker
   * that the binding has already been cleared.
   */
  public T target;

  /**
   * View found for R.id.iv_share, kept because unbind must reach it again to remove its click
   * listener.
   */
  public View view2131296410;

  /**
   * Same role for R.id.bt_save.
   */
  public View view2131296315;

  /**
   * Same role for R.id.ll_back.
   */
  public View view2131296423;

  /**
   * Must run on the UI thread, as it touches views and sets listeners. Every lookup is required:
   * Utils throws, naming the field given in the string argument, if an id is absent from source or
   * the view is not of the given class. A layout lacking any one of these ids cannot be bound at
   * all.
   */
  @UiThread
  public Preview5Activity_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view before that view is stored in its own field.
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
    // The order of these lookups has no effect because each one is independent, so ivImage31
    // coming after ivImage34 changes nothing.
    target.ivImage32 = Utils.findRequiredViewAsType(source, R.id.iv_image32, "field 'ivImage32'", ImageView.class);
    target.ivImage33 = Utils.findRequiredViewAsType(source, R.id.iv_image33, "field 'ivImage33'", ImageView.class);
    target.ivImage34 = Utils.findRequiredViewAsType(source, R.id.iv_image34, "field 'ivImage34'", ImageView.class);
    target.ivImage31 = Utils.findRequiredViewAsType(source, R.id.iv_image31, "field 'ivImage31'", ImageView.class);
    target.rlMode3 = Utils.findRequiredViewAsType(source, R.id.rl_mode3, "field 'rlMode3'", RelativeLayout.class);
    target.ivImage41 = Utils.findRequiredViewAsType(source, R.id.iv_image41, "field 'ivImage41'", ImageView.class);
    target.ivImage42 = Utils.findRequiredViewAsType(source, R.id.iv_image42, "field 'ivImage42'", ImageView.class);
    target.ivImage43 = Utils.findRequiredViewAsType(source, R.id.iv_image43, "field 'ivImage43'", ImageView.class);
    target.ivImage44 = Utils.findRequiredViewAsType(source, R.id.iv_image44, "field 'ivImage44'", ImageView.class);
    target.rlMode4 = Utils.findRequiredViewAsType(source, R.id.rl_mode4, "field 'rlMode4'", RelativeLayout.class);
    target.ivImage5 = Utils.findRequiredViewAsType(source, R.id.iv_image5, "field 'ivImage5'", ImageView.class);
    target.ivImage25 = Utils.findRequiredViewAsType(source, R.id.iv_image25, "field 'ivImage25'", ImageView.class);
    target.ivImage35 = Utils.findRequiredViewAsType(source, R.id.iv_image35, "field 'ivImage35'", ImageView.class);
    target.ivImage45 = Utils.findRequiredViewAsType(source, R.id.iv_image45, "field 'ivImage45'", ImageView.class);
    target.ivMoreImage1 = Utils.findRequiredViewAsType(source, R.id.iv_more_image1, "field 'ivMoreImage1'", ImageView.class);
    target.ivMoreImage2 = Utils.findRequiredViewAsType(source, R.id.iv_more_image2, "field 'ivMoreImage2'", ImageView.class);
    target.ivMoreImage3 = Utils.findRequiredViewAsType(source, R.id.iv_more_image3, "field 'ivMoreImage3'", ImageView.class);
    target.ivMoreImage4 = Utils.findRequiredViewAsType(source, R.id.iv_more_image4, "field 'ivMoreImage4'", ImageView.class);
    target.ivMoreImage5 = Utils.findRequiredViewAsType(source, R.id.iv_more_image5, "field 'ivMoreImage5'", ImageView.class);
    target.rlMoreImage5 = Utils.findRequiredViewAsType(source, R.id.rl_more_image5, "field 'rlMoreImage5'", RelativeLayout.class);
    target.rlPreview1 = Utils.findRequiredViewAsType(source, R.id.rl_preview1, "field 'rlPreview1'", RelativeLayout.class);
    // DebouncingOnClickListener ignores a click that follows another too quickly, then calls
    // doClick. doClick passes the clicked view on, so the single target method can tell the three
    // views apart by id.
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    view2131296410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Same wiring for the save button, routed to the same target method.
    view = Utils.findRequiredView(source, R.id.bt_save, "method 'onViewClicked'");
    view2131296315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Same wiring for the back area; all three views share onViewClicked.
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
    // A second call finds target already null and fails here instead of touching views from a
    // cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling every field lets the views be released even if the target lives on. Code in the
    // target must not read these fields after unbind.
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
    target.ivImage5 = null;
    target.ivImage25 = null;
    target.ivImage35 = null;
    target.ivImage45 = null;
    target.ivMoreImage1 = null;
    target.ivMoreImage2 = null;
    target.ivMoreImage3 = null;
    target.ivMoreImage4 = null;
    target.ivMoreImage5 = null;
    target.rlMoreImage5 = null;
    target.rlPreview1 = null;

    // Each listener is removed before its stored view is dropped, because this field is the only
    // path to that view here. Without removal, the anonymous listener would keep a reference to
    // target alive through the view.
    view2131296410.setOnClickListener(null);
    view2131296410 = null;
    view2131296315.setOnClickListener(null);
    view2131296315 = null;
    view2131296423.setOnClickListener(null);
    view2131296423 = null;

    // Cleared last so that a repeat call is rejected by the check above.
    this.target = null;
  }
}
