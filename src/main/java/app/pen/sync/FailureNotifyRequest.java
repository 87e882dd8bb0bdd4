/*
 * Request callback used by getAllFileList: when the request fails it calls the manager's listener
 * onSyncStart, the same signal PenFileManager sends when no controller is connected.
 */
package app.pen.sync;

import com.torsatec.penblesdk.entity.AgentCallback;

public final class FailureNotifyRequest implements AgentCallback.OnRequest {
    public final PenFileManager manager;

    public FailureNotifyRequest(PenFileManager penFileManager) {
        this.manager = penFileManager;
    }

    @Override
    public final void onCallback(boolean success) {
        if (!success) {
            FileSyncListener listener = this.manager.listener;
            if (listener != null) {
                listener.onSyncStart();
            }
        }
    }
}
