package com.velvalia.aicloud_speech_transcriber.model.outrecord;

import java.util.List;

/**
 * 已完成的文件转写任务（分页）
 */
public final class OutRecordDisplayBean {
    public int code;
    public String message;
    public Data data;

    public Data getData() {
        return data;
    }

    public static final class Data {
        public List<AudioVo> list;
        /**
         * Paging follows hasNextPage, not the list size. It stays false when the field is absent.
         */
        public boolean hasNextPage;

        public List<AudioVo> getList() {
            return list;
        }

        public boolean getHasNextPage() {
            return hasNextPage;
        }
    }
}
