package com.velvalia.aicloud_speech_transcriber.model.exchangerights;

/**
 * 兑换码兑换请求
 */
public final class ExchangeRightRequest {
    /**
     * The code is set once and sent unchanged. This class does not trim or check it.
     */
    public final String code;

    public ExchangeRightRequest(String code) {
        this.code = code;
    }
}
