/*
 * Wraps an in-memory ByteBuffer as an audio source: the constructor hands the metrics, buffer and
 * copy flag to native code, and disposal is native too.
 */
package com.velvalia.sdk.audio;

import hci.sys;

import java.nio.ByteBuffer;

/**
 * 以内存作为源的音频类
 */

public class DataAudioSource extends HciAudioSource {
    /**
     * 通过数据源创建音频对象
     *
     * @param metrics 音频属性
     * @param data    数据
     * @param copy    是否拷贝数据
     */
    public DataAudioSource(HciAudioMetrics metrics, ByteBuffer data,
                           boolean copy) {
        // super(true) picks the HciAudioSource constructor that does nothing, so only the ctor
        // call below sets up native state.
        super(true);
        ctor(metrics, data, copy);
    }

    private native void ctor(HciAudioMetrics metrics, ByteBuffer data,
                             boolean copy);

    @Override
    public native void dispose();

    static {
        sys.load(DataAudioSource.class);
    }
}
