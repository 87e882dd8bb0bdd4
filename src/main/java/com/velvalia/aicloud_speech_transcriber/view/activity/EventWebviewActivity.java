package com.velvalia.aicloud_speech_transcriber.view.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.common.ui.LollipopFixedWebView;

import app.ui.base.BaseActivity;
import app.ui.callback.EventWebViewClient;

/** 活动网页（H5）：同源页面加载完成后把登录令牌交给页面的 androidToJs */
public final class EventWebviewActivity extends BaseActivity {
    /**
     * Static hooks below let the web view client toggle the loading overlay from outside this
     * class.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
    }

    @Override
    @SuppressLint({"SetJavaScriptEnabled"})
    public void initView() {
        initLoadingView2();
        findViewById(R.id.iv_actionbar_back).setOnClickListener(v -> finish());
        LollipopFixedWebView webView = findViewById(R.id.webView);
        // JavaScript stays on because the event page runs scripts. The lint suppression above
        // covers this call.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new EventWebViewClient(this));
    }

    @Override
    public void bindViewModel() {
    }

    @Override
    public void initData() {
        // A missing or empty "title" extra falls back to the app name.
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.tv_actionbar_title)).setText(TextUtils.isEmpty(title) ? getString(R.string.app_name) : title);
        ((LollipopFixedWebView) findViewById(R.id.webView)).loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        LollipopFixedWebView webView = findViewById(R.id.webView);
        // Back walks the page's own history first and leaves the screen only when there is none.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((LollipopFixedWebView) findViewById(R.id.webView)).destroy();
    }

    public static void onPageLoading(EventWebviewActivity a) {
        a.showLoading();
    }

    public static void onPageLoaded(EventWebviewActivity a) {
        a.hideLoading();
    }
}
