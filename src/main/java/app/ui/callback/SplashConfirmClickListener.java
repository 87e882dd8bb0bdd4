/*
 * On confirming the privacy dialog, shows the splash image at the path derived from the splash
 * directory. It then finishes the agreement step on the splash activity and dismisses the dialog
 * it holds.
 */
package app.ui.callback;

import android.view.View;

import com.velvalia.aicloud_speech_transcriber.view.activity.SplashActivity;

import app.dialog.PrivacyConfirmDialog;
import app.util.SplashPathHelper;

public final class SplashConfirmClickListener implements View.OnClickListener {

    public final SplashActivity activity;
    /**
     * Dialog that this listener closes after the agreement step is finished.
     */
    public final PrivacyConfirmDialog dialog;

    public SplashConfirmClickListener(final SplashActivity activity,
            final PrivacyConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public final void onClick(View it) {
        activity.showSplash(
                SplashPathHelper.getSplashPath(SplashActivity.getSplashDir(activity)));
        SplashActivity.finishAgreement(activity);
        dialog.dismiss();
    }
}
