package com.velvalia.sdk.audio;

import java.nio.ByteBuffer;

/**
 * 音频数据源头
 */

public interface IAudioSource {
    /**
     * The callback receives an HciAudioError code, for example END_NORMAL at end of stream.
     */
    void asyncRead(ByteBuffer bytes, IAudioCB cb);

    /**
     * 音频的默认格式
     *
     * @return 默认格式
     */
    HciAudioMetrics defaultMetrics();

    int endRead();

    /**
     * 音频属性
     *
     * @return 格式
     */
    HciAudioMetrics metrics();

    int read(ByteBuffer bytes, boolean block);

    /**
     * Opens a read session; endRead closes it.
     */
    int startRead(HciAudioMetrics metrics);

    /**
     * 音频数据时间戳
     *
     * @return 音频数据时间戳
     */
    int timestamp();
}
