/*
 * Lets the user choose a background image. On start, initData asks the presenter for the user's
 * backgrounds. The presenter answers through showBackgrounds, which fills a two-column grid whose
 * first cell is an add-photo entry. Tapping a stored background returns its url and id to the
 * caller and closes this screen. Tapping the first cell opens a photo picker dialog; its result
 * (request 1000 or 1001) becomes a file that is sent to UploadActivity under request 1002, and the
 * backgroundId from that reply is passed back as this activity's result.
 */
package com.renmera.com.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.pintu.R;
import com.google.gson.JsonObject;
import com.renmera.com.base.BaseActivity;
import com.renmera.com.ui.bean.BgBean;

import java.io.File;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import unnamed.ChangeBgPresenter;
import unnamed.ChangeBgView;
import unnamed.PhotoPicker;
import unnamed.PrefsUtils;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import unnamed.ShareDialogs;
import com.bumptech.glide.Glide;

public class ChangeBgActivity extends BaseActivity<ChangeBgPresenter> implements ChangeBgView {

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.rv_content)
    public RecyclerView rvContent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_bg;
    }

    @Override
    public void initData() {
        // Two cells per row; the layout manager has to be in place before showBackgrounds binds
        // the adapter to rvContent.
        rvContent.setLayoutManager(new GridLayoutManager(activityContext, 2));

        presenter = new ChangeBgPresenter(this, this);

        JsonObject jsonObject = new JsonObject();
        // The user id saved in preferences is the only field of the request body, so a stored id
        // of 7 sends {"userId": 7}.
        int userId = PrefsUtils.getInt("userId", activityContext);
        jsonObject.addProperty("userId", userId);
        presenter.loadBackgrounds(jsonObject);

    }

    /**
     * Called for both picker request codes. When the result has no data Uri, the shot is taken to
     * be in bg.jpg under the pintu folder of external storage; otherwise the returned Uri is used.
     * Either Uri is turned into a File by PhotoPicker and passed to UploadActivity with type 2,
     * and its reply comes back under request 1002.
     */
    public void uploadBackground(Intent data) {
        Uri uri;
        File file;
        if (null == data || null == data.getData()) {
            // camera result: the photo was written to the fixed file
            file = new File(Environment.getExternalStorageDirectory().getPath() + "/pintu", "bg.jpg");
            uri = Uri.fromFile(file);
        }else {
            uri = data.getData();
        }
        file = PhotoPicker.toFile(uri, activityContext);
        Intent intent1 = new Intent(activityContext, UploadActivity.class);
        intent1.putExtra("file", file.getPath());
        intent1.putExtra("type", 2);
        startActivityForResult(intent1, 1002);
    }

    @Override
    public void showBackgrounds(BgBean bgBean) {
        // Only code 200 builds the grid; with any other code the list stays empty and no message
        // is shown.
        if (bgBean.getCode() == 200) {
            // first item is the "pick your own photo" entry
            bgBean.getData().add(0, new BgBean.DataBean());

            BaseQuickAdapter<BgBean.DataBean, BaseViewHolder> adapter =
            new BaseQuickAdapter<BgBean.DataBean, BaseViewHolder>(R.layout.item_bgs_rv, bgBean.getData()) {

                @Override
                public void convert(BaseViewHolder helper, BgBean.DataBean item) {
                    // Every cell loads its url with 10-pixel rounded corners. The entry inserted
                    // at position 0 never has a url set, and its image view is hidden below.
                    RequestOptions options = new RequestOptions().
                            transform(new RoundedCorners(10));

                    Glide.with(activityContext).load(item.getUrl()).apply(options).into((ImageView) helper.getView(R.id.iv_bg));

                    // Position 0 shows the dashed add icon with the image hidden; every other cell
                    // shows the selection icon and its image. Both branches set visibility, so a
                    // reused holder does not keep the state of the cell it showed before.
                    if (helper.getAdapterPosition() == 0) {
                        helper.setImageResource(R.id.iv_add, R.drawable.ic_choose_dash_icon);
                        helper.setVisible(R.id.iv_bg, false);
                    }else {
                        helper.setImageResource(R.id.iv_add, R.drawable.ic_choose_sel_icon);
                        helper.setVisible(R.id.iv_bg, true);
                    }
                }
            };
            adapter.bindToRecyclerView(rvContent);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The item is fetched before the position check but is only used for stored
                    // backgrounds, whose url and id become the result extras.
                    BgBean.DataBean item = (BgBean.DataBean) adapter.getItem(position);
                    if (position == 0) {
                        //select photo
                        ShareDialogs.showPhotoPickerDialog(ChangeBgActivity.this,
                        "bg", 1001, 1000);
                    }else {
                        Intent intent = new Intent();
                        intent.putExtra("url", item.getUrl());
                        intent.putExtra("backgroundId", item.getId());
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Requests 1000 and 1001 both come from the picker dialog opened at position 0 and take
        // the same path; 1002 is the reply from UploadActivity.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            uploadBackground(data);
        }else if (requestCode == 1001 && resultCode == RESULT_OK) {
            uploadBackground(data);
        }else if (requestCode == 1002 && resultCode == RESULT_OK) {
            // The uploaded background's id falls back to 1 when the extra is missing, and it is
            // then forwarded as this activity's result.
            int backgroundId = data.getIntExtra("backgroundId", 1);
            Intent intent = new Intent();
            intent.putExtra("backgroundId", backgroundId);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Binds tvTitle, rvContent and the cancel click through ChangeBgActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_cancel)
    public void onViewClicked() {
        finish();
    }
}
