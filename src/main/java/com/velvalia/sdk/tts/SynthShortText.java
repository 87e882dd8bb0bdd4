package com.velvalia.sdk.tts;

import com.velvalia.sdk.HciSdk;
import com.velvalia.sdk.HciSession;

import hci.tts;

/**
 * 简单语音合成
 */

public class SynthShortText extends HciSession {
    /**
     * 取消合成
     */
    public native void cancel();

    /**
     * 同步合成(短文本模式)
     *
     * @param text 文本
     * @param cfg  合成配置
     * @return 合成结果
     */
    public native SynthResult synth(String text, SynthConfig cfg);

    /**
     * 异步合成
     *
     * @param text 文本
     * @param cfg  合成配置
     * @param cb   回调
     */
    public native void synth(String text, SynthConfig cfg, ISynthCB cb);

    /**
     * 创建语音合成对象
     *
     * @param sdk 初始化SDK
     * @param cfg 云合成配置
     */
    public SynthShortText(HciSdk sdk, CloudTtsConfig cfg) {
        // The base session is built first with the flag, then ctor binds the cloud engine.
        super(sdk, true);
        ctor(sdk, cfg);
    }

    /**
     * 创建语音合成对象(本地合成)
     *
     * @param sdk 初始化SDK
     * @param cfg 本地合成配置
     */
    public SynthShortText(HciSdk sdk, LocalTtsConfig cfg) {
        // The overload is chosen by config type, so the same constructor shape selects the local
        // engine.
        super(sdk, true);
        ctor(sdk, cfg);
    }

    private native void ctor(HciSdk sdk, CloudTtsConfig cfg);

    private native void ctor(HciSdk sdk, LocalTtsConfig cfg);

    public static native void native_init();

    static {
        tts.load(SynthShortText.class);
        // native_init runs once per class load after the library is loaded, before any instance is
        // created.
        native_init();
    }
}
