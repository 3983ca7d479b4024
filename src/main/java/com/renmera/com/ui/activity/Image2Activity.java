/*
 * Browses local images in two steps on two stacked grids. FolderManager hands image groups to a
 * callback that fills rvImage, and tapping a group hides that grid and shows the group's images in
 * rvImage1. Back moves from the image grid to the group grid, and it only closes the screen when
 * the group grid is already showing.
 */
package com.renmera.com.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmera.com.R;
import com.renmera.com.base.BaseActivity;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renmera.com.ui.adapter.Image2Adapter;
import unnamed.ImageItem;
import com.renmera.com.ui.adapter.Image3Adapter;
import unnamed.ImageGroup;
import unnamed.FolderManager;

public class Image2Activity extends BaseActivity {

    @BindView(R.id.rv_image)
    public RecyclerView rvImage;
    @BindView(R.id.rv_image1)
    public RecyclerView rvImage1;
    /**
     * Null until the first group tap; later taps swap its data with setNewData instead of binding
     * a new adapter to rvImage1.
     */
    public Image3Adapter imageAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_image2;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {

        rvImage.setLayoutManager(new GridLayoutManager(activityContext, 2));
        rvImage1.setLayoutManager(new GridLayoutManager(activityContext, 2));

        // Starts on the group grid; onBackPressed tells the two steps apart by rvImage's
        // visibility alone.
        rvImage1.setVisibility(View.GONE);
        loadImageFolders();
    }

    public final void loadImageFolders() {
        FolderManager.getInstance().loadFolders(this, new FolderManager.LoadCallback() {
            @Override
            public void onLoaded(List<ImageGroup> folders) {
                BaseQuickAdapter<ImageGroup, BaseViewHolder> adapter = new Image2Adapter(folders);
                adapter.bindToRecyclerView(rvImage);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                        rvImage.setVisibility(View.GONE);
                        rvImage1.setVisibility(View.VISIBLE);

                        // The data comes from the adapter that was tapped, so position indexes the
                        // folders list given to Image2Adapter.
                        ImageGroup folderItem = (ImageGroup) quickAdapter.getData().get(position);
                        List<ImageItem> images = folderItem.getImages();
                        if (imageAdapter == null) {
                            imageAdapter = new Image3Adapter(images);
                            imageAdapter.bindToRecyclerView(rvImage1);
                        } else {
                            imageAdapter.setNewData(images);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onBackPressed() {
        // A visible group grid means no group is open, so back leaves the screen; otherwise back
        // returns to the groups and leaves imageAdapter's data in place for the next tap.
        int visibility = rvImage.getVisibility();
        if (visibility == View.VISIBLE) {
            finish();
        } else {
            rvImage.setVisibility(View.VISIBLE);
            rvImage1.setVisibility(View.GONE);
        }
    }
}
