/*
 * Builds init parameters from the cap key at the shared index plus a fixed file flag, then
 * initializes the recorder's engine and logs the outcome. It then emits 0 whatever init returned,
 * so the consumer still reports readiness.
 */
package app.asr;

import android.util.Log;

import com.velvalia.hcicloudsdk.common.asr.AsrInitParam;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class AsrInitEmitter implements ObservableOnSubscribe<Integer> {
    public final AsrRecorder2 recorder;

    public AsrInitEmitter(AsrRecorder2 recorder) {
        this.recorder = recorder;
    }

    @Override
    public void subscribe(ObservableEmitter emitter) throws Exception {
        AsrInitParam asrInitParam = new AsrInitParam();
        asrInitParam.addParam("initCapKeys",
                AsrRecorder2.getCapKeys()[AsrRecorder2.getCapIndex()]);
        asrInitParam.addParam("fileFlag", "android_so");
        boolean result = AsrRecorder2.getEngine(recorder).init(asrInitParam);
        Log.d(AsrRecorder2.getTag(), "AsrRecorder init: result=" + result);
        // Emitted even when init returned false; the boolean result only reaches the log.
        emitter.onNext(0);
    }
}
