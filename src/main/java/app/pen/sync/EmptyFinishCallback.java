/*
 * Holds one shared finish callback that ignores the completion code it receives.
 */
package app.pen.sync;

import com.torsatec.penblesdk.viocedata.ICallback;

public final class EmptyFinishCallback implements ICallback.FinishCallback {
    public static final EmptyFinishCallback INSTANCE = new EmptyFinishCallback();

    public EmptyFinishCallback() {
    }

    @Override
    public final void finish(int code) {
    }
}
