/*
 * Handles the head response of a file sync. On status 0 it marks success and, when the session id
 * is zero, opens a new recording file named from the timestamp and tells the listener which
 * session is being saved. Any other status, or a null response, marks failure.
 */
package app.pen.sync;

import com.torsatec.penblesdk.entity.AgentCallback;
import com.torsatec.penblesdk.entity.bean.blepkg.response.BaseRspPkgBean;
import com.torsatec.penblesdk.entity.bean.blepkg.response.SyncFileHeadRsp;
import java.io.File;
import java.util.concurrent.CountDownLatch;
import kotlin.jvm.internal.Ref;
import org.jetbrains.annotations.Nullable;

public final class SyncFileHeadCallback2<R extends BaseRspPkgBean> implements AgentCallback.OnResponse<SyncFileHeadRsp> {
   public final Ref.BooleanRef holder;
   public final long sessionId;
   public final long timestamp;
   public final RecordCallback listener;
   public final CountDownLatch latch;

   @Override
   public final void onCallback(@Nullable SyncFileHeadRsp response) {
      if (response != null && response.getStatus() == 0) {
         this.holder.element = true;
         // Only a zero session id starts a new file. For a nonzero id, success is recorded but no
         // file is opened here.
         if (this.sessionId == 0L) {
            PenFileSaver saver = PenFileSaver.companion.getInstance();
            // Scene 1 selects the first scene name. The timestamp is treated as seconds, because
            // the saver multiplies it by 1000 before formatting.
            String fileName = saver.getRecordingFileName(this.timestamp, 1);
            // openFile appends a temp suffix to this path, and the tail callback's close removes
            // it.
            PenFileSaver.companion.getInstance().openFile("/mnt/sdcard/tingyu/pen/" + File.separator + fileName);
            this.listener.startFileSave(response.getSessionId());
         }
      } else {
         this.holder.element = false;
      }

      // Runs on every path, after the holder is set, so the waiter always wakes with the outcome.
      this.latch.countDown();
   }

   public SyncFileHeadCallback2(Ref.BooleanRef holder, long sessionId, long timestamp, RecordCallback listener, CountDownLatch latch) {
      this.holder = holder;
      this.sessionId = sessionId;
      this.timestamp = timestamp;
      this.listener = listener;
      this.latch = latch;
   }
}
