package com.renmera.com.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renmera.com.ui.bean.ChooseTypeBean;

import java.util.List;

import unnamed.ViewHelper;

/**
 * Binding reads only the position, not the item: the first row and the rest set opposite flags on
 * the same two views.
 */
public class ChooseTypeAdapter extends BaseQuickAdapter<ChooseTypeBean, BaseViewHolder> {

    public ChooseTypeAdapter(@Nullable List<ChooseTypeBean> data) {
        super(2131558533, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ChooseTypeBean item) {
        if (helper.getAdapterPosition() == 0) {
            helper.setVisible(2131361929, true);
            helper.setVisible(2131361934, false);
        } else {
            helper.setVisible(2131361934, true);
            helper.setVisible(2131361929, false);
        }

        ViewHelper.applyRadiusAndElevation(mContext, helper.getView(2131361929), 10, 10);
        ViewHelper.applyRadiusAndElevation(mContext, helper.getView(2131361934), 10, 5);
    }
}
