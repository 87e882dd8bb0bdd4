package com.velvalia.aicloud_speech_transcriber.model.data.createorder;

/**
 * 一个专业领域
 */
public final class Domain {
    public String name;
    /**
     * The code is a String here, while ConfirmOrderData.orderType takes an int.
     */
    public String code;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
