/*
 * Holds one-time native audio setup: touching init_once starts class initialization, which loads
 * the library and then calls native_init.
 */
package com.velvalia.sdk.audio;

import hci.sys;

/**
 * 内部使用
 */
public class NativeAudio {
    /**
     * 调用即触发本类的静态初始化
     */
    public static void init_once() {
    }

    public static native void native_init();

    static {
        sys.load(NativeAudio.class);
        native_init();
    }
}
