/*
 * Forwards the pen's reply to a file-delete request, together with the BleFile that was asked for,
 * to the manager's current listener.
 */
package app.pen.sync;

import com.torsatec.penblesdk.entity.AgentCallback;
import com.torsatec.penblesdk.entity.BleFile;
import com.torsatec.penblesdk.entity.bean.blepkg.response.BaseRspPkgBean;
import com.torsatec.penblesdk.entity.bean.blepkg.response.SyncRecFileDelRsp;
import org.jetbrains.annotations.Nullable;

public final class DeleteFileResponse<R extends BaseRspPkgBean> implements AgentCallback.OnResponse<SyncRecFileDelRsp> {
    public final PenFileManager manager;
    public final BleFile bleFile;

    public DeleteFileResponse(PenFileManager penFileManager, BleFile bleFile) {
        this.manager = penFileManager;
        this.bleFile = bleFile;
    }

    @Override
    public final void onCallback(@Nullable SyncRecFileDelRsp syncRecFileDelRsp) {
        // Reads the listener when the reply arrives rather than when this object is built, so a
        // listener set or cleared by release() in between is honoured; nothing happens if none is
        // set.
        FileSyncListener listener = this.manager.listener;
        if (listener != null) {
            listener.onFileDeleted(syncRecFileDelRsp, this.bleFile);
        }
    }
}
