/*
 * Binds MainActivity's views: the constructor looks up each id in the source view, assigns the
 * typed views to the activity's fields, and wires the five clickable views to onViewClicked. The
 * clickable views are kept so that unbind can detach their listeners. unbind can only run once,
 * because it clears the target and every reference it set.
 */
package com.renmera.com;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.renmera.com.view.FlyBanner;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bindings; set to null by unbind, which is how a second unbind is
   * detected.
   */
  public MainActivity target;

  /**
   * References to the clickable views, kept only so unbind can remove their listeners.
   */
  public View viewOrdinary;

  public View viewFancy;

  public View viewLong;

  public View viewUploadPicture;

  public View viewSetting;

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.web, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.bt_upload_picture, "field 'btUploadPicture' and method 'onViewClicked'");
    target.btUploadPicture = Utils.castView(view, R.id.bt_upload_picture, "field 'btUploadPicture'", Button.class);
    viewUploadPicture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.flBanner = Utils.findRequiredViewAsType(source, R.id.FlBanner, "field 'flBanner'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onViewClicked'");
    target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.container = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'container'", FrameLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", FlyBanner.class);
    view = Utils.findRequiredView(source, R.id.btn_ordinary, "method 'onViewClicked'");
    viewOrdinary = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_fancy, "method 'onViewClicked'");
    viewFancy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_long, "method 'onViewClicked'");
    viewLong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Throws on a second call, since the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.btUploadPicture = null;
    target.flBanner = null;
    target.ivSetting = null;
    target.container = null;
    target.banner = null;

    viewUploadPicture.setOnClickListener(null);
    viewUploadPicture = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewOrdinary.setOnClickListener(null);
    viewOrdinary = null;
    viewFancy.setOnClickListener(null);
    viewFancy = null;
    viewLong.setOnClickListener(null);
    viewLong = null;
  }
}
