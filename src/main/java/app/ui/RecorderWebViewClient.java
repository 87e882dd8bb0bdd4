/*
 * WebViewClient that keeps every navigation inside the same WebView. It also ties the activity's
 * loading indicator to page loads: the indicator shows when a page starts and hides when it
 * finishes.
 */
package app.ui;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.velvalia.recorder_pen.ui.RecorderPenWebviewActivity;

import org.jetbrains.annotations.Nullable;

/**
 * 自定义的WebViewClient<br>
 * {@link #onPageStarted(WebView, String, Bitmap)}和{@link #onPageFinished(WebView, String)}会控制页面loading的显示和隐藏<br>
 * {@link #shouldOverrideUrlLoading(WebView, String)} 会拦截所有url，如果url不为空且WebView有效，则在该WebView中加载
 */
public final class RecorderWebViewClient extends WebViewClient {

    public final RecorderPenWebviewActivity activity;

    public RecorderWebViewClient(RecorderPenWebviewActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Always returns true, which tells the WebView the URL was handled here, so the original
     * navigation is cancelled and the URL is loaded again in this view. A null or empty URL, or a
     * null view, is dropped and nothing loads.
     */
    @Override
    public boolean shouldOverrideUrlLoading(@Nullable WebView view, @Nullable String url) {
        if (!TextUtils.isEmpty(url) && view != null) {
            // noinspection ConstantConditions
            view.loadUrl(url);
        }
        // 返回true，由本方法自行处理加载
        return true;
    }

    @Override
    public void onPageFinished(@Nullable WebView view, @Nullable String url) {
        super.onPageFinished(view, url);
        RecorderPenWebviewActivity.hideActivityLoading(activity);
    }

    /**
     * Paired with onPageFinished; each page that starts shows the indicator again until that page
     * finishes.
     */
    @Override
    public void onPageStarted(@Nullable WebView view, @Nullable String url, @Nullable Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        RecorderPenWebviewActivity.showActivityLoading(activity);
    }

}
