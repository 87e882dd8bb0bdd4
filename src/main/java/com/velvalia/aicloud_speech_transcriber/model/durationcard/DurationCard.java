package com.velvalia.aicloud_speech_transcriber.model.durationcard;

import java.util.List;

/**
 * 可购买的时长卡列表
 */
public final class DurationCard {
    public int code;
    public String message;
    public Data data;

    public Data getData() {
        return data;
    }

    /**
     * A page of cards. size is taken as sent by the server and is never checked against
     * list.size().
     */
    public static final class Data {
        public List<Info> list;
        public int size;

        public List<Info> getList() {
            return list;
        }

        public int getSize() {
            return size;
        }
    }
}
