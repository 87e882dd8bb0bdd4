/*
 * Finish callback that ignores the completion code; one stateless instance is kept for reuse.
 */
package app.pen.sync;

import com.torsatec.penblesdk.viocedata.ICallback;

public final class NoOpFinishCallback implements ICallback.FinishCallback {
    public static final NoOpFinishCallback instance = new NoOpFinishCallback();
    @Override
    public final void finish(int code) {
    }
}
