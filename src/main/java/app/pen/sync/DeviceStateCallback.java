/*
 * Receives a device state response, stores it in a shared holder and forwards it to the
 * PenConnectManager's listener. No latch is involved, so nothing waits for it.
 */
package app.pen.sync;

import com.torsatec.penblesdk.entity.AgentCallback;
import com.torsatec.penblesdk.entity.bean.blepkg.response.BaseRspPkgBean;
import com.torsatec.penblesdk.entity.bean.blepkg.response.GetStateRsp;
import kotlin.jvm.internal.Ref;
import org.jetbrains.annotations.Nullable;

public final class DeviceStateCallback<R extends BaseRspPkgBean> implements AgentCallback.OnResponse<GetStateRsp> {
   public final PenConnectManager owner;
   public final Ref.ObjectRef holder;

   @Override
   public final void onCallback(@Nullable GetStateRsp state) {
      this.holder.element = state;
      // The listener is fetched when the response arrives, not when the request is made. If it is
      // null, the forward is simply skipped.
      PenDeviceListener listener = PenConnectManager.listener(this.owner);
      if (listener != null) {
         listener.deviceState((GetStateRsp)this.holder.element);
      }

   }

   public DeviceStateCallback(PenConnectManager owner, Ref.ObjectRef holder) {
      this.owner = owner;
      this.holder = holder;
   }
}
