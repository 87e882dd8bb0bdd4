package app.pen.sync;

import com.torsatec.penblesdk.entity.AgentCallback;
import com.torsatec.penblesdk.entity.bean.blepkg.response.DepairRsp;

/**
 * Response callback for unpairing; the response is discarded.
 */
public final class DepairResponseCallback implements AgentCallback.OnResponse<DepairRsp> {
    public static final DepairResponseCallback INSTANCE = new DepairResponseCallback();

    /**
     * Nothing is done with the response.
     */
    @Override
    public final void onCallback(DepairRsp rsp) {
    }
}
