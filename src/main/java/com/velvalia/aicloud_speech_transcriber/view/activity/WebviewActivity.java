/*
 * Shows a single web page in an embedded WebView, with a title bar and a back arrow. The page
 * address and title come from the "url" and "title" intent extras. initView installs the loading
 * view, the back-arrow click handler and the WebView settings and clients. initData fills in the
 * title and starts the load. Every view lookup relies on the layout set in onCreate, the hardware
 * Back key walks the page history before leaving, and the WebView is destroyed with the activity.
 */
package com.velvalia.aicloud_speech_transcriber.view.activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.common.ui.LollipopFixedWebView;

import app.ui.callback.BlankWebChromeClient;
import app.ui.callback.WebviewPageClient;
import app.ui.base.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WebviewActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Created with this activity so the page client can act on it; it only takes effect once
     * configureWebView installs it on the WebView.
     */
    public final WebviewPageClient webViewClient;
    public final BlankWebChromeClient webChromeClient;
    public  WebviewActivity() {
        this.webViewClient = (  new WebviewPageClient(WebviewActivity.this));
        this.webChromeClient = new BlankWebChromeClient();

    }

    /**
     * Static bridge that lets other classes call the inherited hideLoading on a given activity
     * instance; accessShowLoading below does the same for showLoading.
     */
    public static final void accessHideLoading(WebviewActivity activity) {
        activity.hideLoading();
    }

    public static final void accessShowLoading(WebviewActivity activity) {
        activity.showLoading();
    }

    @SuppressLint({"SetJavaScriptEnabled"})
    private void configureWebView() {
        // Each findViewById in this method resolves the same WebView from the layout, so all of
        // these settings apply to one view.
        WebView webView = (LollipopFixedWebView)this.findViewById(R.id.webView);
        Intrinsics.checkExpressionValueIsNotNull(webView, "webView");
        WebSettings settings = webView.getSettings();

        Intrinsics.checkExpressionValueIsNotNull(settings, "settings");

        // Enable JavaScript
        settings.setJavaScriptEnabled(true);//是否允许执行js，默认为false
        settings.setUseWideViewPort(true);//设置此属性后，可以支持缩放至屏幕大小，默认为false
        settings.setLoadWithOverviewMode(true);//按屏幕宽度缩小显示页面内容，默认为false
        // Use cache if available.
        settings.setCacheMode(1);//LOAD_CACHE_ELSE_NETWORK，只要本地有，无论是否过期，或者no - cache，都使用缓存中的数据
        // setMixedContentMode exists only from API 21, so the guard keeps the call off older
        // devices, which keep their default mixed-content handling.
        if (Build.VERSION.SDK_INT >= 21) {

            webView = (LollipopFixedWebView)WebviewActivity.this.findViewById(R.id.webView);
            Intrinsics.checkExpressionValueIsNotNull(webView, "webView");
            settings = webView.getSettings();
            Intrinsics.checkExpressionValueIsNotNull(settings, "webView.settings");
            settings.setMixedContentMode(2);//作用：允许 HTTPS 与 HTTP 混合使用，或允许 HTTPS 使用 HTTP 的图像
        }

        settings.setSupportZoom(false);//支持缩放，默认true
        settings.setBuiltInZoomControls(false);//设置内置的缩放控件。若为false，则该WebView不可缩放

        webView = (LollipopFixedWebView)WebviewActivity.this.findViewById(R.id.webView);
        Intrinsics.checkExpressionValueIsNotNull(webView, "webView");
        // Both clients are attached after the settings so they are in place before initData calls
        // loadUrl.
        webView.setWebViewClient(this.webViewClient);
        webView = (LollipopFixedWebView)WebviewActivity.this.findViewById(R.id.webView);
        Intrinsics.checkExpressionValueIsNotNull(webView, "webView");
        webView.setWebChromeClient(this.webChromeClient);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_webview);
    }

    @Override
    public void initData() {
        // Either extra may be absent and come back as null.
        String title = this.getIntent().getStringExtra("title");
        String url = this.getIntent().getStringExtra("url");
        // A null or empty title, for example "", falls back to the app name; any other value is
        // shown as given.
        if (TextUtils.isEmpty((CharSequence)title))
        {
            TextView actionbarTitle = (TextView)this.findViewById(R.id.tv_actionbar_title);
            Intrinsics.checkExpressionValueIsNotNull(actionbarTitle, "tv_actionbar_title");
            TextView titleView = actionbarTitle;
            titleView.setText((CharSequence)this.getResources().getString(R.string.app_name));

        } else
            {
            TextView actionbarTitle = (TextView)this.findViewById(R.id.tv_actionbar_title);
            Intrinsics.checkExpressionValueIsNotNull(actionbarTitle, "tv_actionbar_title");
            TextView titleView = actionbarTitle;
            titleView.setText((CharSequence)title);
        }
        LollipopFixedWebView webView = (LollipopFixedWebView)this.findViewById(R.id.webView);
        webView.loadUrl(url);
    }

    @Override
    public void initView() {

        this.initLoadingView2();
        ImageView backView = (ImageView)this.findViewById(R.id.iv_actionbar_back);
        backView.setOnClickListener((View.OnClickListener)this);
        this.configureWebView();

    }

    @Override
    public void bindViewModel() {
    }

    @Override
    public void onClick(@Nullable View view) {
        // A null view yields a null id, so nothing happens; only a click on the back arrow closes
        // the screen.
        Integer viewId = view != null ? view.getId() : null;
        if (viewId != null && viewId == R.id.iv_actionbar_back) {
            this.finish();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The WebView is released here, so no WebView call may follow this point in the activity's
        // life.
        LollipopFixedWebView webView = (LollipopFixedWebView)this.findViewById(R.id.webView);

        webView.destroy();  //WebView进行销毁
    }

    @Override
    public boolean onKeyDown(int keyCode, @NotNull KeyEvent event) {
        // Throws at once if the system passes a null event, before any WebView call.
        Intrinsics.checkParameterIsNotNull(event, "event");
        LollipopFixedWebView webView = (LollipopFixedWebView)this.findViewById(R.id.webView);
        // While the page has history, Back steps the WebView back one page and consumes the event;
        // only when there is no history does it fall through to the default behaviour that closes
        // the activity.
        if (webView.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) {

            webView = (LollipopFixedWebView)this.findViewById(R.id.webView);
            webView.goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
