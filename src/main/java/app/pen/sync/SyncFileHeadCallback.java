/*
 * Passes a file-head response from the SDK on to the FileSyncListener that the given
 * PenFileManager currently exposes.
 */
package app.pen.sync;

import com.torsatec.penblesdk.entity.AgentCallback;
import com.torsatec.penblesdk.entity.bean.blepkg.response.BaseRspPkgBean;
import com.torsatec.penblesdk.entity.bean.blepkg.response.SyncFileHeadRsp;
import org.jetbrains.annotations.Nullable;

public final class SyncFileHeadCallback<R extends BaseRspPkgBean> implements AgentCallback.OnResponse<SyncFileHeadRsp> {

    public final PenFileManager recorder;

    @Override
    public final void onCallback(@Nullable SyncFileHeadRsp it) {
        PenFileManager recorder = this.recorder;
        // The listener is read when the response arrives, so a listener set or cleared later is
        // honoured; if it is null the response is dropped.
        FileSyncListener it2 = PenFileManager.getListener(recorder);
        if (it2 != null) {
            // A null response is passed on unchanged.
            it2.onFileHeadReceived(it);
        }

    }

    public SyncFileHeadCallback(PenFileManager $recorder) {
        this.recorder = $recorder;
    }

}
