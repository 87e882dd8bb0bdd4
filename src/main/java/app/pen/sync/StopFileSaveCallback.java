/*
 * On the response to stopping a recorded-file sync, asks the holder's RecordCallback to stop
 * saving the session fixed at construction, then releases the waiting thread.
 */
package app.pen.sync;

import com.torsatec.penblesdk.entity.AgentCallback;
import com.torsatec.penblesdk.entity.bean.blepkg.response.BaseRspPkgBean;
import com.torsatec.penblesdk.entity.bean.blepkg.response.SyncRecFileStopRsp;
import org.jetbrains.annotations.Nullable;

import java.util.concurrent.CountDownLatch;

public final class StopFileSaveCallback<R extends BaseRspPkgBean> implements AgentCallback.OnResponse<SyncRecFileStopRsp> {
    public final PenRecordManager holder;
    public final long sessionId;
    public final CountDownLatch $latch;

    @Override
    public final void onCallback(@Nullable SyncRecFileStopRsp it) {
        // The response itself, even when null, is not read; the session id comes from the
        // constructor, so each callback serves one session.
        RecordCallback it2 = PenRecordManager.getFileSaver(holder);
        if (it2 != null) {
            it2.stopFileSave(sessionId);
        }
        // The latch is released whether or not a file saver exists.
        $latch.countDown();
    }

    public StopFileSaveCallback(PenRecordManager $holder, long $sessionId, CountDownLatch $latch) {
        this.holder = $holder;
        this.sessionId = $sessionId;
        this.$latch = $latch;
    }

}
