package com.velvalia.aicloud_speech_transcriber.model.vip;

import java.util.List;

/**
 * 会员说明（docType 200）
 */
public final class VipIntroduction {
    public int code;
    public String message;
    /**
     * This has the same shape as DurationCardIntroduction and differs only in the docType of the
     * request.
     */
    public List<Introduction> data;

    public List<Introduction> getData() {
        return data;
    }
}
