/*
 * Front end that sends named events to an AsrClient and returns its callbacks to registered
 * listeners on the main thread. Before each send it installs a new ListenerForwarder, which reads
 * the listener list and posts the events to handler.
 */
package app.asr.events;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;

import app.asr.Engine;
import app.asr.SpeechListener;

public class EventManager implements Engine {

    public Context context;
    public AsrClient engine;
    /**
     * Copy-on-write: add and remove build a new list and then publish it through the volatile
     * field, so a forwarder that is iterating keeps a stable snapshot.
     */
    public volatile ArrayList<SpeechListener> listeners = new ArrayList<>();
    public Handler handler = new Handler(Looper.getMainLooper());

    public EventManager(Context context) {
        this.context = context;
        try {
            // If construction fails, engine stays null and every sendEvent becomes a no-op.
            this.engine = new AsrClient(this.context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static accessors that expose the list and the main-thread handler to other classes in the
     * package.
     */
    public static ArrayList getListeners(EventManager manager) {
        return manager.listeners;
    }

    public static Handler getHandler(EventManager manager) {
        return manager.handler;
    }

    @Override
    public synchronized void addListener(SpeechListener listener) {
        if (listener != null) {
            ArrayList<SpeechListener> copy = new ArrayList<>(this.listeners);
            copy.add(listener);
            this.listeners = copy;
        }
    }

    @Override
    public synchronized void removeListener(SpeechListener listener) {
        ArrayList<SpeechListener> copy = new ArrayList<>(this.listeners);
        copy.remove(listener);
        this.listeners = copy;
    }

    @Override
    public void sendEvent(String eventName, String paramStr, byte[] data, int len, int offset) {
        // Null or empty event names are dropped before they reach the engine.
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        if (this.engine != null) {
            this.engine.setListener(new ListenerForwarder(this));
            // Only the name and the parameter string reach the engine; data, len and offset are
            // not passed on.
            this.engine.send(eventName, paramStr);
        }
    }
}
