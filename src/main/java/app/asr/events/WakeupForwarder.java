/*
 * Wake-up callback that posts one WakeupDispatchTask per listener of the SpeechService to that
 * service's handler.
 */
package app.asr.events;

import java.util.ArrayList;

import app.asr.SpeechListener;

public class WakeupForwarder implements SpeechListener {
    public final SpeechService service;

    public WakeupForwarder(SpeechService service) {
        this.service = service;
    }

    @Override
    public void onEvent(String name, String params, byte[] data, int offset, int length) {
        // Locks the list object that getListeners returns while the tasks are posted.
        synchronized (SpeechService.getListeners(this.service)) {
            for (SpeechListener listener : (ArrayList<SpeechListener>) SpeechService.getListeners(this.service)) {
                SpeechService.getHandler(this.service).post(
                        new WakeupDispatchTask(this, listener, name, params, data, offset, length));
            }
        }
    }
}
