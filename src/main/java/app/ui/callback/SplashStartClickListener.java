/*
 * On click, it asks SplashPathHelper for a splash path built from the activity's splash directory
 * and shows that splash. Only after that does it call gotoMainPage.
 */
package app.ui.callback;

import android.view.View;

import com.velvalia.aicloud_speech_transcriber.view.activity.SplashActivity;

import app.util.SplashPathHelper;

public final class SplashStartClickListener implements View.OnClickListener {
    public final SplashActivity activity;

    public SplashStartClickListener(SplashActivity splashActivity) {

        this.activity = splashActivity;

    }

    @Override
    public final void onClick(View it) {
        this.activity.showSplash(SplashPathHelper.getSplashPath(SplashActivity.getSplashDir(this.activity)));
        SplashActivity.gotoMainPage(this.activity);
    }
}
