package asr.recorder;

/**
 * 录音机内部回调接口
 *
 */
public interface RecorderErrorListener extends RecorderListener {

    /**
     * 录音设备错误
     */
    void onRecorderDeviceError2();

    /**
     * 无语音输入
     */
    void onNoVoiceInput();

    /**
     * 录音机是否已到识端点
     */
    void onRecogRealTimeEnd();

    /**
     * 识别过程中发生错误
     */
    void onRecogError2();
}
