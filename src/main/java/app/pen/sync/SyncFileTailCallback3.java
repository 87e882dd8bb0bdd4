/*
 * Handles the tail response of a file sync. With a zero offset it closes the shared saver, which
 * flushes the stream and removes the temp suffix. It then releases the latch whether or not a file
 * was closed.
 */
package app.pen.sync;

import com.torsatec.penblesdk.entity.AgentCallback;
import com.torsatec.penblesdk.entity.bean.blepkg.response.BaseRspPkgBean;
import com.torsatec.penblesdk.entity.bean.blepkg.response.SyncFileTailRsp;
import java.util.concurrent.CountDownLatch;
import org.jetbrains.annotations.Nullable;

public final class SyncFileTailCallback3<R extends BaseRspPkgBean> implements AgentCallback.OnResponse<SyncFileTailRsp> {
   public final long offset;
   public final CountDownLatch latch;

   @Override
   public final void onCallback(@Nullable SyncFileTailRsp response) {
      if (this.offset == 0L) {
         // The response is never read, so a null or failed tail still closes the file.
         PenFileSaver.companion.getInstance().close();
      }

      this.latch.countDown();
   }

   public SyncFileTailCallback3(long offset, CountDownLatch latch) {
      this.offset = offset;
      this.latch = latch;
   }
}
