package app.pen.sync;

import com.torsatec.penblesdk.entity.AgentCallback;

/**
 * Notifies the listener's onSyncStart only when the request reports false. On true, nothing
 * happens.
 */
public final class RecordFailureCallback implements AgentCallback.OnRequest {

    public final RecordController recorder;

    @Override
    public final void onCallback(boolean it) {
        if (!it) {
            RecordListener it2 = RecordController.getListener(recorder);
            if (it2 != null) {
                it2.onSyncStart();
            }
        }
    }

    public RecordFailureCallback(RecordController $recorder) {
        this.recorder = $recorder;
    }

}
