/*
 * Dismisses the given dialog and then calls onDialogConfirm on the splash activity. The click
 * leads to the confirm handler rather than an exit, and the clicked view is not used.
 */
package app.ui.callback;

import android.view.View;

import com.velvalia.aicloud_speech_transcriber.view.activity.SplashActivity;

import app.ui.base.CommonDialog;
import org.jetbrains.annotations.Nullable;

public final class SplashDismissListener implements View.OnClickListener {
    public final SplashActivity activity;

    public final CommonDialog dialog;

    public SplashDismissListener(SplashActivity activity, CommonDialog dialog) {

        this.activity = activity;
        this.dialog = dialog;

    }

    @Override
    public void onClick(@Nullable View view) {
        this.dialog.dismiss();
        SplashActivity.onDialogConfirm(this.activity);
    }

}
