/*
 * Passes a recording-sessions response from the SDK on to the FileSyncListener that the given
 * PenFileManager currently exposes.
 */
package app.pen.sync;

import com.torsatec.penblesdk.entity.AgentCallback;
import com.torsatec.penblesdk.entity.bean.blepkg.response.BaseRspPkgBean;
import com.torsatec.penblesdk.entity.bean.blepkg.response.GetRecSessionsRsp;
import org.jetbrains.annotations.Nullable;

public final class RecSessionsCallback<R extends BaseRspPkgBean> implements AgentCallback.OnResponse<GetRecSessionsRsp> {

    public final PenFileManager $recorder;

    @Override
    public final void onCallback(@Nullable GetRecSessionsRsp it) {
        PenFileManager recorder = this.$recorder;
        // The listener is looked up when the response arrives, not at construction, so a later
        // change is honoured; if it is null the response is dropped.
        FileSyncListener it2 = PenFileManager.getListener(recorder);
        if (it2 != null) {
            // A null response is passed on unchanged.
            it2.onSessionsReceived(it);
        }
    }

    public RecSessionsCallback(PenFileManager $recorder) {
        this.$recorder = $recorder;
    }
}
