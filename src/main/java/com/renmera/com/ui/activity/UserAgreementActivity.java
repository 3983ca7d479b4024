/*
 * Opens a web page showing the user or privacy agreement under a matching title. start puts the
 * title and address in the intent, and initData reads both back, sets up the WebView and loads the
 * page.
 */
package com.renmera.com.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renmera.com.base.BaseActivity;
import com.qq.e.R;

public class UserAgreementActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.webView)
    public WebView webView;

    /**
     * type 0 picks the user agreement, with the app name added as a query value; any other value
     * picks the privacy page.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, UserAgreementActivity.class);
        String app = context.getString(R.string.app_name);
        if (type == 0) {
            intent.putExtra("title", "用户协议").putExtra("url", "http://www.agreements.example" +
                    "/01/01user" +
                    ".html?app=" + app);
        } else {
            intent.putExtra("title", "隐私协议").putExtra("url", "http://www.agreements.example" +
                    "/01/privacy_pinTu" +
                    ".html?os=android");
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_agreement;
    }

    @Override
    public void initData() {
        tvTitle.setText(getIntent().getStringExtra("title"));
        String url = getIntent().getStringExtra("url");
        // Looks up the same view that the binding already set.
        webView = findViewById(R.id.webView);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // No cache, together with the clears below, means the page is fetched fresh each time the
        // screen opens.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setUseWideViewPort(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setDatabaseEnabled(true);
        settings.setGeolocationEnabled(true);
        webView.clearHistory();
        webView.clearFormData();
        webView.clearCache(true);
        // Pages loaded over https may not pull in http content.
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        settings.setOffscreenPreRaster(false);
        webView.loadUrl(url);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
