/*
 * Adapts the SDK's OTA push listener to an OtaListener by passing progress, error and finish
 * events unchanged to the wrapped listener.
 */
package app.pen.sync;

import com.torsatec.penblesdk.Constants;
import com.torsatec.penblesdk.entity.AgentCallback;
import org.jetbrains.annotations.Nullable;

public final class OtaPushListenerAdapter implements AgentCallback.BleAgentOtaPushListener {

    /**
     * Every forwarded event goes here, so it must be non-null.
     */
    public final OtaListener listener;

    @Override
    public void otaPushProgress(double i) {
        listener.onProgress(i);
    }

    @Override
    public void otaPushError(@Nullable Constants.OtaPushError error) {
        listener.onError(error);
    }

    @Override
    public void otaPushFinish() {
        listener.onFinish();
    }

    /**
     * Speed reports are dropped because OtaListener has no matching method.
     */
    @Override
    public void otaPushSpeed(double v, double v1) {
    }

    public OtaPushListenerAdapter(OtaListener listener) {
        super();
        this.listener = listener;
    }

}
