/*
 * Delivers the full session list requested by getAllFileList to the manager's listener through
 * onSessionsEnd.
 */
package app.pen.sync;

import com.torsatec.penblesdk.entity.AgentCallback;
import com.torsatec.penblesdk.entity.bean.blepkg.response.BaseRspPkgBean;
import com.torsatec.penblesdk.entity.bean.blepkg.response.GetRecSessionsRsp;
import org.jetbrains.annotations.Nullable;

public final class SessionsListResponse<R extends BaseRspPkgBean> implements AgentCallback.OnResponse<GetRecSessionsRsp> {
    public final PenFileManager manager;

    public SessionsListResponse(PenFileManager penFileManager) {
        this.manager = penFileManager;
    }

    @Override
    public final void onCallback(@Nullable GetRecSessionsRsp getRecSessionsRsp) {
        // Looked up when the reply arrives, so a listener cleared by release() beforehand gets
        // nothing; a null reply is passed on unchanged.
        FileSyncListener listener = this.manager.listener;
        if (listener != null) {
            listener.onSessionsEnd(getRecSessionsRsp);
        }
    }
}
