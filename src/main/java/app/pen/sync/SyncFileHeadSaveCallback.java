/*
 * Does the same header handling as SyncFileHeadLogCallback, but names the output file from the
 * session id alone through PenFileSaver's remind-file naming and does not log. The listener is
 * notified first, then the saver's file under syncPath is opened for the voice data that follows.
 */
package app.pen.sync;

import com.torsatec.penblesdk.entity.AgentCallback;
import com.torsatec.penblesdk.entity.BleFile;
import com.torsatec.penblesdk.entity.bean.blepkg.response.BaseRspPkgBean;
import com.torsatec.penblesdk.entity.bean.blepkg.response.SyncFileHeadRsp;
import org.jetbrains.annotations.Nullable;

import java.io.File;

public final class SyncFileHeadSaveCallback<R extends BaseRspPkgBean> implements AgentCallback.OnResponse<SyncFileHeadRsp> {
    public final PenFileManager manager;
    public final BleFile bleFile;
    public final String syncPath;

    public SyncFileHeadSaveCallback(PenFileManager manager, BleFile bleFile, String syncPath) {
        this.manager = manager;
        this.bleFile = bleFile;
        this.syncPath = syncPath;
    }

    @Override
    public final void onCallback(final @Nullable SyncFileHeadRsp syncFileHeadRsp) {
        FileSyncListener listener = manager.getListener();
        if(listener != null) {
            listener.onFileHeadReceived(syncFileHeadRsp);
        }

        // The scene plays no part in this name.
        String filename = PenFileSaver.Companion.getInstance().getRemindFileName(bleFile.getSessionId());


        PenFileSaver.Companion.getInstance().openFile(syncPath + File.separator +  filename);

    }

}
