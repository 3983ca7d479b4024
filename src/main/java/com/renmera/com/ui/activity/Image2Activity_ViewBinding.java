/*
 * Binds Image2Activity's two grids from the inflated view and clears them again on unbind; it
 * wires no click handlers.
 */
package com.renmera.com.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.renmera.com.R;

import butterknife.internal.Utils;

public class Image2Activity_ViewBinding implements Unbinder {
  public Image2Activity target;

  @UiThread
  public Image2Activity_ViewBinding(Image2Activity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source, and the exception message names the
    // field.
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
    target.rvImage1 = Utils.findRequiredViewAsType(source, R.id.rv_image1, "field 'rvImage1'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Image2Activity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvImage = null;
    target.rvImage1 = null;
  }
}
