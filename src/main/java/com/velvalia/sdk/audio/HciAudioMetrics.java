package com.velvalia.sdk.audio;

import com.velvalia.sdk.HciConfig;

import hci.sys;

/**
 * 音频数据属性
 */

public final class HciAudioMetrics extends HciConfig {
    /**
     * 新建音频属性
     */
    public HciAudioMetrics() {
        // The static block has already loaded the library and run the shared audio init before
        // this call.
        ctor();
    }

    private native void ctor();

    public native void clear();

    @Override
    public native HciAudioMetrics clone();

    /**
     * Derived natively from format and channels.
     */
    public native int frameSize();

    public native int getChannels();

    /**
     * 获取指定时长对应的数据长度
     *
     * @param ms 时长(单位/ms)
     * @return 数据长度
     */
    public native int getDataLength(int ms);

    /**
     * 获取数据读取时是否进行精细控制
     *
     * @return 是否精细控制
     */
    public native boolean getFineRead();

    /**
     * 获取格式
     *
     * @return 格式
     */
    public native int getFormat();

    /**
     * 获取帧时间(单位/ms)
     *
     * @return 帧时间(ms)
     */
    public native int getFrameTime();

    public native boolean getHaveVad();

    /**
     * 获取是否循环写入
     *
     * @return 是否循环写入
     */
    public native boolean getLoopWrite();

    public native int getSampleRate();

    public native int sampleSize();

    public native void setChannels(int channels);

    /**
     * 设置数据读取时是否进行精细控制
     *
     * @param fine 是否精细控制
     */
    public native void setFineRead(boolean fine);

    /**
     * 设置格式
     *
     * @param format 格式
     */
    public native void setFormat(int format);

    /**
     * 设置帧时间(单位/ms)
     *
     * @param time 帧时间(单位/ms)
     */
    public native void setFrameTime(int time);

    public native void setHaveVad(boolean have);

    /**
     * 设置是否循环写入
     *
     * @param isLoop 是否循环
     */
    public native void setLoopWrite(boolean isLoop);

    public native void setSampleRate(int rate);

    @Override
    public native String toString();

    static {
        sys.load(HciAudioMetrics.class);
        // Calling init_once forces NativeAudio's static block, so native_init runs once per class
        // loader even when several audio classes load.
        NativeAudio.init_once();
    }
}
