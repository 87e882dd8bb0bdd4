/*
 * Completion callback for asynchronous audio transfers, implemented in native code and bound at
 * construction to a caller-supplied long.
 */
package com.velvalia.sdk.audio;

import com.velvalia.sdk.HciNative;

import hci.sys;

/**
 * 音频数据传输后的回调
 */

public final class HciAudioCB extends HciNative implements IAudioCB {
    /**
     * 新建回调对象
     *
     * @param userData 用户参数
     */
    public HciAudioCB(long userData) {
        // The long goes straight to native code and is not kept in a Java field.
        ctor(userData);
    }

    private native void ctor(long userData);

    @Override
    public native void run(int reason);

    static {
        sys.load(HciAudioCB.class);
    }
}
