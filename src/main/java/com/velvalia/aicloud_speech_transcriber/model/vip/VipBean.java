package com.velvalia.aicloud_speech_transcriber.model.vip;

import java.util.List;

/**
 * 会员套餐列表
 */
public final class VipBean {
    public int code;
    public String message;
    public Data data;

    public Data getData() {
        return data;
    }

    public static final class Data {
        public List<VipInfo> list;
        /**
         * size is taken as sent and is not checked against list.size().
         */
        public int size;

        public List<VipInfo> getList() {
            return list;
        }

        public int getSize() {
            return size;
        }
    }
}
