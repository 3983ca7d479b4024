/*
 * Lists the comments for a unionKey and lets the user open, add or delete them. initData asks
 * LeaveMsgRecordPresenter for the list. onCommentsLoaded builds the adapter once and afterwards
 * only swaps its data; while scanning, it records in hasCommented whether the stored userId
 * already wrote a comment. tv_add opens AddLeaveMsgActivity with request code 10 only while
 * hasCommented is false, and a successful return reloads the list. A long press opens a delete
 * dialog; deleteComment sends the removal only for the user's own comment, and onDeleteResult
 * clears hasCommented and reloads.
 */
package com.renmera.com.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renmera.com.R;
import com.renmera.com.base.BaseActivity;
import com.renmera.com.ui.bean.CommentBean;
import com.renmera.com.ui.bean.DefaultNewBean;

import java.text.SimpleDateFormat;
import java.util.Date;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bumptech.glide.Glide;
import unnamed.LeaveMsgRecordPresenter;
import unnamed.LeaveMsgRecordView;
import unnamed.PrefsUtils;
import com.bumptech.glide.request.RequestOptions;
import unnamed.ShareDialogs;
import unnamed.TimeUtils;
import unnamed.ViewHelper;

public class LeaveMsgRecordActivity extends BaseActivity<LeaveMsgRecordPresenter> implements LeaveMsgRecordView {
    @BindView(R.id.rvContent)
    public RecyclerView                             rvContent;
    @BindView(R.id.tvTitle)
    public TextView                                tvTitle;
    public SimpleDateFormat                dateFormat      = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public BaseQuickAdapter<CommentBean.DataBean, BaseViewHolder> adapter;
    public String                       unionKey;
    /**
     * Id read from preferences under "userId", the key LoginActivity writes. It is compared with
     * each comment's userId to decide ownership.
     */
    public int                          userId;
    /**
     * Gate for the add button. It becomes true once a loaded comment belongs to userId and is
     * reset only by a successful delete.
     */
    public boolean hasCommented = false;

    @Override
    public void onDeleteResult(DefaultNewBean newBean) {
        // Codes other than 200 do nothing, so the list and hasCommented stay as they were.
        if (newBean.getCode() == 200) {
            ShareDialogs.showToast(activityContext, "删除成功");
            // Cleared before the reload so the add button works again; the reload sets it back
            // only if another comment by this user remains.
            hasCommented = false;
            presenter.loadComments(unionKey);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_leave_msg_record;
    }

    @Override
    public void initData() {
        rvContent.setLayoutManager(new LinearLayoutManager(activityContext));
        unionKey = getIntent().getStringExtra("unionKey");
        presenter = new LeaveMsgRecordPresenter(this, this);
        presenter.loadComments(unionKey);
        userId = PrefsUtils.getInt("userId", activityContext);

    }


    @Override
    public void onCommentsLoaded(CommentBean commentBean) {

        if (commentBean.getCode() == 200) {
            // A null list returns before the scan, leaving the adapter and hasCommented unchanged.
            if (commentBean.getData() == null) return;
            // The loop stops at the first match. For example, with userId 7 and comments by users
            // 3, 7 and 9, it ends on the second item.
            for (CommentBean.DataBean dataBean : commentBean.getData()) {
                if (dataBean.getUserId() == userId) {
                    hasCommented = true;
                    break;
                }
            }
            // The adapter and its listeners are made on the first successful load. Later loads go
            // to setNewData, so the listeners are not added a second time.
            if (adapter == null) {
                adapter = new BaseQuickAdapter<CommentBean.DataBean, BaseViewHolder>(R.layout.item_leave_msg_record, commentBean.getData()) {
                    @Override
                    public void convert(BaseViewHolder helper, CommentBean.DataBean item) {
                        ImageView userPic = helper.getView(R.id.iv_head);
                        helper.setText(R.id.tv_name, item.getNickName());
                        helper.setText(R.id.tv_content, "留言：" + item.getContent());
                        // The time is shown relative to the moment this row is bound, so a row
                        // bound again later can show a newer relative time.
                        helper.setText(R.id.tv_time, TimeUtils.getRelativeTime(item.getCreateTime(), dateFormat.format(new Date())));
                        ViewHelper.applyRadiusAndElevation(activityContext, helper.getView(R.id.body), 10, 7);
                        RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.icon_default_user_pic).circleCrop();
                        Glide.with(activityContext).load(item.getUserPic()).apply(requestOptions).into(userPic);
                    }
                };
                adapter.bindToRecyclerView(rvContent);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The clicked DataBean is passed under "data", and LeaveMsgDetailActivity
                        // reads it back with getSerializableExtra under that same key.
                        CommentBean.DataBean dataBean = (CommentBean.DataBean) adapter.getItem(position);
                        startActivity(new Intent(activityContext, LeaveMsgDetailActivity.class).putExtra("data", dataBean));
                    }
                });
                adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                    @Override
                    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                        final CommentBean.DataBean dataBean = (CommentBean.DataBean) adapter.getItem(position);
                        ShareDialogs.showDeleteDialog(activityContext, dataBean);
                        // Consumed, so lifting the finger does not also open the detail screen.
                        return true;
                    }
                });
            } else {
                adapter.setNewData(commentBean.getData());
            }
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10 matches the tv_add launch. A cancelled add, or any result other than
        // RESULT_OK, skips the reload.
        if (requestCode == 10 && resultCode == RESULT_OK) {
            presenter.loadComments(unionKey);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    public void deleteComment(CommentBean.DataBean comment) {
        // Another user's comment only gets a toast, and no request is sent.
        if (userId != comment.getUserId()) {
            ShareDialogs.showToast(activityContext, "只可删除自己的留言哦~");
            return;
        }
        // The outcome of the removal arrives in onDeleteResult.
        presenter.removeComment(comment.getId(), userId);
    }


    @OnClick({ R.id.iv_back, R.id.tv_add })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // The tv_add view opens AddLeaveMsgActivity with request code 10, unless
            // the user already has a comment.
            case R.id.tv_add:
                if (!hasCommented) {
                    startActivityForResult(new Intent(activityContext, AddLeaveMsgActivity.class).putExtra("unionKey", unionKey), 10);
                } else {
                    ShareDialogs.showToast(activityContext, "您已经添加过留言了哦~");
                }
                break;
        }
    }
}
