/*
 * Runs the home screen: a banner of four images with a row of four dots that follows the banner's
 * page, and entry points into ImageActivity. Tapping the banner, one of three puzzle tiles or the
 * upload button opens ImageActivity with a "type" extra, but only once the storage permission is
 * held. Otherwise it asks for storage and camera under a request code that
 * onRequestPermissionsResult maps back to the same destination. The views are filled in by
 * MainActivity_ViewBinding during BaseActivity.onCreate, before initData runs, so initData can use
 * them.
 */
package com.cyberia.test;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyberia.test.base.BaseActivity;
import com.cyberia.test.ui.activity.ImageActivity;
import com.renmera.com.view.FlyBanner;
import com.renmera.com.R;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {

    /**
     * Set by MainActivity_ViewBinding before initData and set back to null by its unbind.
     */
    public FlyBanner banner;
    public RecyclerView rvCircle;

    /**
     * Both lists hold four entries, so each banner image has one dot in rvCircle.
     */
    public List<Integer> imageList = new ArrayList<>();
    public List<Integer> circleList = new ArrayList<>();
    /**
     * Reads circleList; its position field is the one dot drawn as selected, and the page listener
     * below moves it.
     */
    public CircleAdapter adapter;

    @Override
    public int initLayout() {
        return R.layout.activity_older_main;
    }

    @Override
    public void initData() {
        imageList.add(R.drawable.icon_mode);
        imageList.add(R.drawable.icon_mode3);
        imageList.add(R.drawable.icon_mode4);
        imageList.add(R.drawable.icon_mode5);
        // Every dot starts with the unselected drawable; the selected look comes only from
        // CircleAdapter.position and never changes this list.
        circleList.add(R.drawable.icon_unselect_circle);
        circleList.add(R.drawable.icon_unselect_circle);
        circleList.add(R.drawable.icon_unselect_circle);
        circleList.add(R.drawable.icon_unselect_circle);
        banner.setImages(imageList);
        banner.setOnItemClickListener(new FlyBanner.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                // A banner tap does the same as the second puzzle tile: type 2, or request code
                // 1001 when storage is not granted.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA}, 1001);
                } else {
                    startActivity(new Intent(context, ImageActivity.class).putExtra("type", 2));
                }
            }
        });
        // The banner's own page points are hidden because rvCircle draws the indicator instead.
        banner.setPointsIsVisible(false);
        rvCircle.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        adapter = new CircleAdapter(circleList);
        adapter.bindToRecyclerView(rvCircle);
        banner.getViewPager().setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // The page index is shifted down by one to get the dot index: page 1 marks dot 0
                // and page 4 marks dot 3. The full refresh rebinds all four dots, so the
                // previously marked dot goes back to its plain drawable.
                adapter.setPosition(i - 1);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Reached through the debouncing click listeners that MainActivity_ViewBinding sets on these
     * four ids; any other id does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Code 1000 leads, once granted, to an intent with no "type" extra. ImageActivity then
            // uses its default of 1, so tile 1 gets the same type on both paths.
            case R.id.ll_puzzle1:
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA}, 1000);
                } else {
                    startActivity(new Intent(context, ImageActivity.class).putExtra("type", 1));
                }
                break;
            case R.id.ll_puzzle2:
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA}, 1001);
                } else {
                    startActivity(new Intent(context, ImageActivity.class).putExtra("type", 2));
                }
                break;
            case R.id.ll_puzzle3:
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA}, 1002);
                } else {
                    startActivity(new Intent(context, ImageActivity.class).putExtra("type", 3));
                }
                break;
            // Upload also sends no "type", so ImageActivity falls back to type 1; it shares code
            // 1000 with tile 1.
            case R.id.bt_upload_picture:
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA}, 1000);
                } else {
                    startActivity(new Intent(context, ImageActivity.class));
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only grantResults[0] is read. That is the storage permission, because it is listed first
        // in every request here, so a denied camera still opens the picker. Any other code, a
        // denial or a cancelled request (no results) shows the failure toast.
        if (requestCode == 1000 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startActivity(new Intent(context, ImageActivity.class));
        } else if (requestCode == 1001 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startActivity(new Intent(context, ImageActivity.class).putExtra("type", 2));
        } else if (requestCode == 1002 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startActivity(new Intent(context, ImageActivity.class).putExtra("type", 3));
        } else {
            Toast.makeText(context, R.string.get_permission_fail, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Starts at 0, so the first dot shows as selected before the banner reports any page change.
     */
    private class CircleAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
        public int position = 0;

        public CircleAdapter(@Nullable List<Integer> data) {
            super(R.layout.item_circle, data);
        }

        @Override
        public void convert(BaseViewHolder helper, Integer item) {
            Log.e("图片", item + "");
            // Only the row whose adapter position equals position gets the selected icon; every
            // other row shows its own drawable from circleList.
            if (position == helper.getAdapterPosition()) {
                helper.setImageResource(R.id.image, R.drawable.icon_select_circle);
            } else {
                helper.setImageResource(R.id.image, item);
            }
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }
}
