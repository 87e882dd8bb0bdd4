/*
 * Finish callback for voice-data conversion that receives the finish code and does nothing with
 * it.
 */
package app.pen.sync;

import com.torsatec.penblesdk.viocedata.ICallback;

public final class SilentFinishCallback implements ICallback.FinishCallback {
    public static final SilentFinishCallback instance = new SilentFinishCallback();

    @Override
    public final void finish(int code) {
    }
}
