/*
 * Passes the start value from a record resume response to a thread waiting on the latch, storing
 * it in the shared long holder first.
 */
package app.pen.sync;

import com.torsatec.penblesdk.entity.AgentCallback;
import com.torsatec.penblesdk.entity.bean.blepkg.response.BaseRspPkgBean;
import com.torsatec.penblesdk.entity.bean.blepkg.response.RecordResumeRsp;
import java.util.concurrent.CountDownLatch;
import kotlin.jvm.internal.Ref;
import org.jetbrains.annotations.Nullable;

public final class RecordResumeCallback<R extends BaseRspPkgBean> implements AgentCallback.OnResponse<RecordResumeRsp> {
   public final Ref.LongRef holder;
   public final CountDownLatch latch;

   @Override
   public final void onCallback(@Nullable RecordResumeRsp response) {
      Ref.LongRef target = this.holder;
      target.element = response.getStart();
      // The countdown must follow the store so the woken thread reads the updated start rather
      // than the holder's earlier value.
      this.latch.countDown();
   }

   public RecordResumeCallback(Ref.LongRef holder, CountDownLatch latch) {
      this.holder = holder;
      this.latch = latch;
   }
}
