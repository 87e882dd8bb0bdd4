package com.velvalia.sdk.audio;

/**
 * 音频样本数据格式定义
 */

public final class HciSampleFormat {
    /**
     * unsigned 8 bit
     */
    public static final int U8 = 0;
    /**
     * 有符号16位小端数据
     */
    public static final int S16LE = 1;
    /**
     * 有符号16位大端数据
     */
    public static final int S16BE = 2;
    /**
     * 32位的浮点数, 小端格式
     */
    public static final int F32LE = 3;
    /**
     * 32位的浮点数, 大端
     */
    public static final int F32BE = 4;
    /**
     * 8位A-law数据
     */
    public static final int ALAW = 5;
    /**
     * 8位μ-law数据
     */
    public static final int ULAW = 6;
    /**
     * 有符号的32位little-endian数据
     */
    public static final int S32LE = 7;
    /**
     * signed 32-bit big-endian
     */
    public static final int S32BE = 8;
    /**
     * signed 24位的小端数据
     */
    public static final int S24LE = 9;
    /**
     * 符号24位大端数据
     */
    public static final int S24BE = 10;
}
