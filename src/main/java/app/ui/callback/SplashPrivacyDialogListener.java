/*
 * Handles the confirm button of the privacy dialog on the splash screen. It shows the splash image
 * found in the activity's splash directory, starts the main page and then dismisses the dialog it
 * was built with.
 */
package app.ui.callback;

import android.view.View;

import app.dialog.PrivacyDialog;
import com.velvalia.aicloud_speech_transcriber.view.activity.SplashActivity;
import app.util.SplashPathHelper;

public final class SplashPrivacyDialogListener implements View.OnClickListener {
    public final SplashActivity activity;
    public final PrivacyDialog dialog;

    public SplashPrivacyDialogListener(SplashActivity context, PrivacyDialog confirmPrivacyDialog) {
        this.activity = context;
        this.dialog = confirmPrivacyDialog;
    }

    @Override
    public final void onClick(View view) {
        activity.showSplash(SplashPathHelper.getSplashPath(SplashActivity.getSplashDir(activity)));
        SplashActivity.startMainPage(activity);
        dialog.dismiss();
    }
}
