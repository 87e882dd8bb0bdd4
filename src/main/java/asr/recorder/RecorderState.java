package asr.recorder;

/**
 * 录音机状态
 *
 */
public enum RecorderState {
    // 空闲
    STATE_IDLE,
    // 未初始化
    STATE_UNINITIALIZED,
    // 录音中
    STATE_RECORDING,
    // 识别中
    STATE_RECOGNIZING,
    // 录音机错误
    STATE_RECORDER_ERROR
}
