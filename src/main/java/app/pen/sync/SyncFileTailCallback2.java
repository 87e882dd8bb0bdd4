/*
 * Ends a file sync when the tail response arrives: the success flag records whether PenFileSaver
 * had an open stream, the saver is closed, and the manager's sync latch is released so the waiting
 * download can return.
 */
package app.pen.sync;

import com.torsatec.penblesdk.entity.AgentCallback;
import com.torsatec.penblesdk.entity.bean.blepkg.response.BaseRspPkgBean;
import com.torsatec.penblesdk.entity.bean.blepkg.response.SyncFileTailRsp;
import kotlin.jvm.internal.Ref;
import org.jetbrains.annotations.Nullable;

import java.util.concurrent.CountDownLatch;

public final class SyncFileTailCallback2<R extends BaseRspPkgBean> implements AgentCallback.OnResponse<SyncFileTailRsp> {
    public final PenFileManager manager;
    public  final Ref.BooleanRef success;

    public SyncFileTailCallback2(PenFileManager manager, Ref.BooleanRef success) {
        this.manager = manager;
        this.success = success;
    }

    @Override
    public final void onCallback(final @Nullable SyncFileTailRsp syncFileTailRsp) {

            // Read before close() so it reflects whether the header step opened a file; the tail
            // response itself is not inspected.
            success.element = PenFileSaver.Companion.getInstance().bufferedStream != null;

            PenFileSaver.Companion.getInstance().close();

        // A null latch is skipped.
        final CountDownLatch latch = manager.getFileSyncCountDown();
            if(latch != null)
                latch.countDown();

    }


}
