package com.velvalia.sdk.tts;

import com.velvalia.sdk.HciConfig;

import hci.tts;

/**
 * 本地合成配置(基于资源名)
 */

public final class LocalTtsConfig extends HciConfig {
    /**
     * 创建合成配置
     */
    public LocalTtsConfig() {
        // Library names are set afterwards with the three setters.
        ctor();
    }

    private native void ctor();

    /**
     * 设置中文库
     *
     * @param prj 项目名(比如xxx.bin)
     */
    public native void setCNLib(String prj);

    /**
     * 设置数字库
     *
     * @param prj 项目名(比如xxx.bin)
     */
    public native void setDMLib(String prj);

    /**
     * 设置英文库
     *
     * @param prj 项目名(比如xxx.bin)
     */
    public native void setENLib(String prj);

    static {
        tts.load(LocalTtsConfig.class);
    }
}
