/*
 * Shows a two-column grid of four choice cells and routes taps on them: the first cell opens
 * MyActivity, and any other cell logs an analytics event and then opens TemplateNumActivity.
 * ButterKnife fills the views in onCreate, initData builds the grid on rvGraduation, and the back
 * icon closes the screen.
 */
package com.renmera.com.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renmera.com.R;
import com.renmera.com.base.BaseActivity;
import com.renmera.com.ui.bean.ChooseTypeBean;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renmera.com.ui.adapter.ChooseTypeAdapter;

/**
 * 毕业季
 */
public class GraduationActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.rv_graduation)
    public RecyclerView rvGraduation;

    @Override
    public int getLayoutId() {
        return R.layout.activity_graduation;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills tvTitle and rvGraduation and wires the back icon; initData reads rvGraduation, so
        // it must not run before this binding.
        ButterKnife.bind(this);

    }

    @Override
    public void initData() {

        // Span count 2 lays the four cells out as two rows of two.
        GridLayoutManager manager = new GridLayoutManager(activityContext, 2);
        rvGraduation.setLayoutManager(manager);
        // The beans are default-constructed, so the list only fixes how many cells there are; what
        // each cell shows is up to ChooseTypeAdapter.
        List<ChooseTypeBean> list = new ArrayList<>();
        list.add(new ChooseTypeBean());
        list.add(new ChooseTypeBean());
        list.add(new ChooseTypeBean());
        list.add(new ChooseTypeBean());
        BaseQuickAdapter<ChooseTypeBean, BaseViewHolder> adapter = new ChooseTypeAdapter(list);
        adapter.bindToRecyclerView(rvGraduation);
        //列表子项点击事件
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            //第一项单独跳转，其余记录事件后进入模板页
            if (position == 0) {
                startActivity(new Intent(activityContext, MyActivity.class));
            } else {
                // Only taps past position 0 send this event, with a fixed event id and value.
                MobclickAgent.onEvent(activityContext, "test", "s1");
                startActivity(new Intent(activityContext, TemplateNumActivity.class));
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
