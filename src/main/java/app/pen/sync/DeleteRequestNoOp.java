/*
 * Request callback for deleteFile(BleFile) that discards the success flag; the outcome arrives
 * through DeleteFileResponse.
 */
package app.pen.sync;

import com.torsatec.penblesdk.entity.AgentCallback;

public final class DeleteRequestNoOp implements AgentCallback.OnRequest {
    public static final DeleteRequestNoOp instance = new DeleteRequestNoOp();

    @Override
    public final void onCallback(boolean success) {
    }
}
