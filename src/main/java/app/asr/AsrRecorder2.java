/*
 * Wraps a recognition engine behind a lazily created app-level singleton. Callers pick a cap-key
 * index and continuous mode, then register a result callback. Registering starts async engine init
 * when the engine reports uninitialized, and otherwise reports readiness at once. After that,
 * callers start, stop or cancel recognition. Init runs on an IO thread, and its completion arrives
 * on the main thread through AsrInitConsumer, which reads the callback stored here at that moment.
 * The cap-key index is static, so it is shared and survives release. release clears both the
 * engine reference and the singleton.
 */
package app.asr;

import com.velvalia.hcicloudsdk.common.asr.AsrConfig;

import app.common.util.ResultCallback;
import asr.recorder.RecorderListener;
import asr.recorder.RecorderState;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class AsrRecorder2 {

    public static final String VAD_TAIL = "1000";
    public static final String VAD_SEG = "0";
    public static final String DOMAIN = "common";
    /**
     * Indexed by capIndex, whose value must stay within 0..13; buildConfig and the init emitter
     * both read capKeys[capIndex], so any other index throws ArrayIndexOutOfBoundsException.
     */
    public static final String[] capKeys = new String[]{
        "asr.cloud.freetalk",
        "asr.cloud.freetalk.english",
        "asr.cloud.freetalk.cantonese",
        "asr.cloud.freetalk.minnan",
        "asr.cloud.freetalk.shanghaihua",
        "asr.cloud.freetalk.sichuan",
        "asr.cloud.freetalk.taiwan",
        "asr.cloud.freetalk.uyghur",
        "asr.cloud.freetalk.kazak",
        "asr.cloud.freetalk.utsang",
        "asr.cloud.freetalk.korean",
        "asr.cloud.freetalk.yi",
        "asr.cloud.freetalk.mongolian",
        "asr.cloud.freetalk.zhuang"
    };
    public static final String TAG = "c";
    public static AsrRecorder2 instance;
    /**
     * Static and not range-checked by setCapIndex; buildConfig reads it on every startRecognize,
     * while init reads it only when the engine is initialized again.
     */
    public static int capIndex = 0;
    public ResultCallback resultCallback;
    public boolean continuous = false;

    public static String[] getCapKeys() {
        return capKeys;
    }

    /**
     * After release sets instance to null, the next call builds a new wrapper, whose field
     * initializer fetches the engine again.
     */
    public static AsrRecorder2 getInstance() {
        if (instance == null) {
            instance = new AsrRecorder2();
        }
        return instance;
    }

    /**
     * Set to null by release; getState, release and cancel check for that before touching it.
     */
    public asr.recorder.AsrRecorder2 engine = asr.recorder.AsrRecorder2.getInstance();

    /**
     * Rebuilt on every startRecognize, so capIndex or continuous changes made between sessions
     * apply to the next one. recog_continue is added only when continuous is true and is otherwise
     * left out, not set to no.
     */
    private AsrConfig buildConfig() {
        AsrConfig mAsrConfig = new AsrConfig();
        mAsrConfig.addParam("capKey", capKeys[capIndex]);

        mAsrConfig.addParam("audioFormat", "pcm16k16bit");
        mAsrConfig.addParam("encode", "speex");
        //开启实时返回结果
        mAsrConfig.addParam("realtime", "rt");
        //尾音秒切时间
        mAsrConfig.addParam("vadTail", VAD_TAIL);
        //vad切句
        mAsrConfig.addParam("vadseg", VAD_SEG);

        if (continuous) {
            //连续识别
            mAsrConfig.addParam("recog_continue", "yes");
        }

        //自动添加标点
        mAsrConfig.addParam("addPunc", "yes");

        mAsrConfig.addParam("domain", DOMAIN);
        mAsrConfig.addParam("netTimeout", "4");
        return mAsrConfig;
    }

    public static int getCapIndex() {
        return capIndex;
    }

    public static asr.recorder.AsrRecorder2 getEngine(AsrRecorder2 recorder) {
        return recorder.engine;
    }

    public void setCapIndex(int capIndex) {
        AsrRecorder2.capIndex = capIndex;
    }

    public void stop() {
        engine.cancel();
    }

    public void setContinuous(boolean continuous) {
        this.continuous = continuous;
    }

    /**
     * A released wrapper reports STATE_UNINITIALIZED without asking the engine.
     */
    public RecorderState getState() {
        if (engine == null) {
            return RecorderState.STATE_UNINITIALIZED;
        }

        return engine.getState();
    }

    /**
     * The emitter's init runs on the IO scheduler, and the consumer then reports to resultCallback
     * on the main thread. A thrown error is only printed, so the callback hears nothing on
     * failure.
     */
    public void initAsync() {
        Observable.create(new AsrInitEmitter(this)).subscribeOn(
                Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()).subscribe(
                new AsrInitConsumer(this), new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Engine release errors are printed and swallowed, so the engine and singleton references are
     * still cleared afterwards.
     */
    public void release() {
        if (engine == null) return;
        try {
            engine.release();
        } catch (Exception e) {
            e.printStackTrace();
        }

        engine = null;
        instance = null;
    }

    public void setRecorderListener(RecorderListener recorderListener) {
        engine.setListener(recorderListener);
    }

    public void startRecognize() {
        AsrConfig mAsrConfig = buildConfig();
        engine.start2(mAsrConfig);
    }

    /**
     * Clears the callback before stopping, so an init completion that arrives later finds null and
     * reports nothing. setResultCallback stores its new callback only after this runs.
     */
    public void cancel() {
        if (engine == null) return;
        resultCallback = null;
        engine.stop2();
    }

    /**
     * Stops any recognition in progress, then stores the callback, so the cancel does not clear it,
     * and either inits the engine, which reports later, or reports readiness at once with null.
     */
    public void setResultCallback(ResultCallback resultCallback) {
        if (getState() == RecorderState.STATE_RECOGNIZING) {
            cancel();
        }
        this.resultCallback = resultCallback;
        if (getState() == RecorderState.STATE_UNINITIALIZED) {
            initAsync();
        } else {
            // Engine is already initialized, so readiness is reported synchronously on the
            // caller's thread, not later on the main thread.
            if (this.resultCallback != null) this.resultCallback.onValue(null);
        }
    }

    /**
     * Read by AsrInitConsumer when init completes, so it sees the latest value, including null
     * after cancel.
     */
    public static ResultCallback getListener(AsrRecorder2 recorder) {
        return recorder.resultCallback;
    }

    public static String getTag() {
        return TAG;
    }
}
