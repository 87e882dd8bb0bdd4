// Stand-in for the old speech SDK's native libraries behind com.velvalia.hcicloudsdk.api (HciCloudSys, HciCloudAsr, HciCloudTts):
// Robolectric shadows of their native methods, listed in src/test/resources/robolectric.properties. No licence is held: the auth
// expiry query always fails (111 when the auth path holds no non-empty file, else 112, not verifiable). Recognition: SpeechEngine
// over the PCM given (211 more audio, 214 utterance ended, null audio = final result). Synthesis: SpeechEngine.synth per character.
package stubs.speech;

import android.content.Context;

import com.velvalia.hcicloudsdk.api.HciCloudSys;
import com.velvalia.hcicloudsdk.api.asr.HciCloudAsr;
import com.velvalia.hcicloudsdk.api.tts.HciCloudTts;
import com.velvalia.hcicloudsdk.common.AuthExpireTime;
import com.velvalia.hcicloudsdk.common.CapabilityResult;
import com.velvalia.hcicloudsdk.common.ParamProcessor;
import com.velvalia.hcicloudsdk.common.Session;
import com.velvalia.hcicloudsdk.common.asr.AsrRecogItem;
import com.velvalia.hcicloudsdk.common.asr.AsrRecogResult;
import com.velvalia.hcicloudsdk.common.tts.ITtsSynthHandler;
import com.velvalia.hcicloudsdk.common.tts.TtsSynthSyllable;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class HciCloudShadows {
    static final int FAILED = -1, SYS_INITED = 101, NO_AUTH_FILE = 111, AUTH_INVALID = 112, TTS_INITED = 501, ASR_INITED = 201,
            MORE_AUDIO = 211, VOICE_END = 214;
    static volatile String authPath;
    static volatile boolean tts, asr;
    static long sessions;

    @Implements(value = HciCloudSys.class, isInAndroidSdk = false)
    public static class Sys {
        @Implementation protected static int hciInit(String config, Context context) {
            if (authPath != null) return SYS_INITED;
            ParamProcessor p = new ParamProcessor();
            p.parseStringConfig(config);
            authPath = String.valueOf(p.getParam("authPath"));
            return 0;
        }

        @Implementation protected static int hciRelease() {
            if (authPath == null) return FAILED;
            authPath = null;
            tts = asr = false;
            return 0;
        }

        @Implementation protected static String hciGetErrorInfo(int code) { return "hci error " + code; }

        @Implementation protected static int hciGetAuthExpireTime(AuthExpireTime t) {
            File[] f = authPath == null ? null : new File(authPath).listFiles();
            if (f != null) for (File x : f) if (x.length() > 0) return AUTH_INVALID;
            return NO_AUTH_FILE;
        }

        @Implementation protected static int hciGetCapabilityList(String capKeys, CapabilityResult r) { return authPath == null ? FAILED : 0; }

        @Resetter public static void reset() { authPath = null; tts = asr = false; Asr.recogs.clear(); }
    }

    @Implements(value = HciCloudAsr.class, isInAndroidSdk = false)
    public static class Asr {
        static final Map<Long, Recog> recogs = new ConcurrentHashMap<>();

        static final class Recog extends SpeechEngine {
            final boolean realtime;
            final StringBuilder done = new StringBuilder();
            String interim = "";
            boolean ended;

            Recog(ParamProcessor p) {
                super(16000, 200, !String.valueOf(p.getParam("capKey")).contains("english"), "yes".equals(p.getParam("addPunc")), true);
                realtime = "rt".equals(p.getParam("realtime"));
            }

            @Override void event(int type, int ms) { }

            @Override void result(int startMs, int endMs, boolean fin, String text) {
                if (fin) { done.append(text); interim = ""; ended = true; } else interim = text;
            }

            void put(AsrRecogResult r, String text) {
                AsrRecogItem i = new AsrRecogItem();
                i.setRecogResult(text);
                r.getRecogItemList().add(i);
            }
        }

        @Implementation protected static int hciAsrInit(String config) {
            if (authPath == null) return FAILED;
            if (asr) return ASR_INITED;
            asr = true;
            return 0;
        }

        @Implementation protected static int hciAsrRelease() {
            if (!asr) return FAILED;
            asr = false;
            return 0;
        }

        @Implementation protected static synchronized int hciAsrSessionStart(String config, Session s) {
            if (!asr) return FAILED;
            ParamProcessor p = new ParamProcessor();
            p.parseStringConfig(config);
            s.handle = ++sessions;
            recogs.put(s.handle, new Recog(p));
            return 0;
        }

        @Implementation protected static int hciAsrRecog(Session s, byte[] audio, String config, String grammar, AsrRecogResult r) {
            Recog e = s == null ? null : recogs.get(s.handle);
            if (e == null) return FAILED;
            if (audio == null) {
                e.finish();
                if (e.done.length() > 0) e.put(r, e.done.toString());
                e.done.setLength(0);
                e.ended = false;
                return 0;
            }
            String before = e.interim;
            int n = e.done.length();
            e.feed(audio, audio.length);
            if (e.realtime && (e.done.length() > n || !e.interim.equals(before))) e.put(r, e.done + e.interim);
            if (!e.ended) return MORE_AUDIO;
            e.ended = false;
            return VOICE_END;
        }

        @Implementation protected static int hciAsrSessionStop(Session s) {
            return s != null && recogs.remove(s.handle) != null ? 0 : FAILED;
        }
    }

    @Implements(value = HciCloudTts.class, isInAndroidSdk = false)
    public static class Tts {
        @Implementation protected static int hciTtsInit(String config) {
            if (authPath == null) return FAILED;
            if (tts) return TTS_INITED;
            tts = true;
            return 0;
        }

        @Implementation protected static int hciTtsRelease() {
            if (!tts) return FAILED;
            tts = false;
            return 0;
        }

        @Implementation protected static synchronized int hciTtsSessionStart(String config, Session s) {
            if (!tts) return FAILED;
            s.handle = ++sessions;
            return 0;
        }

        @Implementation protected static int hciTtsSynth(Session s, String text, String config, ITtsSynthHandler h) {
            if (s.handle == 0 || !tts) return FAILED;
            text.codePoints().forEach(c -> {
                TtsSynthSyllable y = new TtsSynthSyllable();
                y.text = y.pronounciationText = new String(Character.toChars(c));
                byte[] pcm = SpeechEngine.synth(y.text, 16000);
                y.bytes = pcm.length;
                ArrayList<TtsSynthSyllable> l = new ArrayList<>();
                l.add(y);
                h.onSynthAudioData(pcm);
                h.onSynthSyllables(y.text, l);
            });
            return 0;
        }

        @Implementation protected static int hciTtsSessionStop(Session s) {
            if (s.handle == 0) return FAILED;
            s.handle = 0;
            return 0;
        }
    }
}
