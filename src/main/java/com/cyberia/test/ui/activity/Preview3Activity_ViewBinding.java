/*
 * Connects Preview3Activity's view fields and click handlers to a layout root; ButterKnife.bind
 * creates it for the activity. The constructor looks up each required id under source and assigns
 * it to the target. It then gives iv_share, bt_save and ll_back debounced click listeners that all
 * call target.onViewClicked, and keeps those three views so unbind can detach them. unbind clears
 * every field and listener and may run only once.
 */
package com.cyberia.test.ui.activity;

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

public class Preview3Activity_ViewBinding<T extends Preview3Activity> implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as released.
   */
  public T target;

  /**
   * Kept only so unbind can remove the iv_share click listener.
   */
  public View view2131296410;

  /**
   * Kept only so unbind can remove the bt_save click listener.
   */
  public View view2131296315;

  /**
   * Kept only so unbind can remove the ll_back click listener.
   */
  public View view2131296423;

  @UiThread
  public Preview3Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has a different type. The
    // quoted string names the field in that error message.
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
    // DebouncingOnClickListener ignores a click that arrives before an earlier debounced click has
    // been handled, so a fast double tap on save or share runs only once.
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    view2131296410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_save, "method 'onViewClicked'");
    view2131296315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131296423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the fields drops the activity's references to the views.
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

    // Removing the listeners stops the views from calling back into the released target.
    view2131296410.setOnClickListener(null);
    view2131296410 = null;
    view2131296315.setOnClickListener(null);
    view2131296315 = null;
    view2131296423.setOnClickListener(null);
    view2131296423 = null;

    this.target = null;
  }
}
