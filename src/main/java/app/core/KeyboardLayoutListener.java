/*
 * Detects the soft keyboard showing or hiding by checking the window's visible height on each
 * global layout pass. The first pass stores that height in the watcher's keyboardHeight as a
 * baseline. Later passes compare against it, report a show or hide through the watcher's callback
 * when the change exceeds 200 pixels, and then store the new height.
 */
package app.core;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final SoftKeyboardWatcher watcher;

    public KeyboardLayoutListener(SoftKeyboardWatcher watcher) {
        this.watcher = watcher;
    }

    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        View rootView = SoftKeyboardWatcher.getRootView(watcher);
        rootView.getWindowVisibleDisplayFrame(rect);

        int visibleHeight = rect.height();
        System.out.println(visibleHeight + "");

        // Zero means no baseline has been recorded yet; the field holds the last visible height,
        // not a keyboard height.
        if (this.watcher.keyboardHeight == 0) {
            //初始值
            this.watcher.keyboardHeight = visibleHeight;
            return;
        }

        if (this.watcher.keyboardHeight == visibleHeight) {
            return;
        }

        // Example: baseline 1800, new height 1000, a drop of 800, so onKeyboardShow(800) is called
        // and the baseline becomes 1000. A change of 200 or less in either direction leaves the
        // baseline unchanged.
        if (this.watcher.keyboardHeight - visibleHeight > 200) {
            if (SoftKeyboardWatcher.getCallback(watcher) != null) {
                SoftKeyboardWatcher.getCallback(watcher).onKeyboardShow(this.watcher.keyboardHeight - visibleHeight);
            }

            this.watcher.keyboardHeight = visibleHeight;
            return;
        }

        if (visibleHeight - this.watcher.keyboardHeight > 200) {
            if (SoftKeyboardWatcher.getCallback(watcher) != null) {
                SoftKeyboardWatcher.getCallback(watcher).onKeyboardHide(visibleHeight - this.watcher.keyboardHeight);
            }

            this.watcher.keyboardHeight = visibleHeight;
        }
    }
}
