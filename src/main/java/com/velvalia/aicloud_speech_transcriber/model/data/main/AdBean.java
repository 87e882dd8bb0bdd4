package com.velvalia.aicloud_speech_transcriber.model.data.main;

import java.util.List;

/**
 * 广告列表接口返回
 */
public final class AdBean {
    public int code;
    public String message;
    /**
     * May be null when the response has no list, so check it before iterating.
     */
    public List<Ad> data;

    public List<Ad> getData() {
        return data;
    }
}
