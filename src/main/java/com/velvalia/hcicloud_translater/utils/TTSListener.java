package com.velvalia.hcicloud_translater.utils;

import org.jetbrains.annotations.NotNull;

/**
 * 合成音的回调接口
 */
public interface TTSListener {
    /**
     * 请求成功
     */
    void onSuccess(@NotNull String text);

    /**
     * 请求失败
     */
    void onFail(int errorCode);
}
