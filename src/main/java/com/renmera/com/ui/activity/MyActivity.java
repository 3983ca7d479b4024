/*
 * Shows a profile screen with a header that reflects the stored login state, a menu that opens
 * UserAgreementActivity, OpinionActivity or AboutActivity, and a switch whose state is kept in
 * preferences. initData builds the menu and wires the listeners. refreshUserInfo reads the saved
 * user id, name and avatar and switches the header between a login prompt and the user's details.
 * EventBus events sent from elsewhere call back into that header refresh. Header clicks check the
 * same saved user id before opening screens that need a signed-in user.
 */
package com.renmera.com.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renmera.com.R;
import com.renmera.com.base.BaseActivity;
import com.renmera.com.ui.bean.MyItemBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.BackHomeEvent;
import org.greenrobot.eventbus.EventBus;
import unnamed.ViewHelper;
import unnamed.PrefsUtils;
import org.greenrobot.eventbus.Subscribe;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bumptech.glide.Glide;

public class MyActivity extends BaseActivity {

    @BindView(R.id.iv_bg)
    public ImageView ivBg;
    @BindView(R.id.iv_head)
    public ImageView ivHead;
    @BindView(R.id.fl_pintu)
    public FrameLayout flPintu;
    @BindView(R.id.rv_content)
    public RecyclerView rvContent;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_login)
    public TextView tvLogin;
    @BindView(R.id.switch_bright)
    public Switch switchBright;
    /**
     * Its rows come from the fixed titleList built in initData, so the list never changes after
     * setup.
     */
    public BaseQuickAdapter<MyItemBean, BaseViewHolder> menuAdapter;
    /**
     * Any value above zero is treated as signed in. Each check re-reads it from preferences rather
     * than relying on an earlier read.
     */
    public int userId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my;
    }

    @Override
    public void initData() {
        EventBus.getDefault().register(this);
        // Lets the layout draw behind the status bar instead of starting below it.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        refreshUserInfo();

        ViewHelper.applyRadiusAndElevation(activityContext, flPintu, 10, 10);

        rvContent.setLayoutManager(new LinearLayoutManager(activityContext));
        // Row order here is the display order. Each title string is also the key the click
        // listener switches on.
        List<MyItemBean> titleList = new ArrayList<>();
        titleList.add(new MyItemBean("隐私政策", R.mipmap.private_ic));
        titleList.add(new MyItemBean("用户协议", R.mipmap.user_protocol));
        titleList.add(new MyItemBean("用户反馈", R.mipmap.my_opinion));
        titleList.add(new MyItemBean("关于我们", R.mipmap.about_us));
        menuAdapter = new BaseQuickAdapter<MyItemBean, BaseViewHolder>(R.layout.my_menu_item, titleList) {
            @Override
            public void convert(BaseViewHolder holder, MyItemBean item) {
                holder.setText(R.id.tv_title, item.getTitle());
                holder.setImageResource(R.id.iv_icon, item.getIconId());
            }
        };
        menuAdapter.bindToRecyclerView(rvContent);
        // Dispatches by title text rather than by position. A title renamed in titleList without
        // renaming its case below leaves that row doing nothing, and a null item or title is
        // ignored.
        menuAdapter.setOnItemClickListener((adapter, view, position) -> {
            MyItemBean tempData=(MyItemBean)adapter.getItem(position);
            if(tempData == null || tempData.getTitle() == null) {
                return;
            }
            switch (tempData.getTitle()) {
                case "用户反馈":
                    startActivity(new Intent(activityContext, OpinionActivity.class));
                    break;
                case "隐私政策":
                    // Both the privacy and agreement rows open UserAgreementActivity and differ
                    // only by this argument: 1 here and 0 for the next row.
                    UserAgreementActivity.start(activityContext, 1);
                    break;
                case "用户协议":
                    UserAgreementActivity.start(activityContext, 0);
                    break;
                case "关于我们":
                    startActivity(new Intent(activityContext, AboutActivity.class));
                    break;
            }
        });
        // The switch is restored from the "ad_button" preference before its listener is attached,
        // so this initial setChecked does not write the same value back. After that, every toggle
        // is saved at once.
        boolean show=PrefsUtils.getBoolean("ad_button",activityContext);
        switchBright.setChecked(show);
        switchBright.setOnCheckedChangeListener((buttonView, isChecked) -> PrefsUtils.putBoolean(activityContext, "ad_button", isChecked));
    }

    /**
     * Above zero it hides the login prompt and shows the stored name and the avatar cropped to a
     * circle. Otherwise it shows the prompt and the default head image; for example, a stored id
     * of 0 takes the else branch.
     */
    public final void refreshUserInfo() {
        userId = PrefsUtils.getInt("userId", activityContext);
        if (userId > 0) {
            tvLogin.setVisibility(View.GONE);
            tvName.setVisibility(View.VISIBLE);
            String head = PrefsUtils.getString("headImage", activityContext);
            String name = PrefsUtils.getString("userName", activityContext);
            tvName.setText(name);
            // The placeholder shows the default head image while the stored avatar loads.
            RequestOptions options = new RequestOptions().circleCrop().placeholder(R.mipmap.my_head);
            Glide.with(activityContext).load(head).apply(options).into(ivHead);
        } else {
            tvLogin.setVisibility(View.VISIBLE);
            tvName.setVisibility(View.GONE);
            ivHead.setImageResource(R.mipmap.my_head);
        }
    }

    /**
     * Type 2 reruns the whole header refresh, including the login check. Type 3 only reloads name
     * and avatar and leaves the visibility of the prompt and name unchanged. Other types are
     * ignored.
     */
    @Subscribe
    public void event(BackHomeEvent event) {
        if (event.getType() == 2) {
            refreshUserInfo();
        } else if (event.getType() == 3) {
            String head = PrefsUtils.getString("headImage", activityContext);
            String name = PrefsUtils.getString("userName", activityContext);
            tvName.setText(name);
            RequestOptions options = new RequestOptions().circleCrop().placeholder(R.mipmap.my_head);
            Glide.with(activityContext).load(head).apply(options).into(ivHead);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind looks up views in the activity's content, so it must run after the
        // layout is in place. The views it fills are the ones initData and the click handlers use.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.fl_pintu, R.id.tv_login, R.id.iv_back, R.id.iv_note, R.id.rl_head})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_pintu:
                // The header card and the avatar row both read the user id fresh. An id below 1
                // opens LoginActivity and returns instead of opening the target screen.
                userId = PrefsUtils.getInt("userId", activityContext);
                if (userId < 1) {//未登录
                    startActivity(new Intent(activityContext, LoginActivity.class));
                    return;
                }
                startActivity(new Intent(activityContext, MessageActivity.class));
                break;
            case R.id.tv_login:
                startActivity(new Intent(activityContext, LoginActivity.class));
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_note://通知
                // Unlike the header card, this opens MessageActivity without any login check.
                startActivity(new Intent(activityContext, MessageActivity.class));
                break;
            case R.id.rl_head:
                userId = PrefsUtils.getInt("userId", activityContext);
                if (userId < 1) {//未登录
                    startActivity(new Intent(activityContext, LoginActivity.class));
                    return;
                }
                startActivity(new Intent(activityContext, EditInforActivity.class));
                break;
        }
    }
}
