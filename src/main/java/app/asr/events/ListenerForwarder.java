/*
 * Callback that the engine calls. It fans each event out to every listener registered on the
 * EventManager by posting an EventDispatchTask per listener to the main-thread handler.
 */
package app.asr.events;

import app.asr.SpeechListener;

public class ListenerForwarder implements SpeechListener {
    public final EventManager manager;

    public ListenerForwarder(EventManager manager) {
        this.manager = manager;
    }

    @Override
    public void onEvent(String name, String params, byte[] data, int offset, int length) {
        synchronized (manager.listeners) {
            for (SpeechListener listener : manager.listeners) {
                manager.handler.post(new EventDispatchTask(this, listener, name, params, data, offset, length));
            }
        }
    }
}
