/*
 * Skips the splash screen on click by going straight to the main page, the same call the back key
 * and the version check use.
 */
package app.ui.callback;

import android.view.View;

import com.velvalia.aicloud_speech_transcriber.view.activity.SplashActivity;

/**
 * SplashActivity链接 按钮点击后跳过启动页的回调
 */
public final class SplashSkipClickListener implements View.OnClickListener {
    public final SplashActivity activity;

    @Override
    public final void onClick(View view) {
        SplashActivity.gotoMainPage(activity);
    }

    public SplashSkipClickListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }
}
