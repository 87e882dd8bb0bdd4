package com.velvalia.sdk.audio;

/**
 * 音频错误码
 */

public final class HciAudioError {
    /**
     * 正常
     */
    public static final int OK = 0;

    /**
     * 非法调用
     */
    public static final int INVALID_CALL = -1;

    /**
     * 非法参数
     */
    public static final int INVALID_PARAM = -2;

    /**
     * 音频格式不匹配
     */
    public static final int METRICS_UNMATCH = -3;

    /**
     * 不支持的操作
     */
    public static final int UNSUPPORTED = -4;

    /**
     * 正常结束音频流
     */
    public static final int END_NORMAL = -5;

    /**
     * 取消音频流
     */
    public static final int END_CANCEL = -6;

    /**
     * 语音开始
     */
    public static final int VOICE_START = -7;

    /**
     * 语音结束
     */
    public static final int VOICE_END = -8;

    /**
     * 音频下游接收者退出
     */
    public static final int END_SINK = -9;

    /**
     * 失败
     */
    public static final int FAILURE = -10;
}
