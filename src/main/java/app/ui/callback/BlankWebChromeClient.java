/*
 * Web chrome client with no overrides, so every base-class default applies.
 */
package app.ui.callback;

import android.webkit.WebChromeClient;

public final class BlankWebChromeClient extends WebChromeClient {
    public BlankWebChromeClient() {
    }
}
