/*
 * Handles the status reply that begins a Wi-Fi file sync. A missing reply or a non-zero status
 * releases the manager's file-sync latch at once, so the waiting side stops without a file being
 * opened. Status 0 opens a file in the save directory to receive the packets that follow. The file
 * name comes from the saver and is built from the file's session id and scene.
 */
package app.pen.sync;

import android.util.Log;

import com.torsatec.penblesdk.entity.AgentCallback;
import com.torsatec.penblesdk.entity.BleFile;
import com.torsatec.penblesdk.entity.bean.wifipkg.response.BaseRspPkgBean;
import com.torsatec.penblesdk.entity.bean.wifipkg.response.FileSyncStatusRsp;
import org.jetbrains.annotations.Nullable;

import java.io.File;
import java.util.concurrent.CountDownLatch;

public final class FileSyncStatusCallback<R extends BaseRspPkgBean> implements AgentCallback.OnResponseWifi<FileSyncStatusRsp> {
    public final BleFile $file;
    public final String $saveDir;
    public final PenWifiConnectManager wifiManager;

    public FileSyncStatusCallback(PenWifiConnectManager wifiManager, BleFile bleFile, String saveDir) {
        this.wifiManager = wifiManager;
        this.$file = bleFile;
        this.$saveDir = saveDir;
    }

    @Override
    public final void onCallback(@Nullable FileSyncStatusRsp fileSyncStatusRsp) {
        if (fileSyncStatusRsp == null || fileSyncStatusRsp.getStatus() != 0) {
            // The latch may be absent, and in both branches the method returns before any file is
            // opened.
            CountDownLatch latch = PenWifiConnectManager.getFileSyncCountDown(this.wifiManager);
            if (latch != null) {
                latch.countDown();
                return;
            }
            return;
        }
        String fileName = PenFileSaver.Companion.getInstance().getRecordingFileName(this.$file.getSessionId(), this.$file.getScene());
        // The path joins saveDir, the platform separator and the generated name, so saveDir
        // "/data/rec" with name N gives "/data/rec/N" on Android.
        PenFileSaver.Companion.getInstance().openFile(this.$saveDir + File.separator + fileName);
        Log.v("PenWifiConnectManager", "do work syncFileWifiSync: filename : " + fileName);
    }
}
