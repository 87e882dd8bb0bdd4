package com.velvalia.hcicloud_translater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.velvalia.hcicloudsdk.common.asr.AsrRecogResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicReference;

import app.asr.AsrRecorder2;
import app.speech.engine.HciEngineManager;
import asr.recorder.RecorderEvent;
import asr.recorder.RecorderListener;
import asr.recorder.WakeUpData;
import stubs.speech.Microphone;

@RunWith(RobolectricTestRunner.class)
public class HciEngineTest {
    /** The old engine's expiry check refuses (no licence); behind it, its recorder recognises what the microphone hears. */
    @Test
    public void expiryCheckRefusesAndTheOldRecorderRecognisesBehindIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HciEngineManager engine = HciEngineManager.getInstance();
        assertTrue(engine.init(app));
        // checkAuth is private and reached by reflection; -2 is the refusal this test expects
        // without a licence.
        Method checkAuth = HciEngineManager.class.getDeclaredMethod("checkAuth");
        checkAuth.setAccessible(true);
        assertEquals(-2, checkAuth.invoke(engine));

        AtomicReference<Object> ready = new AtomicReference<>(), text = new AtomicReference<>();
        AsrRecorder2 recorder = AsrRecorder2.getInstance();
        recorder.setResultCallback(ready::set);
        // The recorder must be idle before the listener is set and recognition starts.
        TranslateActivityTest.waitFor(() -> recorder.getState() == asr.recorder.RecorderState.STATE_IDLE);
        recorder.setRecorderListener(new RecorderListener() {
            @Override public void onRecorderError(int errorCode, String errorMsg) { text.set("error " + errorCode); }

            @Override public void onRecognizeFinish(AsrRecogResult r) { text.set(r.getRecogItemList().get(0).getRecogResult()); }

            @Override public void onRecorderEvent(RecorderEvent event) { }

            @Override public void onWakeUp(WakeUpData wakeUpData) { }

            @Override public void onRecording(byte[] signalData, int energy) { }

            @Override public void onRecognizeProcess(AsrRecogResult r) { }
        });
        // The audio is queued on the microphone before recognition starts, so the recorder reads
        // it from the beginning.
        Microphone.play(TranslateActivityTest.utterance("早上好"));
        recorder.startRecognize();
        // 2.5 s of real time covers the utterance with its silences before cancel; the result is
        // awaited after it.
        Thread.sleep(2500);
        recorder.cancel();
        TranslateActivityTest.waitFor(() -> text.get() != null);
        // Only the shape of the recognised text is checked, not the words; the message shows what
        // came back on failure.
        assertTrue(String.valueOf(text.get()), String.valueOf(text.get()).matches("第1段语音，时长0\\.\\d秒，音量-?\\d+分贝，.*"));
        // Both are singletons, so they are released to keep state out of other tests.
        recorder.release();
        engine.release();
    }
}
