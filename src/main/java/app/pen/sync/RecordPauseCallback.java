/*
 * Shared response handler for a record pause request. The response, possibly null, is ignored, so
 * the caller neither waits for nor learns the outcome.
 */
package app.pen.sync;

import com.torsatec.penblesdk.entity.AgentCallback;
import com.torsatec.penblesdk.entity.bean.blepkg.response.BaseRspPkgBean;
import com.torsatec.penblesdk.entity.bean.blepkg.response.RecordPauseRsp;
import org.jetbrains.annotations.Nullable;

public final class RecordPauseCallback<R extends BaseRspPkgBean> implements AgentCallback.OnResponse<RecordPauseRsp> {
   public static final RecordPauseCallback INSTANCE;

   @Override
   public final void onCallback(@Nullable RecordPauseRsp response) {
   }

   static {
      RecordPauseCallback callback = new RecordPauseCallback();
      INSTANCE = callback;
   }
}
