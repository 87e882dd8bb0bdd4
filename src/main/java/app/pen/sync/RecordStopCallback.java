/*
 * Ends a blocking record-stop request: it records whether a response arrived, asks the holder's
 * RecordCallback to stop saving that session's file, and releases the waiting thread through the
 * shared latch.
 */
package app.pen.sync;

import com.torsatec.penblesdk.entity.AgentCallback;
import com.torsatec.penblesdk.entity.bean.blepkg.response.BaseRspPkgBean;
import com.torsatec.penblesdk.entity.bean.blepkg.response.RecordStopRsp;
import kotlin.jvm.internal.Ref;
import org.jetbrains.annotations.Nullable;

import java.util.concurrent.CountDownLatch;

public final class RecordStopCallback<R extends BaseRspPkgBean> implements AgentCallback.OnResponse<RecordStopRsp> {

    public final PenRecordManager holder;
    public final Ref.BooleanRef state;
    public final CountDownLatch $latch;

    @Override
    public final void onCallback(@Nullable RecordStopRsp it) {
        // The flag is true for any non-null response, whatever it contains, and is set before the
        // saver is consulted.
        this.state.element = it != null;
        RecordCallback saver = PenRecordManager.getFileSaver(this.holder);
        if (saver != null) {
            // When a file saver is present, a null response throws here and the countDown below is
            // not reached; with no saver, a null response only clears the flag.
            if (it == null) {
                throw new NullPointerException();
            }
            saver.stopFileSave(it.getSessionId());
        }

        $latch.countDown();
    }


    public RecordStopCallback(PenRecordManager $holder, Ref.BooleanRef $state, CountDownLatch $latch) {
        this.holder = $holder;
        this.state = $state;
        this.$latch = $latch;
    }


}
