/*
 * Internal listener given to the recorder and recognizers. It turns their signals into state
 * changes in StateHolder and forwards the user-facing callbacks to AsrRecorder2's external
 * listener. End-of-speech and no-voice signals call stop2, so recognition of the buffered audio
 * starts. Device and recognition errors stop recording, disable recognizer callbacks and force
 * IDLE. A final result moves RECOGNIZING back to IDLE before it is dispatched.
 */
package asr.recorder;

import com.velvalia.hcicloudsdk.common.asr.AsrRecogResult;
import com.velvalia.jtandroiddevutil.log.JTLog;

public final class AsrRecorderCallbacks implements RecorderErrorListener {

    public final AsrRecorder2 recorder;

    public AsrRecorderCallbacks(AsrRecorder2 recorder) {
        this.recorder = recorder;
    }

    @Override
    public void onRecorderDeviceError2() {
        JTLog.e(AsrRecorder2.getTag(), "Inner error onRecorderDeviceError() called");
        // stop2 acts only in RECORDING and returns false otherwise, so the state is forced to IDLE
        // after it either way.
        recorder.stop2();
        if(AsrRecorder2.getRecognizer(recorder)!=null) {
            AsrRecorder2.getRecognizer(recorder).disableCallbacks();
        }
        StateHolder.getInstance().setState(RecorderState.STATE_IDLE);
    }

    @Override
    public void onNoVoiceInput() {
        JTLog.d(AsrRecorder2.getTag(), "[AsrRecorder] [onRecogRealTimeEnd] have no voice input");
        // 停止录音
        recorder.stop2();
    }

    @Override
    public void onRecogRealTimeEnd() {
        JTLog.d(AsrRecorder2.getTag(), "[AsrRecorder] [onRecogRealTimeEnd] 检测到末端点或者session缓冲区已满");
        // 停止录音
        recorder.stop2();
    }

    @Override
    public void onRecogError2() {
        JTLog.e(AsrRecorder2.getTag(), "Inner error onRecogError() called");
        // Stops only while recording; IDLE is set whatever the state was.
        if (StateHolder.getInstance().getState() == RecorderState.STATE_RECORDING) {
            recorder.stop2();
            if(AsrRecorder2.getRecognizer(recorder) != null) {
                AsrRecorder2.getRecognizer(recorder).disableCallbacks();
            }
        }
        StateHolder.getInstance().setState(RecorderState.STATE_IDLE);
    }

    @Override
    public void onRecognizeProcess(AsrRecogResult recogResult) {
        JTLog.d(AsrRecorder2.getTag(), "[AsrRecorder] [onRecognizeProcess] recogResult = " + recogResult);
        AsrRecorder2.dispatchRecogProcess(this.recorder, recogResult);
    }

    @Override
    public void onRecorderEvent(RecorderEvent event) {
        JTLog.i(AsrRecorder2.getTag(), "[AsrRecorder] [onRecorderEvent] asr event = " + event);
        AsrRecorder2.dispatchEvent(this.recorder, event);
    }

    @Override
    public void onRecorderError(int errorCode, String errorMsg) {
        JTLog.e(AsrRecorder2.getTag(), "[AsrRecorder] [onRecorderError] errorCode = " + errorCode + ", errorMsg = " + errorMsg);
        AsrRecorder2.dispatchError(this.recorder, errorCode, errorMsg);
    }

    @Override
    public void onRecording(byte[] voiceData, int voiceVolume) {
        JTLog.d(AsrRecorder2.getTag(), "[AsrRecorder] [onRecorderRecording] voiceolume = " + voiceVolume);
        AsrRecorder2.dispatchRecording(this.recorder, voiceData, voiceVolume);
    }

    @Override
    public void onWakeUp(WakeUpData wakeUpData) {
        JTLog.i(AsrRecorder2.getTag(), "[AsrRecorder] [onWakeUp] " + wakeUpData.toString());
        AsrRecorder2.dispatchWakeUp(this.recorder, wakeUpData);
    }

    @Override
    public void onRecognizeFinish(AsrRecogResult asrRecogResult) {
        // IDLE is set before dispatch, so the listener can call start2, which requires IDLE, from
        // inside onRecognizeFinish. Results that arrive in any other state leave the state
        // untouched.
        if (StateHolder.getInstance().getState() == RecorderState.STATE_RECOGNIZING) {
            StateHolder.getInstance().setState(RecorderState.STATE_IDLE);
        }
        JTLog.i(AsrRecorder2.getTag(), "[AsrRecorder] [onRecognizeFinish] asrRecogResult = " + asrRecogResult);
        AsrRecorder2.dispatchRecogFinish(this.recorder, asrRecogResult);
    }
}
