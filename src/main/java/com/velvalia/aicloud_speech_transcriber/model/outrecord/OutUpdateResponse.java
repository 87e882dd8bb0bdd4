package com.velvalia.aicloud_speech_transcriber.model.outrecord;

/**
 * This has the same shape as NoDataResult but is a separate type.
 */
public final class OutUpdateResponse {
    public int code;
    public String message;
}
