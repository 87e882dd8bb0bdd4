package asr.recorder;

/**
 * 录音机事件
 *
 */
public enum RecorderEvent {

    // 录音器初始化成功
    EVENT_RECORDER_INIT_SUCCESS,
    // 录音器初始化失败
    EVENT_RECORDER_INIT_FAILED,
    // 录音器开始录音
    EVENT_RECORDER_BEGIN_RECORD,
    // 录音器停止录音
    EVENT_RECORDER_STOP_RECORD,
    // 开始识别
    EVENT_RECORDER_BEGIN_RECOG,
    // 识别结束
    EVENT_RECORDER_COMPLETE_RECOG,
    // 长时间无声音输入
    EVENT_RECORDER_NO_VOICE_INPUT,
    // 唤醒
    EVENT_RECORDER_WAKE_UP,
    // 录音器释放
    EVENT_RECORDER_RELEASE;
}
