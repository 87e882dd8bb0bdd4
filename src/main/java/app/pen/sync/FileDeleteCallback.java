/*
 * Completes one blocking delete: it records whether the pen's delete response reported success,
 * then releases the thread waiting on the shared latch. deleteFileWifi creates the flag and the
 * latch, and reads the flag once await returns.
 */
package app.pen.sync;

import com.torsatec.penblesdk.entity.AgentCallback;
import com.torsatec.penblesdk.entity.bean.wifipkg.response.BaseRspPkgBean;
import com.torsatec.penblesdk.entity.bean.wifipkg.response.FileDeleteRsp;
import kotlin.jvm.internal.Ref;
import org.jetbrains.annotations.Nullable;

import java.util.concurrent.CountDownLatch;

public final class FileDeleteCallback<R extends BaseRspPkgBean> implements AgentCallback.OnResponseWifi<FileDeleteRsp> {
    public final Ref.BooleanRef success;

    public final CountDownLatch latch;

    public FileDeleteCallback(Ref.BooleanRef success, CountDownLatch latch) {

        this.success = success;

       this.latch = latch;
  }

        @Override
        public final void onCallback(@Nullable FileDeleteRsp fileDeleteRsp) {

            // A null response or any nonzero status leaves the flag false, but the latch below is
            // still released, so the waiter wakes either way.
            if (fileDeleteRsp != null) {
                if(fileDeleteRsp.getStatus() == 0) {

                    this.success.element = true;
                }
            }
  latch.countDown();
  }


}
