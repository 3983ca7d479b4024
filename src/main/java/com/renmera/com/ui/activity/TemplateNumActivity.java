/*
 * Shows template numbers in a two-column grid. TemplatePresenter loads them and delivers them to
 * showNumberTypes through the NumberTypeView callback. Tapping an item opens TemplatePActivity
 * with the whole list and the tapped index. The back button closes the screen.
 */
package com.renmera.com.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renmera.com.R;
import com.renmera.com.base.BaseActivity;
import com.renmera.com.ui.bean.NumberTypeBean;

import java.io.Serializable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renmera.com.ui.adapter.TemplateNumAdapter;
import unnamed.NumberTypeView;
import unnamed.TemplatePresenter;

public class TemplateNumActivity extends BaseActivity<TemplatePresenter> implements NumberTypeView {


    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.rv_template)
    public RecyclerView rvTemplate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_template;
    }

    @Override
    public void initData() {
        rvTemplate.setLayoutManager(new GridLayoutManager(activityContext, 2));
        // The presenter is stored in the inherited presenter field; loadData's result returns
        // through showNumberTypes.
        presenter = new TemplatePresenter(this, this);
        presenter.loadData();
    }

    @Override
    public void showNumberTypes(NumberTypeBean bean) {
        // Only code 200 builds the adapter. Any other code leaves the grid empty with no message.
        if (bean.getCode() == 200) {
            BaseQuickAdapter<Integer, BaseViewHolder> typeAdapter = new TemplateNumAdapter(bean.getData());
            typeAdapter.bindToRecyclerView(rvTemplate);
            typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The full list is passed rather than one item, together with the tapped
                    // index; e.g. tapping the third cell sends position 2. The cast requires the
                    // concrete list returned by getData to be Serializable.
                    startActivity(new Intent(activityContext, TemplatePActivity.class)
                            .putExtra("data", (Serializable) bean.getData())
                            .putExtra("position",position));
                }
            });

        }
    }

    @OnClick({R.id.btn_back})
    public void onViewClicked() {
        finish();
    }

}
