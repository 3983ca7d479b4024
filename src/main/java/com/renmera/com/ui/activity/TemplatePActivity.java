/*
 * Shows one page per integer from the "data" extra in a ViewPager, with a horizontal strip of
 * those integers above it that acts as a tab bar. The field currentPosition is shared by both. The
 * strip colours the item at that index white and the rest grey. A tap on an item moves the pager,
 * and each page change writes the new index back, redraws the strip and scrolls it into view. The
 * first page shown comes from the "position" extra.
 */
package com.renmera.com.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renmera.com.base.BaseActivity;
import com.renmera.com.ui.fragment.TemplatePFragment;
import com.qq.e.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ViewHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class TemplatePActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.rv_num)
    public RecyclerView rvNum;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    public FragmentPagerAdapter pagerAdapter;
    /**
     * Index of the page on screen; read by the strip's convert and written by the pager's page
     * listener.
     */
    public int currentPosition = 0;
    public List<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_template2;
    }

    @Override
    public void initData() {
        rvNum.setLayoutManager(new LinearLayoutManager(activityContext, LinearLayoutManager.HORIZONTAL, false));
        currentPosition = getIntent().getIntExtra("position", 0);
        // The "data" extra must hold a List of Integer; one fragment and one strip item are made
        // per entry in the same order, so strip item i always matches page i.
        List<Integer> list = (List<Integer>) getIntent().getSerializableExtra("data");
        for (int i = 0; i < list.size(); i++) {
            fragments.add(TemplatePFragment.newInstance(list.get(i)));
        }
        BaseQuickAdapter adapter = new BaseQuickAdapter<Integer, BaseViewHolder>(R.layout.layout_item_num, list) {
            @Override
            public void convert(BaseViewHolder helper, Integer item) {
                // Only the item whose adapter position equals currentPosition gets white text,
                // e.g. with currentPosition 2 the third label is white and all others grey.
                if (helper.getAdapterPosition() == currentPosition) {
                    helper.setTextColor(R.id.tv_title, activityContext.getResources().getColor(R.color.color_white));
                } else {
                    helper.setTextColor(R.id.tv_title, activityContext.getResources().getColor(R.color.color_666));
                }
                // Labels read as the number followed by 人, e.g. 4 shows as 4人.
                helper.setText(R.id.tv_title, item + "人");
                ViewHelper.applyRadiusAndElevation(mContext, helper.getView(R.id.tv_title), 30, 8);
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap only moves the pager; the highlight follows through onPageSelected below.
                viewPager.setCurrentItem(position);
            }
        });
        adapter.bindToRecyclerView(rvNum);
        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        };
        viewPager.setAdapter(pagerAdapter);
        // The limit is one less than the page count, e.g. 4 with 5 pages, which is enough to keep
        // every page created while switching.
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                // Rebinds every strip item, since both the old and the new current item must
                // change colour.
                adapter.notifyDataSetChanged();
                rvNum.scrollToPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The strip already highlights this index because currentPosition was read from the same
        // extra above.
        viewPager.setCurrentItem(currentPosition);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the back click to the activity's views.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
