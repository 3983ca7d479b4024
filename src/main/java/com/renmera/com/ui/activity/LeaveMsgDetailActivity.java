/*
 * Shows one comment passed in the Intent under "data", as sent by LeaveMsgRecordActivity's item
 * click: its content, nickname, a relative time and a circle-cropped avatar. The body view gets
 * rounded corners and elevation before the fields are filled.
 */
package com.renmera.com.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmera.com.R;
import com.renmera.com.base.BaseActivity;
import com.renmera.com.ui.bean.CommentBean;

import java.text.SimpleDateFormat;
import java.util.Date;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import unnamed.TimeUtils;
import unnamed.ViewHelper;

public class LeaveMsgDetailActivity extends BaseActivity {

    @BindView(R.id.hat)
    public ImageView              hat;
    @BindView(R.id.tvTitle)
    public TextView               tvTitle;
    @BindView(R.id.iv_head)
    public ImageView              ivHead;
    @BindView(R.id.tv_name)
    public TextView               tvName;
    @BindView(R.id.tv_time)
    public TextView               tvTime;
    @BindView(R.id.tv_content)
    public TextView               tvContent;
    @BindView(R.id.body)
    public ConstraintLayout       body;
    @BindView(R.id.ll_name)
    public LinearLayout           llName;
    public CommentBean.DataBean      comment;
    /**
     * Formats the current time into the string handed to TimeUtils.getRelativeTime together with
     * the comment's createTime.
     */
    public SimpleDateFormat       dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @Override
    public int getLayoutId() {
        return R.layout.activity_leave_msg_detail;
    }

    @Override
    public void initData() {
        ViewHelper.applyRadiusAndElevation(activityContext, body, 10, 7);
        // A missing extra leaves comment null. The guarded block is then skipped, and the text and
        // avatar views keep whatever the layout set.
        comment = (CommentBean.DataBean) getIntent().getSerializableExtra("data");
        if (comment != null) {
            tvContent.setText(comment.getContent());
            tvName.setText(comment.getNickName());
            tvTime.setText(TimeUtils.getRelativeTime(comment.getCreateTime(), dateFormat.format(new Date())));
            // The placeholder shows while the avatar loads, and circleCrop trims the loaded
            // picture to a circle.
            RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.icon_default_user_pic).circleCrop();
            Glide.with(activityContext).load(comment.getUserPic()).apply(requestOptions).into(ivHead);

        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
