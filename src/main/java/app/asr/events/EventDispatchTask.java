/*
 * Runnable that holds one event's values, captured when it was created, and passes them to a
 * single listener when run. It lets ListenerForwarder move delivery onto the thread that runs it,
 * here the main looper.
 */
package app.asr.events;

import app.asr.SpeechListener;

public class EventDispatchTask implements Runnable {
    public final ListenerForwarder owner;
    public final SpeechListener listener;
    public final String command;
    public final String param;
    public final byte[] data;
    public final int offset;
    public final int length;

    public EventDispatchTask(ListenerForwarder owner, SpeechListener listener, String command, String param,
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
        // A null listener means the event is silently dropped.
        if (this.listener != null)
            this.listener.onEvent(this.command, this.param, this.data, this.offset, this.length);
    }
}
