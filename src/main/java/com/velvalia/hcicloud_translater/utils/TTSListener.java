package com.velvalia.hcicloud_translater.utils;

import p.e.a.d_2;

/**
 * 合成音的回调接口
 */
public interface TTSListener {
    /**
     * 请求成功
     */
    void onSuccess(@d_2 String text);

    /**
     * 请求失败
     */
    void onFail(int errorCode);
}
