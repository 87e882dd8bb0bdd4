/*
 * Handles each content packet of a Wi-Fi file sync by writing its payload through the shared file
 * saver. On the last packet it records whether a file was open, closes the saver and releases the
 * manager's file-sync latch, if that latch exists.
 */
package app.pen.sync;

import com.torsatec.penblesdk.entity.AgentCallback;
import com.torsatec.penblesdk.entity.bean.wifipkg.response.BaseRspPkgBean;
import com.torsatec.penblesdk.entity.bean.wifipkg.response.FileSyncContentRsp;
import kotlin.jvm.internal.Ref;
import org.jetbrains.annotations.Nullable;

import java.util.concurrent.CountDownLatch;

public final class FileSyncContentCallback<R extends BaseRspPkgBean> implements AgentCallback.OnResponseWifi<FileSyncContentRsp> {
    public final Ref.BooleanRef $done;
    public final PenWifiConnectManager wifiManager;

    public FileSyncContentCallback(PenWifiConnectManager wifiManager, Ref.BooleanRef done) {
        this.wifiManager = wifiManager;
        this.$done = done;
    }

    @Override
    public final void onCallback(@Nullable FileSyncContentRsp fileSyncContentRsp) {
        // A null packet is ignored, and the latch is left untouched.
        if (fileSyncContentRsp != null) {
            PenFileSaver.Companion.getInstance().writeData(fileSyncContentRsp.getPkgData());
            if (fileSyncContentRsp.isLastPkg()) {
                // The stream is checked before close, so done becomes true only if the saver held
                // a stream when the last packet arrived.
                boolean saved = PenFileSaver.Companion.getInstance().bufferedStream != null;
                PenFileSaver.Companion.getInstance().close();
                this.$done.element = saved;
                CountDownLatch latch = PenWifiConnectManager.getFileSyncCountDown(this.wifiManager);
                if (latch != null) {
                    latch.countDown();
                }
            }
        }
    }
}
