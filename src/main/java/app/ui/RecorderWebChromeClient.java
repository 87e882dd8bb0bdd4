/*
 * WebChromeClient with no overrides, so every callback keeps the platform default.
 */
package app.ui;

import android.webkit.WebChromeClient;

/**
 * 默认的WebChromeClient。目前不做任何操作
 */
public final class RecorderWebChromeClient extends WebChromeClient {

    public RecorderWebChromeClient() {
        super();
    }
}
