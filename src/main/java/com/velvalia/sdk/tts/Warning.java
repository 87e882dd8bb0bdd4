package com.velvalia.sdk.tts;

/**
 * 合成警告（该警告会在合成过程中返回）
 */

public final class Warning {
    /**
     * 警告码
     */
    public final int code;

    /**
     * 警告信息
     */
    public final String message;

    /**
     * 创建警告
     *
     * @param code    警告码
     * @param message 警告信息
     */
    public Warning(int code, String message) {
        // The fields are final and set only here.
        this.code = code;
        this.message = message;
    }
}
