package com.velvalia.aicloud_speech_transcriber.model.data.createorder;

import java.util.List;

/**
 * 专业领域列表接口返回
 */
public final class DomainListBean {
    public int code;
    public String message;
    public Data data;

    public Data getData() {
        return data;
    }

    /**
     * The list sits one level down, under data.domain, not directly in data.
     */
    public static final class Data {
        public List<Domain> domain;

        public List<Domain> getDomain() {
            return domain;
        }
    }
}
