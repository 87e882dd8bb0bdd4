/*
 * Request callback that ignores the open-Wi-Fi status; openWifi passes its shared instance as the
 * first callback.
 */
package app.pen.sync;

import com.torsatec.penblesdk.entity.AgentCallback;

public final class NoOpOpenWifiCallback implements AgentCallback.OnRequest {
    public static final NoOpOpenWifiCallback instance = new NoOpOpenWifiCallback();
    @Override
    public final void onCallback(boolean status) {
    }
}
