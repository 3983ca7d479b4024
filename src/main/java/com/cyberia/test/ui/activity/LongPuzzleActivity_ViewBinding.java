/*
 * Binds LongPuzzleActivity's eighteen view fields from a source view and sends clicks on the back,
 * share and save views to its onViewClicked. Each lookup throws if its id is missing or has the
 * wrong type, so the layout must contain every one of them. unbind undoes all of this exactly
 * once, nulling every field and listener; a second call throws.
 */
package com.cyberia.test.ui.activity;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmera.com.R;

public class LongPuzzleActivity_ViewBinding<T extends LongPuzzleActivity> implements Unbinder {
  /**
   * Set to null by unbind, and a null value marks the binding as used up.
   */
  public T target;

  /**
   * Keeps the back view so unbind can remove its listener.
   */
  public View view2131296423;

  /**
   * Keeps the share view so unbind can remove its listener.
   */
  public View view2131296410;

  /**
   * Keeps the save button so unbind can remove its listener.
   */
  public View view2131296315;

  @UiThread
  public LongPuzzleActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivImage1 = Utils.findRequiredViewAsType(source, R.id.iv_image1, "field 'ivImage1'", ImageView.class);
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
    target.rbRatio = Utils.findRequiredViewAsType(source, R.id.rb_ratio, "field 'rbRatio'", RadioButton.class);
    target.rbAngle = Utils.findRequiredViewAsType(source, R.id.rb_angle, "field 'rbAngle'", RadioButton.class);
    target.rbClearance = Utils.findRequiredViewAsType(source, R.id.rb_clearance, "field 'rbClearance'", RadioButton.class);
    target.ivImage2 = Utils.findRequiredViewAsType(source, R.id.iv_image2, "field 'ivImage2'", ImageView.class);
    target.ivImage3 = Utils.findRequiredViewAsType(source, R.id.iv_image3, "field 'ivImage3'", ImageView.class);
    target.ivImage4 = Utils.findRequiredViewAsType(source, R.id.iv_image4, "field 'ivImage4'", ImageView.class);
    target.ivImage5 = Utils.findRequiredViewAsType(source, R.id.iv_image5, "field 'ivImage5'", ImageView.class);
    target.llMode = Utils.findRequiredViewAsType(source, R.id.ll_mode, "field 'llMode'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.rlMode1 = Utils.findRequiredViewAsType(source, R.id.rl_mode1, "field 'rlMode1'", RelativeLayout.class);
    target.rlMode2 = Utils.findRequiredViewAsType(source, R.id.rl_mode2, "field 'rlMode2'", RelativeLayout.class);
    target.rlMode3 = Utils.findRequiredViewAsType(source, R.id.rl_mode3, "field 'rlMode3'", RelativeLayout.class);
    target.rlMode4 = Utils.findRequiredViewAsType(source, R.id.rl_mode4, "field 'rlMode4'", RelativeLayout.class);
    target.rlMode5 = Utils.findRequiredViewAsType(source, R.id.rl_mode5, "field 'rlMode5'", RelativeLayout.class);
    target.rlMode6 = Utils.findRequiredViewAsType(source, R.id.rl_mode6, "field 'rlMode6'", RelativeLayout.class);
    target.ivImage6 = Utils.findRequiredViewAsType(source, R.id.iv_image6, "field 'ivImage6'", ImageView.class);
    // Back, share and save have no activity fields. They are looked up only to attach a debouncing
    // listener that calls onViewClicked, which tells them apart by id.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131296423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields means the activity no longer refers to its views after unbind.
    target.ivImage1 = null;
    target.rvImage = null;
    target.rbRatio = null;
    target.rbAngle = null;
    target.rbClearance = null;
    target.ivImage2 = null;
    target.ivImage3 = null;
    target.ivImage4 = null;
    target.ivImage5 = null;
    target.llMode = null;
    target.scrollView = null;
    target.rlMode1 = null;
    target.rlMode2 = null;
    target.rlMode3 = null;
    target.rlMode4 = null;
    target.rlMode5 = null;
    target.rlMode6 = null;
    target.ivImage6 = null;

    // Removing the listeners stops these views from calling into the activity after unbind.
    view2131296423.setOnClickListener(null);
    view2131296423 = null;
    view2131296410.setOnClickListener(null);
    view2131296410 = null;
    view2131296315.setOnClickListener(null);
    view2131296315 = null;

    this.target = null;
  }
}
