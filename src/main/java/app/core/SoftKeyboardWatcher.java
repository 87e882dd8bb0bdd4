/*
 * Watches an activity's decor view for the soft keyboard showing or hiding. Construction registers
 * a KeyboardLayoutListener on the view tree observer; the listener compares heights, writes back
 * into keyboardHeight and reads rootView and callback through the static getters. attach is the
 * entry point that builds a watcher and sets its callback.
 */
package app.core;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * <p>介绍: 软键盘显示或隐藏的回调监听</p>
 */
public class SoftKeyboardWatcher {
    public View rootView;

    /**
     * Starts at zero, which the listener treats as having no baseline.
     */
    public int keyboardHeight;

    public KeyboardHeightCallback callback;

    public SoftKeyboardWatcher(Activity activity) {
        rootView = activity.getWindow().getDecorView();

        ViewTreeObserver viewTreeObserver = rootView.getViewTreeObserver();
        KeyboardLayoutListener layoutListener = new KeyboardLayoutListener(this);
        viewTreeObserver.addOnGlobalLayoutListener(layoutListener);
    }

    private void setCallback(KeyboardHeightCallback callback) {
        this.callback = callback;
    }

    public interface KeyboardHeightCallback {
        /**
         * 软键盘显示时的回调
         * @param keyboardHeight
         */
        void onKeyboardShow(int keyboardHeight);

        /**
         * 软键盘隐藏时的回调
         * @param keyboardHeight
         */
        void onKeyboardHide(int keyboardHeight);
    }

    /**
     * 注册软键盘显示或隐藏的回调监听
     * @param activity
     * @param callback
     */
    public static void attach(Activity activity, KeyboardHeightCallback callback) {
        // The watcher is not returned; the registered listener keeps the reference to it.
        SoftKeyboardWatcher watcher = new SoftKeyboardWatcher(activity);
        // Layout passes before this line see a null callback, and the listener skips the call.
        watcher.setCallback(callback);
    }

    public static View getRootView(SoftKeyboardWatcher watcher) {
        return watcher.rootView;
    }

    public static KeyboardHeightCallback getCallback(SoftKeyboardWatcher watcher) {
        return watcher.callback;
    }
}
