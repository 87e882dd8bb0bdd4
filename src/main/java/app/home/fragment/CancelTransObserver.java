/*
 * On any emitted value, whatever its boolean, cancels the Bluetooth file transfer held by the
 * shared transfer task. It then tells an open sync dialog that the connection was lost, and
 * finally has the host re-check its file-sync dialog.
 */
package app.home.fragment;

import androidx.lifecycle.Observer;

import app.dialog.FileTransDialog;
import com.velvalia.aicloud_speech_transcriber.service.PenFileTransTask;

public final class CancelTransObserver<T> implements Observer<Boolean> {
    public final HomeFragment host;

    @Override
    public final void onChanged(Boolean bool) {
        PenFileTransTask.Companion.get().cancelBlueTransWork();
        FileTransDialog fileTransDialog = host.getTransSyncDialog();
        // The sync dialog may not exist yet, so only an existing one is notified.
        if (fileTransDialog != null) {
            fileTransDialog.handleConnectLoss();
        }
        host.checkFileSyncDialog();
    }

    public CancelTransObserver(HomeFragment homeFragment) {
        host = homeFragment;
    }
}
