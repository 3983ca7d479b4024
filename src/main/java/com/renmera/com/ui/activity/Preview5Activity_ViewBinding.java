/*
 * Looks up every view of a Preview5Activity screen in a root view, assigns each to the matching
 * activity field, and routes taps on iv_share, bt_save and ll_back to onViewClicked. The structure
 * matches Preview4Activity_ViewBinding. Here each image group has a fifth ImageView, the "more"
 * area adds rlMoreImage5, and most ids are camelCase rather than snake_case. The constructor
 * performs all typed lookups before it attaches any listener. unbind reverses both steps, is
 * allowed exactly once, and clears the three stored click views so nothing in the layout keeps the
 * activity reachable.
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

/**
 * Implements Unbinder. Whoever creates this object keeps it and calls unbind once the activity's
 * views go away.
 */
public class Preview5Activity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. Its being null is the only record that unbinding
   * has already happened.
   */
  public Preview5Activity target;

  /**
   * Stored only so unbind can remove the listener later. The two fields below play the same role
   * for bt_save and ll_back.
   */
  public View view2131362242;

  public View view2131362095;

  public View view2131362266;

  /**
   * Must run on the main thread. A missing id or a view of the wrong class makes a lookup throw
   * IllegalStateException, with the quoted field name in the message. The remaining fields and all
   * three listeners then stay unset, because nothing after the failing line runs.
   */
  @UiThread
  public Preview5Activity_ViewBinding(final Preview5Activity target, View source) {
    this.target = target;

    // Holds each click view briefly. It is copied into its own field before being reused for the
    // next lookup.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
    target.rbDefault = Utils.findRequiredViewAsType(source, R.id.rb_default, "field 'rbDefault'", RadioButton.class);
    target.rbMore = Utils.findRequiredViewAsType(source, R.id.rb_more, "field 'rbMore'", RadioButton.class);
    target.rlPreview = Utils.findRequiredViewAsType(source, R.id.rl_preview, "field 'rlPreview'", RelativeLayout.class);
    // These lookups use camelCase ids such as ivImage1, while the title, list, radio buttons and
    // click targets keep snake_case ids. Renaming an id in the layout means changing the matching
    // R.id reference here.
    target.ivImage1 = Utils.findRequiredViewAsType(source, R.id.ivImage1, "field 'ivImage1'", ImageView.class);
    target.ivImage2 = Utils.findRequiredViewAsType(source, R.id.ivImage2, "field 'ivImage2'", ImageView.class);
    target.ivImage3 = Utils.findRequiredViewAsType(source, R.id.ivImage3, "field 'ivImage3'", ImageView.class);
    target.ivImage4 = Utils.findRequiredViewAsType(source, R.id.ivImage4, "field 'ivImage4'", ImageView.class);
    target.rlMode1 = Utils.findRequiredViewAsType(source, R.id.rlMode1, "field 'rlMode1'", RelativeLayout.class);
    target.ivImage21 = Utils.findRequiredViewAsType(source, R.id.ivImage21, "field 'ivImage21'", ImageView.class);
    target.ivImage22 = Utils.findRequiredViewAsType(source, R.id.ivImage22, "field 'ivImage22'", ImageView.class);
    target.ivImage23 = Utils.findRequiredViewAsType(source, R.id.ivImage23, "field 'ivImage23'", ImageView.class);
    target.ivImage24 = Utils.findRequiredViewAsType(source, R.id.ivImage24, "field 'ivImage24'", ImageView.class);
    target.rlMode2 = Utils.findRequiredViewAsType(source, R.id.rlMode2, "field 'rlMode2'", RelativeLayout.class);
    target.ivImage32 = Utils.findRequiredViewAsType(source, R.id.ivImage32, "field 'ivImage32'", ImageView.class);
    target.ivImage33 = Utils.findRequiredViewAsType(source, R.id.ivImage33, "field 'ivImage33'", ImageView.class);
    target.ivImage34 = Utils.findRequiredViewAsType(source, R.id.ivImage34, "field 'ivImage34'", ImageView.class);
    target.ivImage31 = Utils.findRequiredViewAsType(source, R.id.ivImage31, "field 'ivImage31'", ImageView.class);
    target.rlMode3 = Utils.findRequiredViewAsType(source, R.id.rlMode3, "field 'rlMode3'", RelativeLayout.class);
    target.ivImage41 = Utils.findRequiredViewAsType(source, R.id.ivImage41, "field 'ivImage41'", ImageView.class);
    target.ivImage42 = Utils.findRequiredViewAsType(source, R.id.ivImage42, "field 'ivImage42'", ImageView.class);
    target.ivImage43 = Utils.findRequiredViewAsType(source, R.id.ivImage43, "field 'ivImage43'", ImageView.class);
    target.ivImage44 = Utils.findRequiredViewAsType(source, R.id.ivImage44, "field 'ivImage44'", ImageView.class);
    target.rlMode4 = Utils.findRequiredViewAsType(source, R.id.rlMode4, "field 'rlMode4'", RelativeLayout.class);
    // Fifth images of the four groups, bound together after rlMode4 rather than inside their
    // groups. This ordering changes nothing except which missing view would be reported first.
    target.ivImage5 = Utils.findRequiredViewAsType(source, R.id.ivImage5, "field 'ivImage5'", ImageView.class);
    target.ivImage25 = Utils.findRequiredViewAsType(source, R.id.ivImage25, "field 'ivImage25'", ImageView.class);
    target.ivImage35 = Utils.findRequiredViewAsType(source, R.id.ivImage35, "field 'ivImage35'", ImageView.class);
    target.ivImage45 = Utils.findRequiredViewAsType(source, R.id.ivImage45, "field 'ivImage45'", ImageView.class);
    target.ivMoreImage1 = Utils.findRequiredViewAsType(source, R.id.ivMoreImage1, "field 'ivMoreImage1'", ImageView.class);
    target.ivMoreImage2 = Utils.findRequiredViewAsType(source, R.id.ivMoreImage2, "field 'ivMoreImage2'", ImageView.class);
    target.ivMoreImage3 = Utils.findRequiredViewAsType(source, R.id.ivMoreImage3, "field 'ivMoreImage3'", ImageView.class);
    target.ivMoreImage4 = Utils.findRequiredViewAsType(source, R.id.ivMoreImage4, "field 'ivMoreImage4'", ImageView.class);
    target.ivMoreImage5 = Utils.findRequiredViewAsType(source, R.id.ivMoreImage5, "field 'ivMoreImage5'", ImageView.class);
    // Uses the snake_case ids rl_more_image_5 and, on the next line, rl_preview_1, unlike their
    // camelCase neighbours. Each id must match the layout exactly, or the lookup throws.
    target.rlMoreImage5 = Utils.findRequiredViewAsType(source, R.id.rl_more_image_5, "field 'rlMoreImage5'", RelativeLayout.class);
    target.rlPreview1 = Utils.findRequiredViewAsType(source, R.id.rl_preview_1, "field 'rlPreview1'", RelativeLayout.class);
    target.rlMoreMode1 = Utils.findRequiredViewAsType(source, R.id.rlMoreMode1, "field 'rlMoreMode1'", RelativeLayout.class);
    target.ivMoreImage21 = Utils.findRequiredViewAsType(source, R.id.ivMoreImage21, "field 'ivMoreImage21'", ImageView.class);
    target.ivMoreImage22 = Utils.findRequiredViewAsType(source, R.id.ivMoreImage22, "field 'ivMoreImage22'", ImageView.class);
    target.ivMoreImage23 = Utils.findRequiredViewAsType(source, R.id.ivMoreImage23, "field 'ivMoreImage23'", ImageView.class);
    target.ivMoreImage24 = Utils.findRequiredViewAsType(source, R.id.ivMoreImage24, "field 'ivMoreImage24'", ImageView.class);
    target.ivMoreImage25 = Utils.findRequiredViewAsType(source, R.id.ivMoreImage25, "field 'ivMoreImage25'", ImageView.class);
    target.rlMoreMode2 = Utils.findRequiredViewAsType(source, R.id.rlMoreMode2, "field 'rlMoreMode2'", RelativeLayout.class);
    target.ivMoreImage41 = Utils.findRequiredViewAsType(source, R.id.ivMoreImage41, "field 'ivMoreImage41'", ImageView.class);
    target.ivMoreImage42 = Utils.findRequiredViewAsType(source, R.id.ivMoreImage42, "field 'ivMoreImage42'", ImageView.class);
    target.ivMoreImage43 = Utils.findRequiredViewAsType(source, R.id.ivMoreImage43, "field 'ivMoreImage43'", ImageView.class);
    target.ivMoreImage44 = Utils.findRequiredViewAsType(source, R.id.ivMoreImage44, "field 'ivMoreImage44'", ImageView.class);
    target.ivMoreImage45 = Utils.findRequiredViewAsType(source, R.id.ivMoreImage45, "field 'ivMoreImage45'", ImageView.class);
    target.rlMoreMode4 = Utils.findRequiredViewAsType(source, R.id.rlMoreMode4, "field 'rlMoreMode4'", RelativeLayout.class);
    // Untyped lookup, because a click target only needs to be a View.
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    view2131362242 = view;
    // The debouncing listener ignores a tap that comes before the main thread has finished with
    // the previous one, so onViewClicked is not entered twice by one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The same handler serves all three controls. The view argument is the only thing that
        // tells them apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_save, "method 'onViewClicked'");
    view2131362095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131362266 = view;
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
    // Taken into a local first, because this.target is nulled before the fields are cleared.
    Preview5Activity target = this.target;
    // Calling unbind a second time throws instead of being ignored. The guard relies on the null
    // written just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the object already reads as unbound while the rest of the
    // method runs.
    this.target = null;

    // Every field set in the constructor is nulled here, including the fifth-image fields and
    // rlMoreImage5. Any view field added to the constructor needs a matching line in this list.
    target.tvTitle = null;
    target.rvImage = null;
    target.rbDefault = null;
    target.rbMore = null;
    target.rlPreview = null;
    target.ivImage1 = null;
    target.ivImage2 = null;
    target.ivImage3 = null;
    target.ivImage4 = null;
    target.rlMode1 = null;
    target.ivImage21 = null;
    target.ivImage22 = null;
    target.ivImage23 = null;
    target.ivImage24 = null;
    target.rlMode2 = null;
    target.ivImage32 = null;
    target.ivImage33 = null;
    target.ivImage34 = null;
    target.ivImage31 = null;
    target.rlMode3 = null;
    target.ivImage41 = null;
    target.ivImage42 = null;
    target.ivImage43 = null;
    target.ivImage44 = null;
    target.rlMode4 = null;
    // Fifth images are cleared in the same order in which they were bound.
    target.ivImage5 = null;
    target.ivImage25 = null;
    target.ivImage35 = null;
    target.ivImage45 = null;
    target.ivMoreImage1 = null;
    target.ivMoreImage2 = null;
    target.ivMoreImage3 = null;
    target.ivMoreImage4 = null;
    target.ivMoreImage5 = null;
    target.rlMoreImage5 = null;
    target.rlPreview1 = null;
    target.rlMoreMode1 = null;
    target.ivMoreImage21 = null;
    target.ivMoreImage22 = null;
    target.ivMoreImage23 = null;
    target.ivMoreImage24 = null;
    target.ivMoreImage25 = null;
    target.rlMoreMode2 = null;
    target.ivMoreImage41 = null;
    target.ivMoreImage42 = null;
    target.ivMoreImage43 = null;
    target.ivMoreImage44 = null;
    target.ivMoreImage45 = null;
    target.rlMoreMode4 = null;

    // Removing the listeners matters because each one captures the target. A view outliving the
    // activity would otherwise keep it reachable. Each field is set to null only after its
    // listener is gone.
    view2131362242.setOnClickListener(null);
    view2131362242 = null;
    view2131362095.setOnClickListener(null);
    view2131362095 = null;
    view2131362266.setOnClickListener(null);
    view2131362266 = null;
  }
}
