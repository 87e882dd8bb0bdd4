package com.velvalia.aicloud_speech_transcriber.model.data.createorder;

import java.util.List;

/**
 * 转写语种列表接口返回
 */
public final class LangListBean {
    public int code;
    public String message;
    public List<LangBean> data;

    /**
     * This returns the field as received, which is null when no list was set.
     */
    public List<LangBean> getData() {
        return data;
    }
}
