package com.velvalia.aicloud_speech_transcriber.model.share;

import java.util.List;

/**
 * 我的邀请记录
 */
public final class ShareInviteRecord {
    public int code;
    public String message;
    /**
     * Items are untyped Objects, so Gson yields maps or primitives rather than beans.
     */
    public List<Object> data;

    public List<Object> getData() {
        return data;
    }
}
