/*
 * Singleton facade that joins a recorder (built-in microphone or mic array) and a recognizer
 * through one shared byte-array queue, and moves them through the states kept in StateHolder. Call
 * setListener before init so init's events reach it. init moves UNINITIALIZED to IDLE, and start2
 * moves IDLE to RECORDING and submits both workers to the thread pool. stop2 moves RECORDING to
 * RECOGNIZING; AsrRecorderCallbacks later returns the state to IDLE. cancel and release tear down
 * from the active states, and the static dispatch helpers let the callback object reach the
 * external listener.
 */
package asr.recorder;

import com.velvalia.hcicloudsdk.api.asr.HciCloudAsr;
import com.velvalia.hcicloudsdk.common.asr.AsrConfig;
import com.velvalia.hcicloudsdk.common.asr.AsrInitParam;
import com.velvalia.hcicloudsdk.common.asr.AsrRecogResult;
import com.velvalia.jtandroiddevutil.log.JTLog;
import com.velvalia.smasdk.api.MicArrayParam;

import java.io.File;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * 录音机类的封装
 *
 */
public final class AsrRecorder2 {

    public static final String TAG = "a";

    public RecorderErrorListener innerListener;
    public RecorderListener listener;

    public RecorderBase recorder;
    public RecognizeBase recognizer;

    /**
     * Created lazily by getInstance under the shared lock; the constructor also builds the
     * callback bridge that is passed to the recorder and recognizers.
     */
    public static AsrRecorder2 instance;

    /**
     * Replaced on every init with a queue holding at most 750 chunks; the recorder produces into
     * it and the recognizer consumes from it.
     */
    public static LinkedBlockingQueue<byte[]> audioQueue;

    public static final Object lock = new Object();

    public AsrRecorder2() {
        innerListener = new AsrRecorderCallbacks(this);
    }

