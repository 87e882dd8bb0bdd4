package com.velvalia.aicloud_speech_transcriber.model.vip;

import com.velvalia.aicloud_speech_transcriber.model.durationcard.RecordInfo;

import java.util.List;

/**
 * 会员购买记录（分页）
 */
public final class VipBuyHistory {
    public int code;
    public String message;
    public Data data;

    public Data getData() {
        return data;
    }

    public static final class Data {
        /**
         * These are durationcard.RecordInfo items by import, not vip.RecordInfo, although both
         * have the same fields.
         */
        public List<RecordInfo> list;

        public List<RecordInfo> getList() {
            return list;
        }

        public void setList(List<RecordInfo> list) {
            this.list = list;
        }
    }
}
