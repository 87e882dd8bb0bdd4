/*
 * Voice-data finish callback that takes the finish code and ignores it.
 */
package app.pen.sync;

import com.torsatec.penblesdk.viocedata.ICallback;

public final class QuietFinishCallback implements ICallback.FinishCallback {
    public static final QuietFinishCallback instance = new QuietFinishCallback();

    @Override
    public final void finish(int code) {
    }
}
