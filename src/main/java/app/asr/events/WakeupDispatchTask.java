/*
 * Runnable that delivers one wake-up event to a single listener. It then passes the same event to
 * the shared AsrSessionTracker with the flag false, so that a "wp.start" or "asr.*" event also
 * feeds the session statistics.
 */
package app.asr.events;

import app.asr.SpeechListener;
import app.speech.util.LogUtil;

public class WakeupDispatchTask implements Runnable {
    public final WakeupForwarder owner;
    public final SpeechListener listener;
    public final String command;
    public final String param;
    public final byte[] data;
    public final int offset;
    public final int length;

    public WakeupDispatchTask(WakeupForwarder owner, SpeechListener listener, String command, String param,
                              byte[] data, int offset, int length) {
        this.owner = owner;
        this.listener = listener;
        this.command = command;
        this.param = param;
        this.data = data;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public void run() {
        if (this.listener != null) {
            LogUtil.verbose("EventManagerWp", new String[]{"onEvent mCommand : " + this.command
                    + " onEvent mParam : " + this.param});

            this.listener.onEvent(this.command, this.param, this.data, this.offset, this.length);
            // This runs once per posted task, so with several listeners the tracker receives the
            // event once for each listener. The context comes from the owning service.
            AsrSessionTracker.getInstance(SpeechService.getContext(this.owner.service))
                    .onEventWithFlag(this.command, this.param, this.data, this.offset, this.length, false);
        }
    }
}
