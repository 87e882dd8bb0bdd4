/*
 * Runnable that logs an EventMessage's command and parameter string at verbose level, then passes
 * its fields to one listener.
 */
package app.asr.events;

import app.asr.SpeechListener;
import app.speech.util.LogUtil;

public class MessageDispatchTask implements Runnable {
    public final SpeechListener listener;
    public final EventMessage message;
    public final EventRouter router;

    public MessageDispatchTask(EventRouter router, SpeechListener listener, EventMessage message) {
        this.router = router;
        this.listener = listener;
        this.message = message;
    }

    @Override
    public void run() {
        // A null listener skips both the log line and the delivery.
        if (this.listener != null) {
            LogUtil.verbose("EventManagerAsr", new String[]{"onEvent mCommand : " + this.message.command
                    + " onEvent mParam : " + this.message.param});

            this.listener.onEvent(this.message.command, this.message.param, this.message.data, this.message.offset, this.message.length);
        }
    }
}
