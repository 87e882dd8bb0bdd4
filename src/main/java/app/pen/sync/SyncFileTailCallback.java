/*
 * Passes a file-tail response from the SDK on to the FileSyncListener that the given
 * PenFileManager currently exposes.
 */
package app.pen.sync;

import com.torsatec.penblesdk.entity.AgentCallback;
import com.torsatec.penblesdk.entity.bean.blepkg.response.BaseRspPkgBean;
import com.torsatec.penblesdk.entity.bean.blepkg.response.SyncFileTailRsp;
import org.jetbrains.annotations.Nullable;

public final class SyncFileTailCallback<R extends BaseRspPkgBean> implements AgentCallback.OnResponse<SyncFileTailRsp> {


    public final PenFileManager $recorder;

    @Override
    public final void onCallback(@Nullable SyncFileTailRsp it) {
        PenFileManager recorder = this.$recorder;
        // The listener is looked up at callback time rather than stored, so later changes apply;
        // if it is null the response is dropped.
        FileSyncListener it2 = PenFileManager.getListener(recorder);
        if (it2 != null) {
            // A null response is forwarded as is.
            it2.onFileTailReceived(it);
        }
    }

    public SyncFileTailCallback(PenFileManager $recorder) {
        this.$recorder = $recorder;
    }

}
