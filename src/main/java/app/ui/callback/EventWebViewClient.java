/*
 * Keeps navigation inside the event WebView and, after a page loads, passes the login token to it
 * by calling androidToJs. The token is only sent when the finished page has the same origin as the
 * first page that started. Each start and finish is also reported to the activity.
 */
package app.ui.callback;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.velvalia.aicloud_speech_transcriber.model.UserInfoManager;
import com.velvalia.aicloud_speech_transcriber.view.activity.EventWebviewActivity;
import com.velvalia.common.ui.LollipopFixedWebView;

import org.jetbrains.annotations.Nullable;

public final class EventWebViewClient extends WebViewClient {
    public final EventWebviewActivity activity;

    /**
     * Set once, from the first started URL that has a scheme and host. Later pages never change
     * it.
     */
    private String pageOrigin;

    public EventWebViewClient(EventWebviewActivity eventWebviewActivity) {
        this.activity = eventWebviewActivity;
    }

    @Override
    public void onPageStarted(@Nullable WebView webView, @Nullable String str, @Nullable Bitmap bitmap) {
        super.onPageStarted(webView, str, bitmap);
        if (this.pageOrigin == null) {
            this.pageOrigin = originOf(str);
        }
        EventWebviewActivity.onPageLoading(this.activity);
    }

    private static String originOf(@Nullable String url) {
        if (url == null) {
            return null;
        }
        Uri uri = Uri.parse(url);
        if (uri.getScheme() == null || uri.getHost() == null) {
            return null;
        }
        // Scheme and host are lowercased. A URL without an explicit port gets -1 from getPort, so
        // the same site written with and without its default port yields two different origins.
        return uri.getScheme().toLowerCase() + "://" + uri.getHost().toLowerCase() + ":" + uri.getPort();
    }

    @Override
    public void onPageFinished(@Nullable WebView webView, @Nullable String str) {
        super.onPageFinished(webView, str);
        EventWebviewActivity.onPageLoaded(this.activity);
        if (this.pageOrigin == null || !this.pageOrigin.equals(originOf(str))) {
            return;
        }
        String script = "JavaScript:androidToJs('" + UserInfoManager.Companion.getInstance().getLoginInfo().getData().getToken() + "')";
        ((LollipopFixedWebView) this.activity.findViewById(com.velvalia.aicloud_speech_transcriber.R.id.webView)).evaluateJavascript(script, new EmptyValueCallback());
    }

    @Override
    public boolean shouldOverrideUrlLoading(@Nullable WebView webView, @Nullable String str) {
        if (webView != null) {
            webView.loadUrl(str);
        }
        return true;
    }
}
