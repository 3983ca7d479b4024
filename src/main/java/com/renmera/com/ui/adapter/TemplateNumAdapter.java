package com.renmera.com.ui.adapter;

import androidx.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TemplateNumAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public TemplateNumAdapter(@Nullable List<Integer> data) {
        super(2131558550, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Integer item) {
        // The item is a count. The label is the number followed by "人", so 3 gives "3人".
        helper.setText(2131362653, item + "人");
        ImageView imageView = helper.getView(2131362026);
        // Only 1 to 6 set an image. Any other value leaves the image view unchanged.
        switch (item) {
            case 1:
                imageView.setImageResource(2131231309);
                break;
            case 2:
                imageView.setImageResource(2131231310);
                break;
            case 3:
                imageView.setImageResource(2131231311);
                break;
            case 4:
                imageView.setImageResource(2131231312);
                break;
            case 5:
                imageView.setImageResource(2131231313);
                break;
            case 6:
                imageView.setImageResource(2131231314);
                break;
        }

    }
}