    public static AsrRecorder2 getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new AsrRecorder2();
                }
            }
        }
        return instance;
    }

    /**
     * 取消录音机
     */
    public synchronized boolean cancel() {
        // Cancelling is allowed only while recording or recognizing; from any other state it
        // returns false and changes nothing.
        RecorderState currentState = StateHolder.getInstance().getState();
        if(currentState != RecorderState.STATE_RECORDING &&
                currentState != RecorderState.STATE_RECOGNIZING) {
            JTLog.e(TAG, "[AsrRecorder] [cancel] can not cancel, because recorder is not in recording state or recognizing state, current statue is "
                    + currentState);
            return false;
        }

        JTLog.d(TAG, "[AsrRecorder] [cancel] ");
        // Callbacks are disabled first so the recognizer reports nothing after cancel; in
        // RECOGNIZING the recorder was already stopped by stop2, so only the state is reset.
        recognizer.disableCallbacks();
        if (currentState == RecorderState.STATE_RECORDING) {
            recorder.stop();
            recognizer.stop();
        }
        StateHolder.getInstance().setState(RecorderState.STATE_IDLE);
        return true;
    }

    public RecorderState getState() {
        return StateHolder.getInstance().getState();
    }

    /**
     * 释放录音机
     *
     */
    public synchronized void release() {
        RecorderState currentStatus = StateHolder.getInstance().getState();
        // The cases fall through on purpose: RECORDING runs stop2 and then also disables
        // callbacks, RECOGNIZING only disables them, and every other state except UNINITIALIZED
        // goes straight to teardown.
        switch (currentStatus) {
            case STATE_UNINITIALIZED:
                JTLog.e(TAG, "[AsrRecorder] [release] recorder is not init");
                return;
            case STATE_RECORDING:
                JTLog.d(TAG, "[AsrRecorder] [release] recorder is on recording , should call stop()");
                stop2();
            case STATE_RECOGNIZING:
                recognizer.disableCallbacks();
            default:
        }

        if (recognizer != null) {
            recognizer.release();
        }

        JTLog.d(TAG, "[AsrRecorder] [releaseAsr] release asr");
        // Release is repeated while the engine returns 18, sleeping 200 ms between tries, so there
        // are at most 11 calls and about 2 s of waiting. An interrupt during the sleep is only
        // printed and the loop goes on.
        int errorCode = HciCloudAsr.hciAsrRelease();
        int release_number = 0;
        // 返回 18 时最多重试 10 次
        while(errorCode == 18&&release_number<10){
            release_number++;
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            errorCode = HciCloudAsr.hciAsrRelease();
        }

        if (recorder != null) {
            recorder.release();
        }

        // The pool is shut down here and recreated by initExecutor in init, so a release followed
        // by init works.
        ThreadPoolManager.getInstance().shutdownExecutor();

        StateHolder.getInstance().setState(RecorderState.STATE_UNINITIALIZED);
        JTLog.i(TAG, "[AsrRecorder] [release] recorder has released");
    }

    /**
     * 初始化录音机
     */
    public synchronized boolean init(AsrInitParam asrInitParam) {
        // init is accepted only from UNINITIALIZED, so release must come before a second init.
        if(StateHolder.getInstance().getState() != RecorderState.STATE_UNINITIALIZED) {
            JTLog.e(TAG, "[AsrRecorder] [initAsrRecorder] recorder has already bean initialized");
            return false;
        }

        audioQueue = new LinkedBlockingQueue<byte[]>(750);

        final String recorderType = asrInitParam.getParam(RecorderConfigKeys.RECORDER_TYPE);
        // Only the value "micarray" selects the mic-array recorder, and only if its config file
        // exists; any other value, including null, selects AndroidRecorder2.
        if (RecorderConfigKeys.MICARRAY.equals(recorderType)) {
            final String micConfigPath = asrInitParam.getParam(RecorderConfigKeys.MICARRAY_CONFIG_ABS_PATH);
            final File file = new File(micConfigPath);
            if (!file.exists()) {
                JTLog.e(TAG, "[AsrRecorder] [initAsrRecorder] micarray config file is not exits");
                notifyEvent(RecorderEvent.EVENT_RECORDER_INIT_FAILED);
                return false;
            }
            recorder = new MicArrayRecorder();
        } else {
            recorder = new AndroidRecorder2();
        }
        JTLog.d(TAG, "[AsrRecorder] [initAsrRecorder] asr init param = " + asrInitParam.getStringConfig());
        // The engine is initialized before the hardware. If the hardware then fails, init returns
        // false and the state stays UNINITIALIZED.
        int ret = HciCloudAsr.hciAsrInit(asrInitParam.getStringConfig());
        if (ret != 0) {
            // 201 视为初始化成功
            if(ret != 201) {
                JTLog.e(TAG, "[AsrRecorder] [initAsrRecorder] asr init failed , errorCode = " + ret);
                notifyEvent(RecorderEvent.EVENT_RECORDER_INIT_FAILED);
                return false;
            }
        }

        if(!recorder.init(innerListener, asrInitParam, audioQueue)) {
            JTLog.e(TAG, "[AsrRecorder] [initAsrRecorder] hardware recorder init failed");
            notifyEvent(RecorderEvent.EVENT_RECORDER_INIT_FAILED);
            return false;
        }

        // The executor and the IDLE state are set only after every step has succeeded.
        ThreadPoolManager.getInstance().initExecutor();
        StateHolder.getInstance().setState(RecorderState.STATE_IDLE);
        notifyEvent(RecorderEvent.EVENT_RECORDER_INIT_SUCCESS);
        return true;
    }

    public synchronized void setListener(RecorderListener recorderListener) {
        // A null listener is still stored; the failure event goes to the previously set listener,
        // if any, because the assignment comes after it.
        if (recorderListener == null) {
            JTLog.e(TAG, "[AsrRecorder] [initAsrRecorder] param was null !!!");
            notifyEvent(RecorderEvent.EVENT_RECORDER_INIT_FAILED);
        }
        this.listener = recorderListener;
    }

    /**
     * 根据配置 asrConfig 开始录音和识别
     */
    public synchronized boolean start2(AsrConfig asrConfig) {
        RecorderState currentState = StateHolder.getInstance().getState();
        if (currentState != RecorderState.STATE_IDLE) {
            JTLog.e(TAG, "[AsrRecorder] [start] recorder is busy， not in idle state, current state is " + currentState);
            return false;
        }

        if (asrConfig == null) {
            JTLog.e(TAG, "[AsrRecorder] [start] asrConfig is null");
            return false;
        }

        JTLog.d(TAG, "[AsrRecorder] [start] asr config = " + asrConfig.getStringConfig());

        // A new recognizer is built on every start: "yes" for RECOG_CONTINUE selects
        // OnceRecognizer, and any other value or none selects OnceRecognizer2.
        if("yes".equals(asrConfig.getParam(RecorderConfigKeys.RECOG_CONTINUE))) {
            recognizer = new OnceRecognizer(innerListener, audioQueue);
        } else {
            recognizer = new OnceRecognizer2(innerListener, audioQueue);
        }
        // The recognizer starts before the recorder; if either start fails, start2 returns false
        // and the state stays IDLE.
        if(!recognizer.start(asrConfig.getStringConfig())) {
            JTLog.e(TAG, "[AsrRecorder] [start] recognize start() method return false");
            return false;
        }
        if(!recorder.start()) {
            JTLog.e(TAG, "[AsrRecorder] [start] recorder start() method return false");
            return false;
        }

        // Chunks left over from the previous session are cleared just before the workers are
        // submitted, so the new recognizer sees only fresh audio.
        audioQueue.clear();
        ThreadPoolManager.getInstance().execute(recorder);
        ThreadPoolManager.getInstance().execute(recognizer);
        // RECORDING is set after both workers are queued, so callbacks from them may run before
        // this line.
        StateHolder.getInstance().setState(RecorderState.STATE_RECORDING);

        return true;
    }

    /**
     * 停止录音机，录音停止后开始识别
     */
    public synchronized boolean stop2() {
        RecorderState currentState = StateHolder.getInstance().getState();
        if (currentState != RecorderState.STATE_RECORDING) {
            JTLog.e(TAG, "[AsrRecorder] [stop] can not stop, beacause recorder is not in recording state, current statue is "
                    +  currentState);
            return false;
        }
        // recorder.stop blocks for up to 100 ms while the capture loop exits, then the recognizer
        // is told to stop; RECOGNIZING lasts until the final result moves the state back to IDLE.
        recorder.stop();
        recognizer.stop();
        StateHolder.getInstance().setState(RecorderState.STATE_RECOGNIZING);
        return true;
    }

    public void setMicArrayConfig(MicArrayParam micArrayRecorderConfig, String configValue) {
        JTLog.d(TAG, "[AsrRecorder] [setMicArrayRecorderConfig] key = " + micArrayRecorderConfig
                + ", value = " + configValue);
        // Applied only when the current recorder is a MicArrayRecorder; before init, or with the
        // built-in microphone, the call is ignored.
        if (recorder != null&&recorder instanceof MicArrayRecorder) {
            recorder.setConfig(micArrayRecorderConfig, configValue);
        }
    }

    private void notifyEvent(RecorderEvent event) {
        if(listener != null) {
            listener.onRecorderEvent(event);
        }
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * The static helpers below are how AsrRecorderCallbacks reaches the external listener; each
     * one drops the call when no listener is set.
     */
    public static void dispatchEvent(AsrRecorder2 recorder, RecorderEvent event) {
        recorder.notifyEvent(event);
    }

    public static void dispatchError(AsrRecorder2 recorder, int errorCode, String errorMsg) {
        RecorderListener listener = recorder.listener;
        if (listener != null) {
            listener.onRecorderError(errorCode, errorMsg);
        }
    }

    public static void dispatchRecording(AsrRecorder2 recorder, byte[] voiceData, int voiceVolume) {
        RecorderListener listener = recorder.listener;
        if (listener != null) {
            listener.onRecording(voiceData, voiceVolume);
        }
    }

    public static void dispatchWakeUp(AsrRecorder2 recorder, WakeUpData wakeUpData) {
        RecorderListener listener = recorder.listener;
        if (listener != null) {
            listener.onWakeUp(wakeUpData);
        }
    }

    public static void dispatchRecogFinish(AsrRecorder2 recorder, AsrRecogResult recogResult) {
        RecorderListener listener = recorder.listener;
        if (listener != null) {
            listener.onRecognizeFinish(recogResult);
        }
    }

    public static void dispatchRecogProcess(AsrRecorder2 recorder, AsrRecogResult recogResult) {
        RecorderListener listener = recorder.listener;
        if (listener != null) {
            listener.onRecognizeProcess(recogResult);
        }
    }

    public static RecognizeBase getRecognizer(AsrRecorder2 instance) {
        return instance.recognizer;
    }
}
