/*
 * Handles the record-start response by passing it to the manager from
 * PenConnectManager.Companion.getInstance() and logging its session id and start value. One shared
 * INSTANCE suffices because the callback keeps no state.
 */
package app.pen.sync;

import android.util.Log;

import com.torsatec.penblesdk.entity.AgentCallback;
import com.torsatec.penblesdk.entity.bean.blepkg.response.BaseRspPkgBean;
import com.torsatec.penblesdk.entity.bean.blepkg.response.RecordStartRsp;
import org.jetbrains.annotations.Nullable;

public final class RecordStartCallback<R extends BaseRspPkgBean> implements AgentCallback.OnResponse<RecordStartRsp> {

    public static final RecordStartCallback INSTANCE = new RecordStartCallback();

    @Override
    public final void onCallback(@Nullable RecordStartRsp it) {
        PenConnectManager.Companion companion = PenConnectManager.Companion;
        PenConnectManager manager = companion.getInstance();
        // A null response throws NullPointerException here, before the manager is reached, so
        // recordStartPress is only called with a non-null response.
        if (it == null) {
            throw new NullPointerException();
        }
        manager.recordStartPress(it);
        Log.d("PenRecordManager", "startRecordAsync: sessionId : " + it.getSessionId() + " start :" + it.getStart());
    }

    public RecordStartCallback() {
    }
}
