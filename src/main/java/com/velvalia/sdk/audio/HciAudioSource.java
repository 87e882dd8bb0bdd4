/*
 * Java face of a native audio source: every IAudioSource method is native. The long constructor
 * binds an existing native object by handle. The no-argument and boolean constructors do nothing
 * in Java, so subclasses such as DataAudioSource call super(true) and then run their own native
 * ctor.
 */
package com.velvalia.sdk.audio;

import com.velvalia.sdk.HciNative;

import hci.sys;

import java.nio.ByteBuffer;

/**
 * 音频数据源头
 */

public class HciAudioSource extends HciNative implements IAudioSource {
    /**
     * 新建音频源
     */
    public HciAudioSource() {
    }

    /**
     * Subclasses call this with true so that the handle-wrapping ctor is skipped.
     */
    public HciAudioSource(boolean type) {
    }

    /**
     * 包装本地音频源对象
     *
     * @param wrapper 本地对象句柄
     */
    public HciAudioSource(long wrapper) {
        ctor(wrapper);
    }

    private native void ctor(long wrapper);

    @Override
    public native void asyncRead(ByteBuffer bytes, IAudioCB cb);

    /**
     * 音频的默认格式
     *
     * @return 默认格式
     */
    @Override
    public native HciAudioMetrics defaultMetrics();

    @Override
    public native int endRead();

    /**
     * 音频属性
     *
     * @return 格式
     */
    @Override
    public native HciAudioMetrics metrics();

    @Override
    public native int read(ByteBuffer bytes, boolean block);

    @Override
    public native int startRead(HciAudioMetrics metrics);

    @Override
    public native int timestamp();

    static {
        sys.load(HciAudioSource.class);
        // Same shared setup as in HciAudioSink; whichever class initializes first runs
        // native_init.
        NativeAudio.init_once();
    }
}
