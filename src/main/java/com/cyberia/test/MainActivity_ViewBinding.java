/*
 * Connects MainActivity to its layout. The constructor looks up banner and rvCircle by id and
 * writes them into the activity. It also puts a debouncing click listener on the upload button and
 * the three puzzle tiles, and each listener passes the clicked view to MainActivity.onViewClicked.
 * The clicked views are kept in fields so unbind can remove their listeners. unbind then nulls the
 * activity's fields and this object's own, and a second call throws.
 */
package com.cyberia.test;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmera.com.view.FlyBanner;
import com.renmera.com.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  public T target;

  public View view2131296316;

  public View view2131296425;

  public View view2131296426;

  public View view2131296427;

  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each of the four click targets; each one is copied into its own field before the
    // local is reassigned.
    View view;
    // The quoted text only names the field or method in the error that is raised when the layout
    // lacks this id.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", FlyBanner.class);
    target.rvCircle = Utils.findRequiredViewAsType(source, R.id.rv_circle, "field 'rvCircle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_upload_picture, "method 'onViewClicked'");
    view2131296316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_puzzle1, "method 'onViewClicked'");
    view2131296425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_puzzle2, "method 'onViewClicked'");
    view2131296426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_puzzle3, "method 'onViewClicked'");
    view2131296427 = view;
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
    T target = this.target;
    // A null target means unbind already ran, so a repeated call fails here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.banner = null;
    target.rvCircle = null;

    view2131296316.setOnClickListener(null);
    view2131296316 = null;
    view2131296425.setOnClickListener(null);
    view2131296425 = null;
    view2131296426.setOnClickListener(null);
    view2131296426 = null;
    view2131296427.setOnClickListener(null);
    view2131296427 = null;

    this.target = null;
  }
}
