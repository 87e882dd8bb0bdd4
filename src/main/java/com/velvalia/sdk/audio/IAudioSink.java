/*
 * Declares the write side of the audio flow: startWrite with metrics, blocking or callback writes
 * of ByteBuffers, voice start and end markers, and endWrite with a success flag.
 */
package com.velvalia.sdk.audio;

import java.nio.ByteBuffer;

/**
 * 音频数据流向
 */

public interface IAudioSink {
    /**
     * The result is reported through the callback, not a return value.
     */
    void asyncWrite(ByteBuffer bytes, IAudioCB cb);

    /**
     * 音频的默认格式
     *
     * @return 默认格式
     */
    HciAudioMetrics defaultMetrics();

    int endWrite(boolean isOk);

    /**
     * 音频属性
     *
     * @return 格式
     */
    HciAudioMetrics metrics();

    int startWrite(HciAudioMetrics metrics);

    int voiceEnd();

    int voiceStart();

    int write(ByteBuffer bytes, boolean block);
}
