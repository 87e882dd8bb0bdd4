/*
 * Request callback that calls onSyncStart on the PenFileManager's FileSyncListener only when the
 * request reports false.
 */
package app.pen.sync;

import com.torsatec.penblesdk.entity.AgentCallback;

public final class RecordFailureCallback implements AgentCallback.OnRequest {

    public final PenFileManager recorder;

    @Override
    public final void onCallback(boolean it) {
        // A true result does nothing, and a missing listener is skipped.
        if (!it) {
            FileSyncListener it2 = PenFileManager.getListener(recorder);
            if (it2 != null) {
                it2.onSyncStart();
            }
        }
    }

    public RecordFailureCallback(PenFileManager $recorder) {
        this.recorder = $recorder;
    }

}
