package asr.recorder;

import com.velvalia.hcicloudsdk.common.asr.AsrRecogResult;

/**
 * 录音机回调接口
 *
 */
public interface RecorderListener {

    /**
     * 录音器错误
     */
    void onRecorderError(int errorCode, String errorMsg);

    /**
     * 识别文本，结果是一个本次识别的完整结果
     */
    void onRecognizeFinish(AsrRecogResult asrRecogResult);

    /**
     * 录音器事件
     */
    void onRecorderEvent(RecorderEvent event);

    /**
     * 唤醒
     */
    void onWakeUp(WakeUpData wakeUpData);

    /**
     * 正在录音
     */
    void onRecording(byte[] signalData, int energy);

    /**
     * 识别过程中的文本（结果是不完整的）
     */
    void onRecognizeProcess(AsrRecogResult asrRecogResult);

}
