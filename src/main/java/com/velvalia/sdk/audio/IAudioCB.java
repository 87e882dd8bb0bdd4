package com.velvalia.sdk.audio;

/**
 * 音频数据传输后的回调
 */

public interface IAudioCB {
    /**
     * 异步传输完成
     *
     * @param reason 完成原因
     */
    void run(int reason);
}
