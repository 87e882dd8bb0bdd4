/*
 * Records one speech-recognition session for usage statistics. A call to sendEvent with
 * "asr.start" opens a new record, later events passed to onEventWithFlag fill in its details, and
 * "asr.exit" reports and flushes it through SessionReporter. A "wp.start" event builds and reports
 * its own wake-up record at once, without touching the session. Because the later events write
 * into session, they need an earlier "asr.start"; otherwise session is null and the exception is
 * caught and logged. addListener, removeListener and onEvent do nothing here.
 */
package app.asr.events;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import app.asr.Engine;
import app.asr.SpeechListener;
import app.asr.util.stats.SessionReporter;

public class AsrSessionTracker
        implements Engine, EventSink {
    /**
     * Shared instance, created lazily by getInstance and never reset.
     */
    public static AsrSessionTracker instance;
    public static final String TAG = "Analysis";
    public static final boolean DEBUG = false;
    public final Context context;
    /**
     * Current session record: null until the first "asr.start", then replaced by each new one.
     */
    public SessionReporter.SessionRecord session;

    /**
     * Synchronized so racing first calls build only one tracker. The application context of the
     * first caller is kept, and later arguments are ignored.
     */
    public static synchronized AsrSessionTracker getInstance(Context context) {
        if (instance == null)
            instance = new AsrSessionTracker(context.getApplicationContext());
        return instance;
    }

    public AsrSessionTracker(Context context) {
        this.context = context;
    }

    @Override
    public void onEventWithFlag(String eventName, String paramStr, byte[] data, int len, int offset, boolean local) {
        try {
            if ("asr.ready".equals(eventName)) {
                JSONObject jObj = new JSONObject(paramStr);
                // getInt throws when "pid" is missing, so decoder is then not set; the exception
                // ends up in the catch below.
                int pid = jObj.getInt("pid");
                this.session.pid = pid;
                // Prefers "decoder-server.decoder", then falls back to "decoder", then to 0; for
                // example {"decoder":2} gives 2.
                int decoder = jObj.optInt("decoder-server.decoder", jObj.optInt("decoder", 0));
                this.session.decoder = decoder;
            }
            if ("asr.finish".equals(eventName)) {
                JSONObject jObj = new JSONObject(paramStr);
                int subError = jObj.optInt("sub_error", 0);
                this.session.subError = subError;
            }
            if ("asr.exit".equals(eventName)) {
                // The record is reported before the flush and is not cleared, so another
                // "asr.exit" without a new start reports the same record again.
                SessionReporter.report(this.context, this.session);
                SessionReporter.flush(this.context);
            }
        } catch (Exception e) {
            // Level 3 is Log.DEBUG; the stack trace below is printed whether or not that level is
            // enabled.
            if (Log.isLoggable("Analysis", 3)) {
                Log.d("Analysis", "", e);
            }
            e.printStackTrace();
        }
    }

    @Override
    public void sendEvent(String eventName, String paramStr, byte[] data, int len, int offset) {
        try {
            if ("asr.start".equals(eventName)) {
                JSONObject jObj = new JSONObject(paramStr);
                int appid = jObj.optInt("appid", 0);
                this.session = new SessionReporter.SessionRecord();
                this.session.appId = appid;
                this.session.packageName = this.context.getPackageName();
                this.session.startTime = System.currentTimeMillis();
                // Only a timeout of exactly 0 marks a long-speech session; a missing key
                // (defaulting to -1) or any other value gives "asr_normal".
                int vadEnTiMout = jObj.optInt("vad.endpoint-timeout", -1);
                this.session.type = (vadEnTiMout == 0 ? "asr_longspeech" : "asr_normal");
            }
            if ("wp.start".equals(eventName)) {
                JSONObject jObj = new JSONObject(paramStr);
                SessionReporter.SessionRecord record = new SessionReporter.SessionRecord();
                record.pid = 0;
                record.subError = 0;
                // Unlike "asr.start", a missing "appid" here throws, so no wake-up record is
                // reported.
                int appid = jObj.getInt("appid");
                record.appId = appid;
                record.startTime = System.currentTimeMillis();
                record.packageName = this.context.getPackageName();
                record.type = "wakeup";

                // Wake-up records are reported and flushed right away and do not depend on the
                // session field.
                SessionReporter.report(this.context, record);
                SessionReporter.flush(this.context);
            }
        } catch (Exception e) {
            if (Log.isLoggable("Analysis", 3)) {
                Log.w("Analysis", "", e);
            }
            e.printStackTrace();
        }
    }

    @Override
    public void addListener(SpeechListener listener) {
    }

    @Override
    public void removeListener(SpeechListener listener) {
    }

    @Override
    public void onEvent(String eventName, String paramStr, byte[] data, int len, int offset) {
    }
}
