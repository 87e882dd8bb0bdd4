package com.velvalia.sdk.audio;

import hci.sys;

/**
 * 具备缓存的音频源
 */

public final class HciAudioBuffer extends HciAudioSource {
    /**
     * 新建音频缓存对象
     *
     * @param metrics  音频属性
     * @param capacity 尺寸大小
     */
    public HciAudioBuffer(HciAudioMetrics metrics, int capacity) {
        // Same pattern as the other sources: empty base, then ctor builds the native buffer.
        super(true);
        ctor(metrics, capacity);
    }

    /**
     * Returns the public sink field as it stands; nothing in Java assigns it, so only the native
     * side can set it.
     */
    public HciAudioSink audioSink() {
        return sink;
    }

    /**
     * 缓冲区音频数据长度
     *
     * @return 音频数据长度
     */
    public native int bufferDataLen();

    /**
     * 缓冲区音频时间长度
     *
     * @return 音频数据时间长度
     */
    public native int bufferTimeLen();

    /**
     * 关闭音频缓存
     */
    public native void close();

    /**
     * 缓存溢出次数
     *
     * @return 溢出次数
     */
    public native int overRunCount();

    private native void ctor(HciAudioMetrics metrics, int capacity);

    static {
        sys.load(HciAudioBuffer.class);
    }

    /**
     * Public and non-final, so any caller can replace it and change what audioSink returns.
     */
    public HciAudioSink sink;
}
