/*
 * Reacts to the pen's Wi-Fi connection state for HomeFragment. On connect it prepares the transfer
 * dialog, shows a toast and starts Wi-Fi transfer work, watched through WifiSyncObserver. On
 * disconnect it shows a toast. If a transfer dialog exists and reports a sync in progress, it
 * switches the transfer to Bluetooth work watched through BlueSyncObserver. Without such a dialog,
 * a disconnect only shows the toast.
 */
package app.home.fragment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.service.PenFileTransTask;
import app.dialog.FileTransDialog;
import app.ui.base.BaseDialog;
import app.common.util.ToastUtils;
import app.pen.sync.PenWifiConnectManager;

import kotlin.jvm.internal.Intrinsics;

public final class WifiConnectionObserver<T> implements Observer<Boolean> {
    @Override
    public final void onChanged(Boolean connected) {
        // A null connection value is ignored entirely.
        if (connected != null) {
            connected.booleanValue();
            if (connected) {
                owner.initTransDialog();
                ToastUtils.showShort(owner.getMContext(), R.string.wifi_connect);
                PenFileTransTask.Companion.get().startWifiTransWork();
                LiveData wifiSyncWorkInfo = PenFileTransTask.Companion.get().getWifiSyncWorkInfo();
                if (wifiSyncWorkInfo != null) {
                    // The observer is bound to owner's lifecycle, so its updates stop when the
                    // fragment's lifecycle ends.
                    wifiSyncWorkInfo.observe(owner, new WifiSyncObserver<>(this));
                }
            } else {
                ToastUtils.showShort(owner.getMContext(), R.string.wifi_dis_connect);
                if (owner.getTransSyncDialog() != null) {
                    FileTransDialog fileTransDialog = owner.getTransSyncDialog();
                    if (fileTransDialog == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }

                    // wifi dropped during a sync: fall back to bluetooth transfer
                    if (fileTransDialog.isSync()) {
                        // The Wi-Fi remaining-sync dialog, if present, is closed before the
                        // transfer dialog is set up again for Bluetooth.
                        BaseDialog syncDialog = owner.getWifiSyncRemainDialog();
                        if (syncDialog != null) {
                            syncDialog.dismiss();
                        }

                        owner.initTransDialog();
                        // The Wi-Fi link is torn down before Bluetooth work starts, so only one
                        // transfer path is active.
                        PenWifiConnectManager.getInstance().disConnect();
                        PenFileTransTask.Companion.get().startBlueTransWork();
                        LiveData blueSyncWorkInfo = PenFileTransTask.Companion.get().getBlueSyncWorkInfo();
                        if (blueSyncWorkInfo != null) {
                            // Bluetooth progress goes to handleSyncWork with the flag false,
                            // unlike the Wi-Fi path above.
                            blueSyncWorkInfo.observe(owner, new BlueSyncObserver<>(this));
                        }
                    }
                }
            }
        }
    }

    public final HomeFragment owner;

    public WifiConnectionObserver(HomeFragment owner) {
        this.owner = owner;
    }

}
