/*
 * Click listener that exits the app through the splash activity, whichever view it is attached to.
 */
package app.ui.callback;

import android.view.View;

import com.velvalia.aicloud_speech_transcriber.view.activity.SplashActivity;

public final class SplashClickListener implements View.OnClickListener {

    public final SplashActivity activity;

    public SplashClickListener(final SplashActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View it) {
        SplashActivity.exitApp(activity);
    }
}
