/*
 * In-app browser for ad links. It reads a title and a URL from the intent and loads the URL in a
 * WebView that stays hidden behind a progress bar until loading reaches 100. A toolbar button
 * closes it. Links whose text does not start with http go to the system as view intents, and
 * downloads go out as browsable view intents. A shared canOpenExternal flag links the two: handing
 * off a non-http link clears it and each download sets it, so the download right after such a
 * hand-off stays inside. The back key walks WebView history before leaving.
 */
package com.welvovio.mobius.api.ad.views;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.welvovio.mobius.api.ad.R;

public class MobiusAdWebActivity extends FragmentActivity {

    public MobiusAdToolBarView toolBar;

    public WebView webView;
    public String title;
    /**
     * Starts false, so even the first download is not sent out. Each download sets it to true, and
     * each non-http hand-off sets it back to false.
     */
    public boolean canOpenExternal;
    public ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        toolBar = findViewById(R.id.activity_mobius_ad_web_toolbar);
        webView = findViewById(R.id.activity_mobius_web_container);
        progressBar = findViewById(R.id.activity_mobius_web_progress);

        // The page stays hidden and the bar stays shown until the chrome client reports progress
        // 100.
        webView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);

        title = getIntent().getStringExtra("web_title");
        if (title != null) {
            // A title longer than 6 characters is cut to 6 and gets three dots: a 10-character
            // title shows its first 6 followed by the dots. A null title leaves the toolbar title
            // hidden by this code.
            if (title.length() > 6) {
                title = title.substring(0, 6) + "...";
            }
            toolBar.setWebTitle(title);
            toolBar.setTitleVisibility(View.VISIBLE);
        }

        // Loading starts here, before the clients and the settings further down are installed.
        String url = getIntent().getStringExtra("web_link");
        webView.loadUrl(url);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // onDestroy nulls progressBar, so progress events that arrive afterwards stop
                // here.
                if (MobiusAdWebActivity.this.progressBar == null) {
                    return;
                }
                // Only exactly 100 reveals the page; any other value just moves the bar.
                if (newProgress == 100) {
                    MobiusAdWebActivity.this.progressBar.setVisibility(View.GONE);
                    MobiusAdWebActivity.this.webView.setVisibility(View.VISIBLE);
                } else {
                    MobiusAdWebActivity.this.progressBar.setProgress(newProgress);
                }
            }
        });

        webView.setWebViewClient(this.webViewClient);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Only url is used; the user agent, content disposition, MIME type and length are ignored.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                                        long contentLength) {

                if (MobiusAdWebActivity.this.isCanOpenExternal()) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                }
                // Reset after every download, opened or not, so the block set by a hand-off lasts
                // for exactly one download.
                setCanOpenExternal(true);
            }
        });

        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // Turns off file system access from inside this WebView.
        webSettings.setAllowFileAccess(false);
        // support text size setting
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        // set pic loading mode
        webSettings.setLoadsImagesAutomatically(true);
        // fit to screen size
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // Save form data
        webSettings.setSaveFormData(true);
        // Support zoom
        webSettings.setSupportZoom(true);
        // Enable database storage and set charset
        webSettings.setDatabaseEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");

        toolBar.setOnADToolbarClickListener(new MobiusAdToolBarView.OnADToolbarClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    /**
     * Returns the new value as the assignment's result; its callers ignore it.
     */
    private boolean setCanOpenExternal(boolean enable) {
        return this.canOpenExternal = enable;
    }

    private boolean isCanOpenExternal() {
        return this.canOpenExternal;
    }

    /**
     * As a field initialiser, this client is created with the activity, before onCreate installs
     * it on the WebView.
     */
    public WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Any link not starting with http, such as a tel or mailto link, goes to the system.
            // Links starting with http stay in the WebView because the method returns false.
            if (!url.startsWith("http")) {
                try {
                    // non-http links are handed to the system; the next download is not opened externally
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    // Component and selector are cleared so the system picks the handler from
                    // action, category and data alone.
                    intent.setComponent(null);
                    intent.setSelector(null);
                    // NEW_TASK starts the handler in its own task; SINGLE_TOP reuses an instance
                    // already at the top.
                    intent.setFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                    setCanOpenExternal(false);
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // When no app can take the link, startActivity throws, the error is logged and
                // false lets the WebView try to load it itself.
                return false;
            }
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroys the WebView to release it. Nulling progressBar makes the chrome client's guard
        // skip any later progress event.
        if (webView != null) {
            webView.destroy();
        }
        progressBar = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back returns to the previous page while WebView history exists. On the first page the
        // key falls through to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && this.webView.canGoBack()) {
            this.webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
