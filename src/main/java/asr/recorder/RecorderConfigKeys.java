/*
 * String keys that AsrRecorder2 reads from AsrInitParam and AsrConfig with getParam, plus the
 * accepted values of RECORDER_TYPE.
 */
package asr.recorder;

/**
 * 录音机配置key
 *
 */
public final class RecorderConfigKeys {

    public static final String RECORDER_TYPE = "recorder_type";
    // 是否连续识别
    public static final String RECOG_CONTINUE = "recog_continue";

    // 麦克风配置文件位置
    public static final String MICARRAY_CONFIG_ABS_PATH = "micarray_config_abs_path";

    public static final String SAMPLE_RATE = "sample_rate";
    // 识别录制声道
    public static final String MIC_CHANNEL = "mic_channel";
    // 参考信号声道
    public static final String REF_CHANNEL = "ref_channel";

    public static final String RECORD_INFINITY = "record_infinity";

    // 音量增益
    public static final String VOICE_GAIN = "voice_gain";

    /**
     * Values of RECORDER_TYPE; only MICARRAY is compared in init, and any other value selects the
     * built-in microphone.
     */
    public static final String ANDROID = "android";
    public static final String MICARRAY = "micarray";
}
