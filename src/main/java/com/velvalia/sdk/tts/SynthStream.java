package com.velvalia.sdk.tts;

import com.velvalia.sdk.HciNative;
import com.velvalia.sdk.HciSdk;
import com.velvalia.sdk.HciSession;

import hci.tts;

/**
 * 基于流的语音合成
 */

public class SynthStream extends HciSession {
    public native void cancel();

    /**
     * 开始合成
     *
     * @param text    文本
     * @param cfg     配置
     * @param handle  处理接口
     * @param keepRun 是否保持运行
     */
    public native void start(String text, SynthConfig cfg, ISynthHandler handle,
                             boolean keepRun);

    /**
     * 创建语音合成对象
     *
     * @param sdk SDK对象
     * @param cfg 配置
     */
    public SynthStream(HciSdk sdk, CloudTtsConfig cfg) {
        // The CloudTtsConfig overload binds the cloud engine.
        super(sdk, true);
        ctor(sdk, cfg);
    }

    /**
     * 创建语音合成对象
     *
     * @param sdk SDK对象
     * @param cfg 配置
     */
    public SynthStream(HciSdk sdk, LocalTtsConfig cfg) {
        super(sdk, true);
        ctor(sdk, cfg);
    }

    private native void ctor(HciSdk sdk, CloudTtsConfig cfg);

    private native void ctor(HciSdk sdk, LocalTtsConfig cfg);

    public static native void native_init();

    /**
     * An inner class, so each Done holds its outer SynthStream; it is handed to onAudio as the
     * update Runnable.
     */
    public class Done extends HciNative implements Runnable {
        @Override
        public native void run();
    }

    static {
        tts.load(SynthStream.class);
        // Done needs its own native binding, so it is loaded before native_init.
        tts.load(Done.class);
        native_init();
    }
}
