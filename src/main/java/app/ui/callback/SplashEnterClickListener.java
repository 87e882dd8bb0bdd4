/*
 * Starts the app from the splash screen when the enter button is clicked; the clicked view is not
 * used.
 */
package app.ui.callback;

import android.view.View;

import com.velvalia.aicloud_speech_transcriber.view.activity.SplashActivity;

/**
 * SplashActivity链接 按钮点击后启动应用的回调
 */
public final class SplashEnterClickListener implements View.OnClickListener {
    public final SplashActivity activity;

    @Override
    public final void onClick(View view) {
        SplashActivity.startApp(activity);
    }

    public SplashEnterClickListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }
}
