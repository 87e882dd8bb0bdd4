/*
 * Lets the back key on the splash dialog go straight to the main page.
 */
package app.ui.callback;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.velvalia.aicloud_speech_transcriber.view.activity.SplashActivity;

import org.jetbrains.annotations.Nullable;

/**
 * SplashActivity链接 弹窗返回键的监听器
 */
public final class SplashBackKeyListener implements DialogInterface.OnKeyListener {
    public final SplashActivity activity;

    public SplashBackKeyListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public boolean onKey(@Nullable DialogInterface dialogInterface, int i, @Nullable KeyEvent keyEvent) {
        // 4 is KeyEvent.KEYCODE_BACK, and other keys return false so the dialog handles them as
        // usual. The key action is not checked, so both the down and the up event of back call
        // gotoMainPage.
        if (i != 4) {
            return false;
        }
        SplashActivity.gotoMainPage(activity);
        return true;
    }
}
