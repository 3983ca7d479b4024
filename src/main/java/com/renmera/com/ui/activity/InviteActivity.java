/*
 * Screen that asks InvitePresenter for a QR code keyed by the unionKey Intent extra and shows it,
 * together with a composite image, in two ImageViews. initData starts the request and raises a
 * loading dialog. The presenter's answer arrives in showQrcode or showError, and both dismiss that
 * dialog. The back button closes the screen, and the share button hands the llContent container to
 * ShareDialogs.saveViewAsImage.
 */
package com.renmera.com.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renmera.com.R;
import com.renmera.com.base.BaseActivity;
import com.renmera.com.ui.bean.QrcodeBean;

import com.bumptech.glide.Glide;
import unnamed.InvitePresenter;
import unnamed.InviteView;
import unnamed.ShareDialogs;

public class InviteActivity extends BaseActivity<InvitePresenter> implements InviteView {
    @BindView(R.id.ll_content)
    public LinearLayout                      llContent;
    @BindView(R.id.tvTitle)
    public TextView                          tvTitle;
    @BindView(R.id.iv_pintu)
    public ImageView                         ivPintu;
    @BindView(R.id.iv_qrcode)
    public ImageView                         ivQrcode;

    @Override
    public void initData() {
        View decorView = this.getWindow().getDecorView();
        // let the content extend under the status bar
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);
        String unionKey = getIntent().getStringExtra("unionKey");
        // The presenter is created here rather than by the base class, so loadQrcode must come
        // after this assignment.
        presenter = new InvitePresenter(this, this);
        presenter.loadQrcode(unionKey);
        ShareDialogs.showLoadingDialog(activityContext);
    }

    @Override
    public void showError(String msg) {
        // A failure only dismisses the loading dialog; msg is not shown and both images keep what
        // the layout gave them.
        ShareDialogs.dismissLoadingDialog();
    }

    @Override
    public void showQrcode(QrcodeBean bean) {
        ShareDialogs.dismissLoadingDialog();
        // Any code other than 200 leaves both images untouched. For example, a bean with code 500
        // only closes the dialog.
        if (bean.getCode() == 200) {
            String qrcodeUrl = bean.getData().getQrcodeUrl();
            String compositeImage = bean.getData().getCompositeImage();
            // Glide loads each URL asynchronously into its own ImageView, and the two loads are
            // independent, so one image can appear while the other fails.
            Glide.with(activityContext)
                    .load(qrcodeUrl)
                    .into(ivQrcode);
            Glide.with(activityContext)
                    .load(compositeImage)
                    .into(ivPintu);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, so the @BindView fields are null until this line.
        ButterKnife.bind(this);
    }


    @OnClick({ R.id.iv_back, R.id.share })
    public void onViewClicked(View view) {
        int id = view.getId();
           if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.share) {
            ShareDialogs.saveViewAsImage(this,llContent);
        }
    }
}
