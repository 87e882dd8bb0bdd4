package com.velvalia.aicloud_speech_transcriber.model.data.home.net;

/**
 * 绑定录音笔 SN 接口返回，无数据
 */
public final class UploadBleSnResBean {
    /**
     * Success can only be judged from code, because there is no data field.
     */
    public int code;
    public String message;
}
