/*
 * Lists the templates the signed-in user has started, fetched through MessagePresenter. initData
 * reads the user's id and name from preferences, builds a JSON body holding only userId and asks
 * the presenter for the templates. The presenter answers through showTemplates, the MessageView
 * callback, which builds a list adapter over the returned data. Tapping a row opens
 * EditTemplateActivity with that template's values.
 */
package com.renmera.com.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.renmera.com.R;
import com.renmera.com.base.BaseActivity;
import com.renmera.com.ui.bean.UserTemplateBean;
import com.renmera.com.view.RoundImageView;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.MessagePresenter;
import unnamed.MessageView;
import unnamed.PrefsUtils;
import unnamed.TimeUtils;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bumptech.glide.Glide;

public class MessageActivity extends BaseActivity<MessagePresenter> implements MessageView {

    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.rvContent)
    public RecyclerView rvContent;
    /**
     * Formats "now" for TimeUtils.getRelativeTime next to each item's create time. SimpleDateFormat is
     * not thread-safe, so use it only from adapter binding on the UI thread.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Read from preferences in initData; userId goes into the request and userName is shown on
     * every row.
     */
    public int userId;
    public String userName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public void initData() {
        tvTitle.setText("我发起的");
        rvContent.setLayoutManager(new LinearLayoutManager(activityContext));
        userId = PrefsUtils.getInt("userId", activityContext);
        userName = PrefsUtils.getString("userName", activityContext);
        // Created before getUserTemplates is called below.
        presenter = new MessagePresenter(this, this);
        JsonObject object = new JsonObject();
        object.addProperty("userId", userId);
        presenter.getUserTemplates(object);
    }

    @Override
    public void showTemplates(UserTemplateBean result) {
        // Only a code of 200 builds the list; any other code leaves rvContent without an adapter.
        if (result.getCode() == 200) {
            BaseQuickAdapter<UserTemplateBean.DataBean, BaseViewHolder> adapter = new
                    BaseQuickAdapter<UserTemplateBean.DataBean, BaseViewHolder>(R.layout.item_head_urls, result.getData()) {
                @Override
                public void convert(BaseViewHolder helper, UserTemplateBean.DataBean item) {
                    RoundImageView ivHead = helper.getView(R.id.ivHead);
                    // Every row shows the same stored userName rather than a name from the item.
                    helper.setText(R.id.tvUserName, getUserName(MessageActivity.this));
                    helper.setText(R.id.tvTime, TimeUtils.getRelativeTime(item.getCreateTime(), dateFormat.format(new Date())));
                    // %d is filled with the item's number.
                    helper.setText(R.id.tvCount, String.format("发起了%d人拼图", item.getNumber()));
                    RequestOptions options = new RequestOptions().placeholder(R.mipmap.head_default_image);
                    // RoundedCorners(3) rounds the head image by 3 pixels, and the placeholder
                    // shows until it loads.
                    options = options.transform(new RoundedCorners(3));
                    Glide.with(activityContext).load(item.getAndHeadUrl()).apply(options).into(ivHead);
                }
            };
            adapter.bindToRecyclerView(rvContent);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Sends the row's template id, background id, number and unionKey as extras.
                    UserTemplateBean.DataBean item = (UserTemplateBean.DataBean) adapter.getItem(position);
                    startActivity(new Intent(activityContext, EditTemplateActivity.class)
                            .putExtra("imageTemplateId", item.getImageTemplateId())
                            .putExtra("backgroundId", item.getBackgroundId())
                            .putExtra("number", item.getNumber())
                            .putExtra("unionKey", item.getUnionKey()));
                }
            });
        }
    }


    /**
     * Lets the adapter's anonymous class read userName from the outer activity.
     */
    public static String getUserName(MessageActivity activity) {
        return activity.userName;
    }


    @OnClick(R.id.rlBack)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate fills tvTitle and rvContent and wires rlBack to
        // onViewClicked.
        ButterKnife.bind(this);
    }
}
