/*
 * Dismisses the given dialog before calling exitApp on the splash activity, so the dialog is
 * closed before exitApp runs. The clicked view is ignored.
 */
package app.ui.callback;

import android.view.View;

import com.velvalia.aicloud_speech_transcriber.view.activity.SplashActivity;

import app.ui.base.CommonDialog;
import org.jetbrains.annotations.Nullable;

public final class SplashDialogCancelListener implements View.OnClickListener {
    public final SplashActivity activity;

    public final CommonDialog dialog;

    public SplashDialogCancelListener(SplashActivity splashActivity, CommonDialog commonDialog) {

        this.activity = splashActivity;
        this.dialog = commonDialog;

    }

    @Override
    public void onClick(@Nullable View view) {
        this.dialog.dismiss();
        SplashActivity.exitApp(this.activity);
    }

}
