/*
 * Binds a Preview3Activity to its inflated layout. The constructor looks up each required child
 * view in source by resource id, casts it to the expected widget type and stores it in one of the
 * activity's fields. It then attaches debounced click listeners to three views, and each listener
 * forwards the click to the activity's onViewClicked. unbind reverses all of this: it nulls every
 * field the constructor set and removes the three listeners. A binding can be unbound only once,
 * and a second call throws.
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

public class Preview3Activity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  public Preview3Activity target;

  /**
   * Holds the view found at R.id.tv_save, kept only so unbind can remove its listener.
   */
  public View saveView;

  /**
   * Holds the view found at R.id.iv_back, not an edit control, and is kept only so unbind can
   * remove its listener.
   */
  public View editView;

  /**
   * Holds the view found at R.id.tv_share, kept only so unbind can remove its listener.
   */
  public View selectView;

  /**
   * Must run on the UI thread. If an id is missing from source or its view has the wrong type,
   * findRequiredViewAsType throws an exception that names the field from its description string. A
   * layout change that drops or retypes any of these ids therefore fails here instead of leaving a
   * null field.
   */
  @UiThread
  public Preview3Activity_ViewBinding(final Preview3Activity target, View source) {
    this.target = target;

    // Reused for the three click targets, and each one is copied into its own field before the
    // variable is reassigned.
    View view;
    // Every field assigned here is nulled again in unbind, so a view added to this list needs a
    // matching line there.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
    target.rbDefault = Utils.findRequiredViewAsType(source, R.id.rb_default, "field 'rbDefault'", RadioButton.class);
    target.rbMore = Utils.findRequiredViewAsType(source, R.id.rb_more, "field 'rbMore'", RadioButton.class);
    target.rlPreview = Utils.findRequiredViewAsType(source, R.id.rl_preview, "field 'rlPreview'", RelativeLayout.class);
    target.ivImage1 = Utils.findRequiredViewAsType(source, R.id.iv_image1, "field 'ivImage1'", ImageView.class);
    target.ivImage2 = Utils.findRequiredViewAsType(source, R.id.iv_image2, "field 'ivImage2'", ImageView.class);
    target.ivImage3 = Utils.findRequiredViewAsType(source, R.id.iv_image3, "field 'ivImage3'", ImageView.class);
    target.rlMode1 = Utils.findRequiredViewAsType(source, R.id.rl_mode1, "field 'rlMode1'", RelativeLayout.class);
    target.ivImage21 = Utils.findRequiredViewAsType(source, R.id.iv_image21, "field 'ivImage21'", ImageView.class);
    target.ivImage23 = Utils.findRequiredViewAsType(source, R.id.iv_image23, "field 'ivImage23'", ImageView.class);
    target.rlMode2 = Utils.findRequiredViewAsType(source, R.id.rl_mode2, "field 'rlMode2'", RelativeLayout.class);
    target.ivImage31 = Utils.findRequiredViewAsType(source, R.id.iv_image31, "field 'ivImage31'", ImageView.class);
    target.ivImage32 = Utils.findRequiredViewAsType(source, R.id.iv_image32, "field 'ivImage32'", ImageView.class);
    target.ivImage33 = Utils.findRequiredViewAsType(source, R.id.iv_image33, "field 'ivImage33'", ImageView.class);
    target.rlMode3 = Utils.findRequiredViewAsType(source, R.id.rl_mode3, "field 'rlMode3'", RelativeLayout.class);
    target.ivImage41 = Utils.findRequiredViewAsType(source, R.id.iv_image41, "field 'ivImage41'", ImageView.class);
    target.ivImage42 = Utils.findRequiredViewAsType(source, R.id.iv_image42, "field 'ivImage42'", ImageView.class);
    target.ivImage43 = Utils.findRequiredViewAsType(source, R.id.iv_image43, "field 'ivImage43'", ImageView.class);
    target.rlMode4 = Utils.findRequiredViewAsType(source, R.id.rl_mode4, "field 'rlMode4'", RelativeLayout.class);
    target.ivImage22 = Utils.findRequiredViewAsType(source, R.id.iv_image22, "field 'ivImage22'", ImageView.class);
    target.ivMoreImage1 = Utils.findRequiredViewAsType(source, R.id.iv_more_image1, "field 'ivMoreImage1'", ImageView.class);
    target.ivMoreImage2 = Utils.findRequiredViewAsType(source, R.id.iv_more_image2, "field 'ivMoreImage2'", ImageView.class);
    target.ivMoreImage3 = Utils.findRequiredViewAsType(source, R.id.iv_more_image3, "field 'ivMoreImage3'", ImageView.class);
    target.rlPreview1 = Utils.findRequiredViewAsType(source, R.id.rl_preview1, "field 'rlPreview1'", RelativeLayout.class);
    target.rlMoreMode1 = Utils.findRequiredViewAsType(source, R.id.rl_more_mode1, "field 'rlMoreMode1'", RelativeLayout.class);
    target.ivMoreImage21 = Utils.findRequiredViewAsType(source, R.id.iv_more_image21, "field 'ivMoreImage21'", ImageView.class);
    target.ivMoreImage22 = Utils.findRequiredViewAsType(source, R.id.iv_more_image22, "field 'ivMoreImage22'", ImageView.class);
    target.ivMoreImage23 = Utils.findRequiredViewAsType(source, R.id.iv_more_image23, "field 'ivMoreImage23'", ImageView.class);
    target.rlMoreMode2 = Utils.findRequiredViewAsType(source, R.id.rl_more_mode2, "field 'rlMoreMode2'", RelativeLayout.class);
    target.ivMoreImage31 = Utils.findRequiredViewAsType(source, R.id.iv_more_image31, "field 'ivMoreImage31'", ImageView.class);
    target.ivMoreImage32 = Utils.findRequiredViewAsType(source, R.id.iv_more_image32, "field 'ivMoreImage32'", ImageView.class);
    target.ivMoreImage33 = Utils.findRequiredViewAsType(source, R.id.iv_more_image33, "field 'ivMoreImage33'", ImageView.class);
    target.rlMoreMode3 = Utils.findRequiredViewAsType(source, R.id.rl_more_mode3, "field 'rlMoreMode3'", RelativeLayout.class);
    target.ivMoreImage41 = Utils.findRequiredViewAsType(source, R.id.iv_more_image41, "field 'ivMoreImage41'", ImageView.class);
    target.ivMoreImage42 = Utils.findRequiredViewAsType(source, R.id.iv_more_image42, "field 'ivMoreImage42'", ImageView.class);
    target.ivMoreImage43 = Utils.findRequiredViewAsType(source, R.id.iv_more_image43, "field 'ivMoreImage43'", ImageView.class);
    target.rlMoreMode4 = Utils.findRequiredViewAsType(source, R.id.rl_more_mode4, "field 'rlMoreMode4'", RelativeLayout.class);
    // Only presence is checked, not type, because nothing beyond View.setOnClickListener is used
    // on these three views.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    saveView = view;
    // All three click targets call the same onViewClicked, so the activity has to tell save, back
    // and share apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      // The debouncing base class drops a click that arrives before its re-enable step, which it
      // posts to the main thread, has run after an earlier debounced click.
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Bound to iv_back even though the field is named editView, so code that looks for the back
    // button must use this field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
    selectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Preview3Activity target = this.target;
    // A null target means unbind already ran, so a second call throws IllegalStateException
    // instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any field is touched, so even a call that fails partway cannot be
    // repeated.
    this.target = null;

    // Nulling these drops the activity's references to the views, so nothing it holds keeps the
    // old layout reachable after unbinding.
    target.tvTitle = null;
    target.rvImage = null;
    target.rbDefault = null;
    target.rbMore = null;
    target.rlPreview = null;
    target.ivImage1 = null;
    target.ivImage2 = null;
    target.ivImage3 = null;
    target.rlMode1 = null;
    target.ivImage21 = null;
    target.ivImage23 = null;
    target.rlMode2 = null;
    target.ivImage31 = null;
    target.ivImage32 = null;
    target.ivImage33 = null;
    target.rlMode3 = null;
    target.ivImage41 = null;
    target.ivImage42 = null;
    target.ivImage43 = null;
    target.rlMode4 = null;
    target.ivImage22 = null;
    target.ivMoreImage1 = null;
    target.ivMoreImage2 = null;
    target.ivMoreImage3 = null;
    target.rlPreview1 = null;
    target.rlMoreMode1 = null;
    target.ivMoreImage21 = null;
    target.ivMoreImage22 = null;
    target.ivMoreImage23 = null;
    target.rlMoreMode2 = null;
    target.ivMoreImage31 = null;
    target.ivMoreImage32 = null;
    target.ivMoreImage33 = null;
    target.rlMoreMode3 = null;
    target.ivMoreImage41 = null;
    target.ivMoreImage42 = null;
    target.ivMoreImage43 = null;
    target.rlMoreMode4 = null;

    // Each anonymous listener captured target, so removing the listeners is what stops these views
    // from keeping the activity reachable. The fields are nulled only after the listeners are
    // removed, because the fields are the only way to reach those views.
    saveView.setOnClickListener(null);
    saveView = null;
    editView.setOnClickListener(null);
    editView = null;
    selectView.setOnClickListener(null);
    selectView = null;
  }
}
