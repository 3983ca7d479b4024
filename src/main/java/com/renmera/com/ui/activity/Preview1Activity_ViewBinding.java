/*
 * Connects Preview1Activity's view fields and click handler to the inflated layout and releases
 * them later. The constructor looks up each view by id and casts it into the matching activity
 * field. It then wraps the three clickable views in debouncing listeners that forward to
 * onViewClicked. unbind clears target first, so a second call throws, then nulls every field and
 * detaches the listeners.
 */
package com.renmera.com.ui.activity;

import com.renmera.com.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Preview1Activity的视图绑定类，用于通过ButterKnife注入的视图进行解绑。
 */
public class Preview1Activity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. It becomes null after unbind, which is how a repeated unbind is
     * detected.
     */
    public Preview1Activity target;

    /**
     * Clickable views kept so that unbind can remove their listeners.
     */
    public View shareButton, saveButton, backButton;

    /**
     * 构造方法，为Preview1Activity实例绑定视图。
     *
     * @param activity Preview1Activity实例
     * @param view     Preview1Activity的根视图
     */
    @UiThread
    public Preview1Activity_ViewBinding(Preview1Activity activity, View view) {
        this.target = activity;
        // A missing id or a view of another type fails here with the quoted field name, so the
        // layout must contain each id.
        activity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        activity.rvImage = Utils.findRequiredViewAsType(view, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
        activity.rbDefault = Utils.findRequiredViewAsType(view, R.id.rb_default, "field 'rbDefault'", RadioButton.class);
        activity.rbMore = Utils.findRequiredViewAsType(view, R.id.rb_more, "field 'rbMore'", RadioButton.class);
        activity.ivPreview = Utils.findRequiredViewAsType(view, R.id.iv_preview, "field 'ivPreview'", ImageView.class);
        activity.rlPreview = Utils.findRequiredViewAsType(view, R.id.rl_preview, "field 'rlPreview'", RelativeLayout.class);
        activity.ivImage = Utils.findRequiredViewAsType(view, R.id.iv_image, "field 'ivImage'", ImageView.class);
        activity.ivBg = Utils.findRequiredViewAsType(view, R.id.iv_bg, "field 'ivBg'", ImageView.class);
        activity.rl1 = Utils.findRequiredViewAsType(view, R.id.rl_1, "field 'rl1'", RelativeLayout.class);
        activity.ivImage1 = Utils.findRequiredViewAsType(view, R.id.iv_image1, "field 'ivImage1'", ImageView.class);
        activity.rl2 = Utils.findRequiredViewAsType(view, R.id.rl_2, "field 'rl2'", RelativeLayout.class);
        activity.rlMoreMode1 = Utils.findRequiredViewAsType(view, R.id.rl_more_mode1, "field 'rlMoreMode1'", RelativeLayout.class);
        activity.ivImage21 = Utils.findRequiredViewAsType(view, R.id.iv_image2_1, "field 'ivImage21'", ImageView.class);
        activity.rlMoreMode2 = Utils.findRequiredViewAsType(view, R.id.rl_more_mode2, "field 'rlMoreMode2'", RelativeLayout.class);
        activity.ivImage31 = Utils.findRequiredViewAsType(view, R.id.iv_image3_1, "field 'ivImage31'", ImageView.class);
        activity.rlMoreMode3 = Utils.findRequiredViewAsType(view, R.id.rl_more_mode3, "field 'rlMoreMode3'", RelativeLayout.class);
        activity.ivImage41 = Utils.findRequiredViewAsType(view, R.id.iv_image4_1, "field 'ivImage41'", ImageView.class);
        activity.rlMoreMode4 = Utils.findRequiredViewAsType(view, R.id.rl_more_mode4, "field 'rlMoreMode4'", RelativeLayout.class);
        // The debouncing listener drops rapid repeat clicks, so a quick double tap on save calls
        // onViewClicked once.
        shareButton = Utils.findRequiredView(view, R.id.iv_share, "method 'onViewClicked'");
        shareButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        saveButton = Utils.findRequiredView(view, R.id.bt_save, "method 'onViewClicked'");
        saveButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        backButton = Utils.findRequiredView(view, R.id.ll_back, "method 'onViewClicked'");
        backButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
    }

    /**
     * 解绑方法，清除Preview1Activity实例的视图绑定。
     */
    @Override
    @CallSuper
    public void unbind() {
        Preview1Activity activity = this.target;
        // Guards against a second unbind, which would otherwise null already-cleared state.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        activity.tvTitle = null;
        activity.rvImage = null;
        activity.rbDefault = null;
        activity.rbMore = null;
        activity.ivPreview = null;
        activity.rlPreview = null;
        activity.ivImage = null;
        activity.ivBg = null;
        activity.rl1 = null;
        activity.ivImage1 = null;
        activity.rl2 = null;
        activity.rlMoreMode1 = null;
        activity.ivImage21 = null;
        activity.rlMoreMode2 = null;
        activity.ivImage31 = null;
        activity.rlMoreMode3 = null;
        activity.ivImage41 = null;
        activity.rlMoreMode4 = null;
        // Listeners are removed before the references are dropped, because each anonymous listener
        // captures the activity and would keep it reachable from the view.
        shareButton.setOnClickListener(null);
        shareButton = null;
        saveButton.setOnClickListener(null);
        saveButton = null;
        backButton.setOnClickListener(null);
        backButton = null;
    }
}
