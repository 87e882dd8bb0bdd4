/*
 * Cloud synthesis configuration whose state is created in native code once the tts library has
 * loaded.
 */
package com.velvalia.sdk.tts;

import com.velvalia.sdk.HciConfig;

import hci.tts;

/**
 * 云合成配置
 */

public final class CloudTtsConfig extends HciConfig {
    /**
     * 创建合成配置
     */
    public CloudTtsConfig() {
        ctor();
    }

    private native void ctor();

    static {
        tts.load(CloudTtsConfig.class);
    }
}
