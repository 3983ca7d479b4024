/*
 * Binds the views and clicks of a BasePreview subclass. The constructor looks up seven views into
 * the target's fields and attaches one shared click listener to the back, share and save buttons.
 * unbind clears those fields and listeners, and must be called at most once per binding.
 */
package com.renmera.com.base;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmera.com.R;

/**
 * Binds the collage layers and pickers of BasePreview's subclasses and routes the back, share and
 * save clicks to onViewClicked.
 */
public class BasePreview_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses it to detect a second call.
   */
  public BasePreview target;

  /**
   * The clicked views are kept so that unbind can detach the listener from each of them.
   */
  public View backView;

  public View shareView;

  public View saveView;

  @UiThread
  public BasePreview_ViewBinding(final BasePreview target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another type. The description
    // string names the field in that error.
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
    target.rl2 = Utils.findRequiredViewAsType(source, R.id.rl2, "field 'rl2'", FrameLayout.class);
    target.rlPreview = Utils.findRequiredViewAsType(source, R.id.rl_preview, "field 'rlPreview'", RelativeLayout.class);
    target.rbDefault = Utils.findRequiredViewAsType(source, R.id.rb_default, "field 'rbDefault'", RadioButton.class);
    target.rbMore = Utils.findRequiredViewAsType(source, R.id.rb_more, "field 'rbMore'", RadioButton.class);
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
    target.ivMorePreview = Utils.findRequiredViewAsType(source, R.id.iv_more_preview, "field 'ivMorePreview'", ImageView.class);
    // One listener serves all three buttons. It forwards the clicked view, so onViewClicked tells
    // them apart by id. The debouncing base drops repeat clicks that arrive too close together.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    };
    backView = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView.setOnClickListener(listener);
    shareView = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    shareView.setOnClickListener(listener);
    saveView = Utils.findRequiredView(source, R.id.iv_save, "method 'onViewClicked'");
    saveView.setOnClickListener(listener);
  }

  @Override
  @CallSuper
  public void unbind() {
    BasePreview target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The view fields are nulled so that the screen no longer holds the bound views.
    target.rl1 = null;
    target.rl2 = null;
    target.rlPreview = null;
    target.rbDefault = null;
    target.rbMore = null;
    target.rvImage = null;
    target.ivMorePreview = null;

    // Removing each listener drops the last link from the views to this binding and its target.
    backView.setOnClickListener(null);
    backView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
