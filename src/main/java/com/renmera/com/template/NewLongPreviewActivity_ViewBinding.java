/*
 * Connects NewLongPreviewActivity to its layout. The constructor looks up each required view under
 * source by ID and casts it into the matching field. It also routes clicks on the back row, the
 * share icon and the save button to onViewClicked through debouncing listeners. unbind reverses
 * that, nulling every field and removing the three click listeners. It may run only once, as a
 * second call finds the target already cleared and throws.
 */
package com.renmera.com.template;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.renmera.com.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NewLongPreviewActivity_ViewBinding implements Unbinder {
  public NewLongPreviewActivity target;

  /**
   * The three click-wired views are kept here so unbind can still reach them after the activity's
   * fields are nulled.
   */
  public View llBackView;

  public View ivShareView;

  public View btSaveView;

  /**
   * findRequiredView and findRequiredViewAsType fail if an ID is absent from source or the view
   * has the wrong type, naming the field in the message.
   */
  @UiThread
  public NewLongPreviewActivity_ViewBinding(final NewLongPreviewActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap does not start
    // two share or save runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onViewClicked'");
    target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
    btSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvImageContent = Utils.findRequiredViewAsType(source, R.id.rv_image_content, "field 'rvImageContent'", RecyclerView.class);
    target.rgAdjust = Utils.findRequiredViewAsType(source, R.id.rg_adjust, "field 'rgAdjust'", RadioGroup.class);
    target.rbRatio = Utils.findRequiredViewAsType(source, R.id.rb_ratio, "field 'rbRatio'", RadioButton.class);
    target.rbAngle = Utils.findRequiredViewAsType(source, R.id.rb_angle, "field 'rbAngle'", RadioButton.class);
    target.rbClearance = Utils.findRequiredViewAsType(source, R.id.rb_clearance, "field 'rbClearance'", RadioButton.class);
    target.rvRatio = Utils.findRequiredViewAsType(source, R.id.rv_ratio, "field 'rvRatio'", RecyclerView.class);
    target.rvAngle = Utils.findRequiredViewAsType(source, R.id.rv_angle, "field 'rvAngle'", RecyclerView.class);
    target.rvClearance = Utils.findRequiredViewAsType(source, R.id.rv_clearance, "field 'rvClearance'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewLongPreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a second unbind hit the check above.
    this.target = null;

    target.llBack = null;
    target.tvTitle = null;
    target.ivShare = null;
    target.btSave = null;
    target.rvImageContent = null;
    target.rgAdjust = null;
    target.rbRatio = null;
    target.rbAngle = null;
    target.rbClearance = null;
    target.rvRatio = null;
    target.rvAngle = null;
    target.rvClearance = null;
    target.scrollView = null;

    // Listeners are removed through the stored views, since the activity's fields were already set
    // to null.
    llBackView.setOnClickListener(null);
    llBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    btSaveView.setOnClickListener(null);
    btSaveView = null;
  }
}
