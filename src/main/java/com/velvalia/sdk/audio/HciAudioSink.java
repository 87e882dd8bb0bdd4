/*
 * Java face of a native audio sink: every IAudioSink method here is native. The static block loads
 * the library and triggers NativeAudio's one-time setup before any instance exists.
 */
package com.velvalia.sdk.audio;

import com.velvalia.sdk.HciNative;

import hci.sys;

import java.nio.ByteBuffer;

/**
 * 音频数据流向
 */

public class HciAudioSink extends HciNative implements IAudioSink {
    public HciAudioSink() {
    }

    /**
     * Like the no-argument constructor, this does nothing in Java and ignores its flag.
     */
    public HciAudioSink(boolean direct) {
    }

    @Override
    public native void asyncWrite(ByteBuffer bytes, IAudioCB cb);

    /**
     * 音频的默认格式
     *
     * @return 默认格式
     */
    @Override
    public native HciAudioMetrics defaultMetrics();

    @Override
    public native int endWrite(boolean isOk);

    /**
     * 音频属性
     *
     * @return 格式
     */
    @Override
    public native HciAudioMetrics metrics();

    @Override
    public native int startWrite(HciAudioMetrics metrics);

    @Override
    public native int voiceEnd();

    @Override
    public native int voiceStart();

    @Override
    public native int write(ByteBuffer bytes, boolean block);

    static {
        sys.load(HciAudioSink.class);
        // Calling init_once forces NativeAudio's static initializer, so native_init runs only once
        // however many audio classes load.
        NativeAudio.init_once();
    }
}
