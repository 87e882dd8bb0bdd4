/*
 * Holds speech-synthesis capability names as static string constants, gathered in a class whose
 * only shared instance is INSTANCE.
 */
package com.velvalia.hcicloud_translater.utils;

import org.jetbrains.annotations.NotNull;

/**
 * TTS constant define
 */
public final class TTSConstants {
    /**
     * 普通话合成，对应能力为cn_roumeiqian_common
     */
    @NotNull
    public static final String TTS_CN = "cn_roumeiqian_common";
    /**
     * 英语合成，尚未添加
     */
    @NotNull
    public static final String TTS_EN = "";
    /**
     * UR合成，尚未添加
     */
    @NotNull
    public static final String TTS_UR = "";

    public static final TTSConstants INSTANCE = new TTSConstants();

    /**
     * Private, so no other class can construct a TTSConstants.
     */
    private TTSConstants() {
    }
}
