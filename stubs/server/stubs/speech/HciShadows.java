// Stand-in for the speech SDK's native libraries (hci-common, hci-sys, hci-asr, hci-tts) behind com.velvalia.sdk: Robolectric
// shadows of the native methods the app reaches; listed in src/test/resources/robolectric.properties. Robolectric makes the
// classes' System.loadLibrary calls and the natives left unshadowed (hci.sys/asr/tts.load, native_init, ctor) no-ops.
package stubs.speech;

import com.velvalia.sdk.HciSdk;
import com.velvalia.sdk.HciSdkConfig;
import com.velvalia.sdk.HciSession;
import com.velvalia.sdk.IVoidCB;
import com.velvalia.sdk.SdkState;
import com.velvalia.sdk.SessionState;
import com.velvalia.sdk.asr.FreetalkConfig;
import com.velvalia.sdk.asr.FreetalkEvent;
import com.velvalia.sdk.asr.FreetalkResult;
import com.velvalia.sdk.asr.FreetalkStream;
import com.velvalia.sdk.asr.IFreetalkHandler;
import com.velvalia.sdk.audio.HciAudioBuffer;
import com.velvalia.sdk.audio.HciAudioError;
import com.velvalia.sdk.audio.HciAudioMetrics;
import com.velvalia.sdk.audio.HciAudioSink;
import com.velvalia.sdk.audio.HciAudioSource;
import com.velvalia.sdk.audio.HciSampleFormat;
import com.velvalia.sdk.audio.IAudioSource;
import com.velvalia.sdk.tts.ISynthCB;
import com.velvalia.sdk.tts.SynthConfig;
import com.velvalia.sdk.tts.SynthResult;
import com.velvalia.sdk.tts.SynthShortText;

import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.LockSupport;

public final class HciShadows {
    @Implements(value = HciSdk.class, isInAndroidSdk = false)
    public static class Sdk {
        volatile int state = SdkState.CREATED;
        private final List<IVoidCB> onClosed = new ArrayList<>();

        @Implementation protected int init(HciSdkConfig config, Object args) { state = SdkState.RUNNING; return 0; }

        @Implementation protected int state() { return state; }

        @Implementation protected void close() {
            state = SdkState.CLOSED;
            for (IVoidCB cb : onClosed) cb.run();
            onClosed.clear();
        }

        @Implementation protected void waitForClosed(IVoidCB cb) { if (state == SdkState.CLOSED) cb.run(); else onClosed.add(cb); }
    }

    @Implements(value = HciSession.class, isInAndroidSdk = false)
    public static class Session {
        volatile int state = SessionState.IDLE;

        @Implementation protected int state() { return state; }

        @Implementation protected void close() { state = SessionState.CLOSED; }
    }

    @Implements(value = FreetalkStream.class, isInAndroidSdk = false)
    public static class Stream extends Session {
        @RealObject FreetalkStream real;
        private volatile boolean stopping, cancel;

        @Implementation protected void start(FreetalkConfig cfg, IAudioSource src, IFreetalkHandler h, boolean grammar) {
            StreamConfig c = Shadow.extract(cfg);
            boolean ok = real.sdk != null && ((Sdk) Shadow.extract(real.sdk)).state == SdkState.RUNNING;
            state = SessionState.RUNNING;
            stopping = cancel = false;
            new Thread(() -> run(c.v, src, h, ok), "hci-asr").start();
        }

        @Implementation protected void stop(boolean cancel) {
            this.cancel |= cancel;
            stopping = true;
            if (state == SessionState.RUNNING) state = SessionState.STOPPING;
        }

        @Override @Implementation protected void close() { cancel = true; super.close(); }

        private void run(Map<String, Object> c, IAudioSource src, IFreetalkHandler h, boolean ok) {
            h.onStart(real, ok ? 0 : HciAudioError.INVALID_CALL, null);
            if (!ok) { state = SessionState.IDLE; return; }
            HciAudioMetrics m = src.metrics();
            int rate = m == null ? 16000 : ((Metrics) Shadow.extract(m)).rate, slice = (int) c.getOrDefault("slice", 200);
            SpeechEngine e = new SpeechEngine(rate, slice, !String.valueOf(c.get("property")).startsWith("en"),
                    Boolean.TRUE.equals(c.get("add_punc")), Boolean.TRUE.equals(c.get("interim_results"))) {
                @Override void event(int type, int ms) {
                    FreetalkEvent ev = new FreetalkEvent();
                    Event s = Shadow.extract(ev);
                    s.type = type;
                    h.onEvent(real, ev);
                }

                @Override void result(int startMs, int endMs, boolean fin, String text) {
                    FreetalkResult r = new FreetalkResult();
                    ((Result) Shadow.extract(r)).json = new JSONObject(Map.of("start_time", startMs, "end_time", endMs,
                            "is_final", fin, "result", Map.of("text", text))).toString();
                    h.onResult(real, r);
                }
            };
            src.startRead(m);
            ByteBuffer bb = ByteBuffer.allocate(rate * slice / 500);
            for (int n; !cancel; ) {
                bb.clear();
                n = src.read(bb, false);
                if (n < 0) break;
                if (n == 0) {
                    if (stopping) break;
                    LockSupport.parkNanos(20_000_000);
                    continue;
                }
                e.feed(bb.array(), n);
            }
            src.endRead();
            if (!cancel) e.finish();
            if (state != SessionState.CLOSED) state = SessionState.IDLE;
            h.onEnd(real, cancel ? IFreetalkHandler.CANCEL : IFreetalkHandler.NORMAL);
        }
    }

