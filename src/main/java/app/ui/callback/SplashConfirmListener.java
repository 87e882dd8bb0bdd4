/*
 * Confirm button of the privacy dialog. It dismisses the dialog first, then calls finishAgreement
 * on the splash activity. The clicked view is ignored.
 */
package app.ui.callback;

import android.view.View;

import com.velvalia.aicloud_speech_transcriber.view.activity.SplashActivity;

import app.dialog.PrivacyDialog;

public final class SplashConfirmListener implements View.OnClickListener {
    public final SplashActivity activity;

    public final PrivacyDialog dialog;

    public SplashConfirmListener(SplashActivity splashActivity, PrivacyDialog privacyDialog) {

        this.activity = splashActivity;
        this.dialog = privacyDialog;

    }

    @Override
    public final void onClick(View it) {
        this.dialog.dismiss();
        SplashActivity.finishAgreement(this.activity);
    }
}
