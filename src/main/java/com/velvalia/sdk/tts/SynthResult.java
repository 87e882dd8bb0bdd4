package com.velvalia.sdk.tts;

/**
 * 简单合成结果
 */

public final class SynthResult {
    /**
     * 错误码
     */
    public final int code;

    /**
     * 音频类型
     */
    public final String type;

    /**
     * 音频数据
     */
    public final byte[] audio;

    /**
     * 创建合成结果
     *
     * @param code  错误码
     * @param type  音频类型
     * @param audio 音频数据
     */
    public SynthResult(int code, String type, byte[] audio) {
        // The audio array is stored as given, with no copy.
        this.code = code;
        this.type = type;
        this.audio = audio;
    }
}
