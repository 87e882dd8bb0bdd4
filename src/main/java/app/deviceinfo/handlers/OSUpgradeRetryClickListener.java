/*
 * Retry handler for the upgrade error dialog. It starts the upgrade again through
 * OSUpgradeActivity.retryUpgrade and only then dismisses the UpdateErrorDialog, the reverse of the
 * order the close handler uses.
 */
package app.deviceinfo.handlers;

import android.view.View;

import com.velvalia.recorder_pen.ui.deviceinfo.OSUpgradeActivity;

public final class OSUpgradeRetryClickListener implements View.OnClickListener {

    public OSUpgradeRetryClickListener(OSUpgradeActivity activity, UpdateErrorDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public final OSUpgradeActivity activity;

    public final UpdateErrorDialog dialog;

    @Override
    public final void onClick(View view) {
        OSUpgradeActivity.retryUpgrade(activity);
        dialog.dismissDialog();
    }
}
