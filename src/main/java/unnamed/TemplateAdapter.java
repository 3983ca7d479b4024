/*
 * Fills each template row of the item_template layout with the item's image, loaded by Glide from
 * its URL.
 */
package unnamed;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renmera.com.R;
import com.renmera.com.ui.bean.NumTemplateBean;

import java.util.List;

/**
 * Templates of one group size, one template image per row.
 */
public class TemplateAdapter extends BaseQuickAdapter<NumTemplateBean.DataBean, BaseViewHolder> {

    public TemplateAdapter(List<NumTemplateBean.DataBean> data) {
        super(R.layout.item_template, data);
    }

    @Override
    public void convert(BaseViewHolder helper, NumTemplateBean.DataBean item) {
        // mContext is the adapter's context from BaseQuickAdapter. Glide clears an earlier request
        // on a recycled view, so a reused row shows only its new image.
        Glide.with(mContext).load(item.getImgUrl()).into((ImageView) helper.getView(R.id.iv_template));
    }
}
