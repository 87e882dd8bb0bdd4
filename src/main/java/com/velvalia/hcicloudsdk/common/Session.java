package com.velvalia.hcicloudsdk.common;

/**
 * 会话句柄，由本地库在会话开始时填写。
 */
public class Session {
    /**
     * 0 until a native session start writes the handle.
     */
    public long handle;

    public long getSessionId() {
        return handle;
    }
}