    @Implements(value = FreetalkConfig.class, isInAndroidSdk = false)
    public static class StreamConfig {
        final Map<String, Object> v = new LinkedHashMap<>();

        @Implementation protected void setAudioFormat(String x) { v.put("audio_format", x); }

        @Implementation protected void setProperty(String x) { v.put("property", x); }

        @Implementation protected void setMode(int x) { v.put("mode", x); }

        @Implementation protected void setAddPunc(boolean x) { v.put("add_punc", x); }

        @Implementation protected void setInterimResults(boolean x) { v.put("interim_results", x); }

        @Implementation protected void setMakeParagraph(boolean x) { v.put("make_paragraph", x); }

        @Implementation protected void setTextSmooth(boolean x) { v.put("text_smooth", x); }

        @Implementation protected void setDigitNorm(boolean x) { v.put("digit_norm", x); }

        @Implementation protected void setSlice(int x) { v.put("slice", x); }

        @Implementation protected void setWordType(int x) { v.put("word_type", x); }

        @Implementation protected void setTppContextRange(int x) { v.put("tpp_context_range", x); }

        @Implementation protected void setTimeout(int x) { v.put("timeout", x); }

        @Override @Implementation public String toString() { return new JSONObject(v).toString(); }
    }

    @Implements(value = HciAudioMetrics.class, isInAndroidSdk = false)
    public static class Metrics {
        int channels = 1, format = HciSampleFormat.S16LE, rate = 16000, frameTime = 20;

        @Implementation protected void setChannels(int x) { channels = x; }

        @Implementation protected void setFormat(int x) { format = x; }

        @Implementation protected void setSampleRate(int x) { rate = x; }

        @Implementation protected void setFrameTime(int x) { frameTime = x; }

        @Implementation protected int sampleSize() { int f = format; return f == 0 || f == 5 || f == 6 ? 1 : f < 3 ? 2 : f > 8 ? 3 : 4; }

        @Implementation protected int getDataLength(int ms) { return rate * ms / 1000 * channels * sampleSize(); }

        @Implementation protected int frameSize() { return getDataLength(frameTime); }
    }

    @Implements(value = HciAudioSource.class, isInAndroidSdk = false)
    public static class Source {
        HciAudioMetrics metrics;
        byte[] q = new byte[0];
        int len;
        boolean closed;

        @Implementation protected HciAudioMetrics metrics() { return metrics; }

        @Implementation protected synchronized int read(ByteBuffer b, boolean block) {
            while (block && len == 0 && !closed) waitQuietly();
            if (len == 0) return closed ? HciAudioError.END_NORMAL : 0;
            int k = Math.min(len, b.remaining());
            b.put(q, 0, k);
            System.arraycopy(q, k, q, 0, len -= k);
            notifyAll();
            return k;
        }

        synchronized int put(ByteBuffer b, boolean block) {
            if (closed) return HciAudioError.INVALID_CALL;
            while (block && len + b.remaining() > q.length && !closed) waitQuietly();
            int k = Math.min(b.remaining(), q.length - len);
            b.get(q, len, k);
            len += k;
            notifyAll();
            return k;
        }

        private void waitQuietly() { try { wait(); } catch (InterruptedException e) { Thread.currentThread().interrupt(); closed = true; } }
    }

    @Implements(value = HciAudioBuffer.class, isInAndroidSdk = false)
    public static class Buffer extends Source {
        @RealObject HciAudioBuffer real;

        @Implementation protected void ctor(HciAudioMetrics m, int capacity) {
            metrics = m;
            q = new byte[((Metrics) Shadow.extract(m)).getDataLength(capacity)];
            real.sink = new HciAudioSink();
            ((Sink) Shadow.extract(real.sink)).source = this;
        }

        @Implementation protected synchronized void close() { closed = true; notifyAll(); }
    }

    @Implements(value = HciAudioSink.class, isInAndroidSdk = false)
    public static class Sink {
        Source source;

        @Implementation protected int write(ByteBuffer b, boolean block) { return source == null ? HciAudioError.INVALID_CALL : source.put(b, block); }
    }

    @Implements(value = FreetalkResult.class, isInAndroidSdk = false)
    public static class Result {
        String json;

        @Override @Implementation public String toString() { return json; }
    }

    @Implements(value = FreetalkEvent.class, isInAndroidSdk = false)
    public static class Event {
        int type;

        @Implementation protected int type() { return type; }
    }

    @Implements(value = SynthShortText.class, isInAndroidSdk = false)
    public static class ShortTts extends Session {
        @RealObject SynthShortText real;

        @Implementation protected SynthResult synth(String text, SynthConfig cfg) { return new SynthResult(0, "pcm", SpeechEngine.synth(text, 16000)); }

        @Implementation protected void synth(String text, SynthConfig cfg, ISynthCB cb) {
            new Thread(() -> cb.run(real, 0, text, ByteBuffer.wrap(SpeechEngine.synth(text, 16000))), "hci-tts").start();
        }
    }
}
