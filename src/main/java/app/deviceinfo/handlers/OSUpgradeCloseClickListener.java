/*
 * Close handler for the upgrade error dialog. It dismisses the UpdateErrorDialog first and then
 * finishes the OSUpgradeActivity, so the dialog is gone before its host activity closes.
 */
package app.deviceinfo.handlers;

import android.view.View;

import com.velvalia.recorder_pen.ui.deviceinfo.OSUpgradeActivity;

public final class OSUpgradeCloseClickListener implements View.OnClickListener {
    public OSUpgradeCloseClickListener(OSUpgradeActivity activity, UpdateErrorDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public final OSUpgradeActivity activity;

    public final UpdateErrorDialog dialog;

    @Override
    public final void onClick(View view) {
        dialog.dismissDialog();
        activity.finish();
    }
}
