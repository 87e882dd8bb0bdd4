/*
 * Keeps link navigation inside the web view and ties the activity's loading indicator to page
 * loads. The indicator is shown when a page starts and hidden when it finishes.
 */
package app.ui.callback;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.velvalia.aicloud_speech_transcriber.view.activity.WebviewActivity;

import org.jetbrains.annotations.Nullable;

public final class WebviewPageClient extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(@Nullable WebView view, @Nullable String url) {
        // Returning true tells the web view that this method handled the url, and loadUrl opens it
        // in the same view. With a null view, nothing is loaded.
        if (view!=null) view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageStarted(@Nullable WebView view, @Nullable String url, @Nullable Bitmap favicon) {
        // The base handler runs before the loading indicator is shown.
        super.onPageStarted(view, url, favicon);
        WebviewActivity.accessShowLoading(WebviewPageClient.this.activity);
    }

    @Override
    public void onPageFinished(@Nullable WebView view, @Nullable String url) {
        super.onPageFinished(view, url);
        WebviewActivity.accessHideLoading(WebviewPageClient.this.activity);
    }

    public WebviewPageClient(WebviewActivity activity) {
        this.activity = activity;
    }

    public final WebviewActivity activity;
}
