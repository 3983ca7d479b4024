/*
 * Builds a sample row of six clickable head icons over a DrawViewLayout. It passes six fixed
 * points to setLocations, then adds one icon View per point, and each icon shows a toast with its
 * 1-based position when clicked.
 */
package com.renmera.com.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmera.com.R;
import com.renmera.com.base.BaseActivity;
import com.renmera.com.ui.bean.LocationBean;
import com.renmera.com.view.DrawViewLayout;

import java.util.ArrayList;
import java.util.List;

public class ATestActivity extends BaseActivity {

    @BindView(R.id.dvlt)
    public DrawViewLayout dvlt;

    @Override
    public void initData() {
        List<LocationBean> list = new ArrayList<>();
        list.add(new LocationBean(66,145));
        list.add(new LocationBean(161,183));
        list.add(new LocationBean(261,183));
        list.add(new LocationBean(373,184));
        list.add(new LocationBean(467,183));
        list.add(new LocationBean(557,172));
        dvlt.setLocations(list);
        // Adds one child per location in list order, so the child count equals the six points.
        for (int i =0;i<list.size();i++ ){
            View v = new View(activityContext);
            v.setBackground(getResources().getDrawable(R.drawable.icon_head));
            // The anonymous listener needs a final copy because i keeps changing; index 0 shows as
            // 1 in the toast.
            final int index = i ;
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(activityContext, "点击了第" + ( index+ 1) + "个头像", Toast.LENGTH_SHORT).show();
                }
            });
            dvlt.addView(v);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_atest;
    }

}
