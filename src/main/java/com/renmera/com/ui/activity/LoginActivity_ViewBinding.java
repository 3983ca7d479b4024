/*
 * Wires LoginActivity to its layout: five view fields are filled, and tv_get_code and iv_back get
 * click listeners that forward to onViewClicked. The two clicked views are kept so unbind can
 * detach their listeners after clearing the fields, and unbind works only once.
 */
package com.renmera.com.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.renmera.com.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
  public LoginActivity target;

  public View view2131362515;

  public View view2131362333;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // tv_get_code is fetched once and serves as both the tvGetCode field and the click source, so
    // castView checks its type separately from the lookup.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    view2131362515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The checkbox id is taken from a different package's R class, so the layout must use that id
    // for this lookup to succeed.
    target.checkbox = Utils.findRequiredViewAsType(source, com.bun.miitmdid.R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.btLogin = Utils.findRequiredViewAsType(source, R.id.bt_login, "field 'btLogin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131362333 = view;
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
    LoginActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.checkbox = null;
    target.btLogin = null;

    // Removing the listeners means a click after unbind cannot reach the activity through
    // onViewClicked.
    view2131362515.setOnClickListener(null);
    view2131362515 = null;
    view2131362333.setOnClickListener(null);
    view2131362333 = null;
  }
}
