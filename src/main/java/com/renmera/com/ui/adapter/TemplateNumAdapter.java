/*
 * Shows count options: each Integer item appears as its number followed by a fixed suffix
 * character, with a matching icon from icon_num_1 to icon_num_6.
 */
package com.renmera.com.ui.adapter;

import androidx.annotation.Nullable;
import android.widget.ImageView;

import com.renmera.com.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TemplateNumAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public TemplateNumAdapter(@Nullable List<Integer> data) {
        super(R.layout.item_template_num, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Integer item) {
        helper.setText(R.id.tv_num, item + "人");
        ImageView imageView = helper.getView(R.id.iv_num);
        // Only 1 to 6 have icons. Any other value leaves the image the recycled view last held, so
        // a 7 bound after a 3 keeps the icon for 3. A null item throws when it is unboxed.
        switch (item) {
            case 1:
                imageView.setImageResource(R.drawable.icon_num_1);
                break;
            case 2:
                imageView.setImageResource(R.drawable.icon_num_2);
                break;
            case 3:
                imageView.setImageResource(R.drawable.icon_num_3);
                break;
            case 4:
                imageView.setImageResource(R.drawable.icon_num_4);
                break;
            case 5:
                imageView.setImageResource(R.drawable.icon_num_5);
                break;
            case 6:
                imageView.setImageResource(R.drawable.icon_num_6);
                break;
        }

    }
}
