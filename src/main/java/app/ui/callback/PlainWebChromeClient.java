package app.ui.callback;

import android.webkit.WebChromeClient;

/**
 * 普通的 WebView 处理客户端
 */
public final class PlainWebChromeClient extends WebChromeClient {
}
