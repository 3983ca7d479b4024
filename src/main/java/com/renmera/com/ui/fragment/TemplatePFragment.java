/*
 * Shows the list of templates for one person count. newInstance stores the count in the arguments,
 * and loadData reads it back, builds the presenter and requests templates with the count as a JSON
 * property. Results arrive through showTemplates, which binds an adapter only on code 200 while
 * the view is still bound. A tap needs a positive stored userId; otherwise it opens login. A
 * logged-in tap records analytics and opens the editor with the template's ids and the count.
 * ButterKnife binds the views in onCreateView and releases them in onDestroyView.
 */
package com.renmera.com.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.JsonObject;
import com.renmera.com.R;
import com.renmera.com.ui.activity.EditTemplateActivity;
import com.renmera.com.ui.activity.LoginActivity;
import com.renmera.com.ui.bean.NumTemplateBean;
import com.umeng.analytics.MobclickAgent;

import unnamed.BaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import unnamed.PrefsUtils;
import unnamed.ShareDialogs;
import unnamed.TemplateAdapter;
import unnamed.TemplatePresenter;
import unnamed.TemplateView;

/**
 * 按人数加载的模版列表
 */
public class TemplatePFragment extends BaseFragment<TemplatePresenter> implements TemplateView {
    /**
     * Assigned by the ButterKnife binding in onCreateView and set back to null on unbind, so it is
     * null once onDestroyView has run.
     */
    @BindView(R.id.rv_template)
    public RecyclerView rvTemplate;
    public Unbinder unbinder;
    /**
     * Person count taken from the arguments in loadData; it stays 0 until then and is reused by
     * the click handler.
     */
    public int number;

    public static TemplatePFragment newInstance(int number) {
        TemplatePFragment fragment = new TemplatePFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("number", number);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static int getNumber(TemplatePFragment fragment){
        return fragment.number;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sliceable;
    }


    @Override
    public void loadData() {
        // Falls back to 1 when the arguments carry no "number" key.
        number = getArguments().getInt("number", 1);

        presenter = new TemplatePresenter(getActivity(), this);

        JsonObject jo = new JsonObject();
        jo.addProperty("number",number);
        presenter.requestTemplates(jo);

        rvTemplate.setLayoutManager(new LinearLayoutManager(activityContext));
    }


    @Override
    public void showTemplates(NumTemplateBean templateBean) {
        // Responses with any other code leave the list as it is.
        if (templateBean.getCode() == 200) {
            // Covers a response that arrives after the view was unbound, when the field has been
            // cleared.
            if (rvTemplate == null) {
                return;
            }
            BaseQuickAdapter<NumTemplateBean.DataBean, BaseViewHolder> adapter = new TemplateAdapter(templateBean.getData());
            adapter.bindToRecyclerView(rvTemplate);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // A stored userId of zero or less counts as not logged in, so the tap opens
                    // LoginActivity with a toast and records no event.
                    if (PrefsUtils.getInt("userId",activityContext) <=0){
                        startActivity(new Intent(activityContext, LoginActivity.class));
                        ShareDialogs.showToast(activityContext,"登录后可使用该功能");
                        return;
                    }
                    MobclickAgent.onEvent(activityContext,"people_all","所有人数模版使用");
                    // The event id carries the count; for number 3 it is "people_3".
                    MobclickAgent.onEvent(activityContext,"people_"+number,number  + "人数模版使用");
                    NumTemplateBean.DataBean dataBean = (NumTemplateBean.DataBean) adapter.getItem(position);
                    startActivity(new Intent(activityContext, EditTemplateActivity.class)
                            .putExtra("imageTemplateId", dataBean.getImageTemplateId())
                            .putExtra("backgroundId", dataBean.getBackgroundId())
                            .putExtra("number", TemplatePFragment.getNumber(TemplatePFragment.this)));
                }
            });

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view1 = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view1);
        return view1;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView, clearing rvTemplate.
        unbinder.unbind();
    }
}
