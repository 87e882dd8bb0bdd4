package com.velvalia.aicloud_speech_transcriber.model.vip;

import java.util.List;

/**
 * 会员权益列表
 */
public final class VipRight {
    public int code;
    public String message;
    /**
     * There is no getter, so read data directly. It holds the same Introduction items as the
     * description documents.
     */
    public List<Introduction> data;
}
