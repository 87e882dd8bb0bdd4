/*
 * Discards the string result of a WebView JavaScript evaluation.
 */
package app.ui.callback;

import android.webkit.ValueCallback;

import org.jetbrains.annotations.Nullable;

public final class EmptyValueCallback implements ValueCallback<String> {
    @Override
    public void onReceiveValue(@Nullable String value) {
    }
}
