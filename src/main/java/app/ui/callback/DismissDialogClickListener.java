/*
 * Click handler that dismisses the dialog SettingActivity.getDialog returns for the held activity,
 * and does nothing when that dialog is null.
 */
package app.ui.callback;

import android.app.Dialog;
import android.view.View;

import com.velvalia.aicloud_speech_transcriber.view.activity.SettingActivity;

public final class DismissDialogClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View it) {
        Dialog dialog = SettingActivity.getDialog(this.activity);
        if (dialog != null) {
            dialog.dismiss();
        }

    }

    public DismissDialogClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    public final SettingActivity activity;
}
