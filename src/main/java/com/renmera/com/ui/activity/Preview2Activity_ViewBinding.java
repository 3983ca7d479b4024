/*
 * Connects Preview2Activity to its layout in the ButterKnife style. The constructor looks up each
 * view by id in source and stores it in the activity's public fields. It also routes taps on the
 * share, save and back views to onViewClicked through debouncing click listeners. unbind undoes
 * all of this once, clearing the activity fields and removing the three listeners.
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

public class Preview2Activity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind. A null value marks that the bindings have
   * already been released.
   */
  public Preview2Activity target;

  /**
   * The three clickable views are kept here only so that unbind can remove their listeners.
   */
  public View saveView;

  public View backView;

  public View shareView;

  @UiThread
  public Preview2Activity_ViewBinding(final Preview2Activity target, View source) {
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
    target.ivImage21 = Utils.findRequiredViewAsType(source, R.id.iv_image2_1, "field 'ivImage21'", ImageView.class);
    // Field and id names do not always match: rl_image2 fills rlImage21, iv_image3 and iv_image4
    // fill ivImage31 and ivImage32, and iv_more_image3 and iv_more_image4 fill ivMoreImage31 and
    // ivMoreImage32. The onTouch switch depends on these pairings.
    target.rlImage21 = Utils.findRequiredViewAsType(source, R.id.rl_image2, "field 'rlImage21'", RelativeLayout.class);
    target.ivImage22 = Utils.findRequiredViewAsType(source, R.id.iv_image2_2, "field 'ivImage22'", ImageView.class);
    target.rlMode2 = Utils.findRequiredViewAsType(source, R.id.rl_mode2, "field 'rlMode2'", RelativeLayout.class);
    target.ivImage31 = Utils.findRequiredViewAsType(source, R.id.iv_image3, "field 'ivImage31'", ImageView.class);
    target.rlImage31 = Utils.findRequiredViewAsType(source, R.id.rl_image3, "field 'rlImage31'", RelativeLayout.class);
    target.ivImage32 = Utils.findRequiredViewAsType(source, R.id.iv_image4, "field 'ivImage32'", ImageView.class);
    target.rlMode3 = Utils.findRequiredViewAsType(source, R.id.rl_mode3, "field 'rlMode3'", RelativeLayout.class);
    target.ivMoreImage1 = Utils.findRequiredViewAsType(source, R.id.iv_more_image1, "field 'ivMoreImage1'", ImageView.class);
    target.ivMoreImage2 = Utils.findRequiredViewAsType(source, R.id.iv_more_image2, "field 'ivMoreImage2'", ImageView.class);
    target.rlPreview1 = Utils.findRequiredViewAsType(source, R.id.rl_preview1, "field 'rlPreview1'", RelativeLayout.class);
    target.ivMoreImage21 = Utils.findRequiredViewAsType(source, R.id.iv_more_image2_1, "field 'ivMoreImage21'", ImageView.class);
    target.ivMoreImage22 = Utils.findRequiredViewAsType(source, R.id.iv_more_image2_2, "field 'ivMoreImage22'", ImageView.class);
    target.rlMoreMode1 = Utils.findRequiredViewAsType(source, R.id.rl_more_mode1, "field 'rlMoreMode1'", RelativeLayout.class);
    target.rlMoreMode2 = Utils.findRequiredViewAsType(source, R.id.rl_more_mode2, "field 'rlMoreMode2'", RelativeLayout.class);
    target.ivMoreImage31 = Utils.findRequiredViewAsType(source, R.id.iv_more_image3, "field 'ivMoreImage31'", ImageView.class);
    target.ivMoreImage32 = Utils.findRequiredViewAsType(source, R.id.iv_more_image4, "field 'ivMoreImage32'", ImageView.class);
    target.rlMoreMode3 = Utils.findRequiredViewAsType(source, R.id.rl_more_mode3, "field 'rlMoreMode3'", RelativeLayout.class);
    target.ivMoreImage41 = Utils.findRequiredViewAsType(source, R.id.iv_more_image4_1, "field 'ivMoreImage41'", ImageView.class);
    target.ivMoreImage42 = Utils.findRequiredViewAsType(source, R.id.iv_more_image4_2, "field 'ivMoreImage42'", ImageView.class);
    target.rlMoreMode4 = Utils.findRequiredViewAsType(source, R.id.rl_more_mode4, "field 'rlMoreMode4'", RelativeLayout.class);
    // Click views are looked up without a type because only setOnClickListener is needed. All
    // three forward to the same onViewClicked, which branches on the view id.
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
    shareView = view;
    // The debouncing wrapper calls doClick only for clicks it lets through, which drops rapid
    // repeat taps such as a double press on save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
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
    Preview2Activity target = this.target;
    // Calling unbind a second time throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so the binding itself no longer refers to the activity.
    this.target = null;

    // Every bound field is set back to null, so any use of these views in the activity after
    // unbind fails.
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
    target.ivMoreImage21 = null;
    target.ivMoreImage22 = null;
    target.rlMoreMode1 = null;
    target.rlMoreMode2 = null;
    target.ivMoreImage31 = null;
    target.ivMoreImage32 = null;
    target.rlMoreMode3 = null;
    target.ivMoreImage41 = null;
    target.ivMoreImage42 = null;
    target.rlMoreMode4 = null;

    // Removing the listeners stops the views from calling back into an activity whose bindings are
    // gone.
    shareView.setOnClickListener(null);
    shareView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
