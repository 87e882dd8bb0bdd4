/*
 * Hands a device state response to a thread waiting on the latch. The response, possibly null,
 * goes into the shared holder first, and then the latch is counted down.
 */
package app.pen.sync;

import com.torsatec.penblesdk.entity.AgentCallback;
import com.torsatec.penblesdk.entity.bean.blepkg.response.BaseRspPkgBean;
import com.torsatec.penblesdk.entity.bean.blepkg.response.GetStateRsp;
import java.util.concurrent.CountDownLatch;
import kotlin.jvm.internal.Ref;
import org.jetbrains.annotations.Nullable;

public final class DeviceStateHolderCallback<R extends BaseRspPkgBean> implements AgentCallback.OnResponse<GetStateRsp> {
   public final Ref.ObjectRef holder;
   public final CountDownLatch latch;

   @Override
   public final void onCallback(@Nullable GetStateRsp state) {
      this.holder.element = state;
      // Counting down after the store makes the holder's new value visible to the woken thread.
      // Swapping these two lines could let it read the old value.
      this.latch.countDown();
   }

   public DeviceStateHolderCallback(Ref.ObjectRef holder, CountDownLatch latch) {
      this.holder = holder;
      this.latch = latch;
   }
}
