/*
 * Shows a saved image file whose path arrives in the intent, and lets the user leave, go home, or
 * share that file as an image through one of four ShareSDK platforms. initData reads the "file"
 * and "long" extras, sizes ivImage either to its content or to a fixed square, and loads the file
 * with Glide. onViewClicked builds a Platform.ShareParams on each click. For a share button, it
 * hands those params to the chosen platform with this activity as the listener, and the result
 * callbacks then show a toast.
 */
package com.cyberia.test.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.cyberia.test.base.BaseActivity;
import unnamed.BackHomeEvent;
import unnamed.DensityUtils;
import com.renmera.com.R;

import java.io.File;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class SaveShareActivity extends BaseActivity implements PlatformActionListener{

    @BindView(R.id.iv_image)
    public ImageView ivImage;
    /**
     * Image file path from the "file" extra, used both for display and as the share image path.
     */
    public String path;
    /**
     * From the "long" extra, default false. When true, the view takes the image's own size instead
     * of a square.
     */
    public boolean isLongImage;

    @Override
    public int initLayout() {
        return R.layout.activity_older_save_share;
    }

    @Override
    public void initData() {
        path = getIntent().getStringExtra("file");
        isLongImage = getIntent().getBooleanExtra("long",false);
        File file = new File(path);
        if(isLongImage){
            // WRAP_CONTENT on both sides, so a long image is laid out at its own size rather than
            // in the square used below.
            ivImage.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            ivImage.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }else{
            // Width and height get the same 208 dp value converted to pixels, so the preview is
            // square.
            ivImage.getLayoutParams().width = DensityUtils.dpToPx(context,208);
            ivImage.getLayoutParams().height = DensityUtils.dpToPx(context,208);
        }
        Glide.with(context)
                .load(file)
                .into(ivImage);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView field and the @OnClick method are wired here through
        // SaveShareActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_back, R.id.iv_home,R.id.iv_share_wx, R.id.iv_share_pyq, R.id.iv_share_qq, R.id.iv_share_wb})
    public void onViewClicked(View view) {
        Platform.ShareParams sp = new Platform.ShareParams();
        // Each share case sets SHARE_IMAGE and the same path; only the platform fetched from
        // ShareSDK differs.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.iv_home:
                // Posts BackHomeEvent(1) on the default bus before finishing, so a subscriber for
                // that event can react as this screen closes.
                EventBus.getDefault().post(new BackHomeEvent(1));
                finish();
                break;
            case R.id.iv_share_wx:
                sp.setShareType(Platform.SHARE_IMAGE);
                sp.setImagePath(path);
                Platform weChat = ShareSDK.getPlatform(Wechat.NAME);
                // Setting the listener before share() routes the outcome to onComplete, onError or
                // onCancel below.
                weChat.setPlatformActionListener(this);
                weChat.share(sp);
                break;
            case R.id.iv_share_pyq:
                sp.setShareType(Platform.SHARE_IMAGE);
                sp.setImagePath(path);
                Platform weChatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
                weChatMoments.setPlatformActionListener(this);
                weChatMoments.share(sp);
                break;
            case R.id.iv_share_qq:
                sp.setShareType(Platform.SHARE_IMAGE);
                sp.setImagePath(path);
                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                qq.setPlatformActionListener(this);
                qq.share(sp);
                break;
            case R.id.iv_share_wb:
                sp.setShareType(Platform.SHARE_IMAGE);
                sp.setImagePath(path);
                Platform weiBo = ShareSDK.getPlatform(SinaWeibo.NAME);
                weiBo.setPlatformActionListener(this);
                weiBo.share(sp);
                break;
        }
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // The platform, action code and result map are ignored, so every platform gets the same
        // success message.
        Toast.makeText(context,"分享成功",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // The throwable is not logged or shown; the user sees only a fixed failure message.
        Toast.makeText(context,"分享失败",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancel(Platform platform, int i) {
        Toast.makeText(context,"取消分享",Toast.LENGTH_SHORT).show();
    }
}
