/*
 * Renders choice-type rows: only the first row shows the open layout, and every later row shows
 * the soon layout. Each of the two layouts is then given rounded corners and elevation through
 * ViewHelper.
 */
package com.renmera.com.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renmera.com.R;
import com.renmera.com.ui.bean.ChooseTypeBean;

import java.util.List;

import unnamed.ViewHelper;

public class ChooseTypeAdapter extends BaseQuickAdapter<ChooseTypeBean, BaseViewHolder> {

    public ChooseTypeAdapter(@Nullable List<ChooseTypeBean> data) {
        super(R.layout.item_choose_type, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ChooseTypeBean item) {
        // Both branches set both views, so a recycled holder never keeps the other row's state.
        if (helper.getAdapterPosition() == 0) {
            helper.setVisible(R.id.ll_type_open, true);
            helper.setVisible(R.id.ll_type_soon, false);
        } else {
            helper.setVisible(R.id.ll_type_soon, true);
            helper.setVisible(R.id.ll_type_open, false);
        }

        ViewHelper.applyRadiusAndElevation(mContext, helper.getView(R.id.ll_type_open), 10, 10);
        ViewHelper.applyRadiusAndElevation(mContext, helper.getView(R.id.ll_type_soon), 10, 5);
    }
}
