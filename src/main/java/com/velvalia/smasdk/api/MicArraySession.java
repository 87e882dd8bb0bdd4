package com.velvalia.smasdk.api;

public final class MicArraySession {
    /**
     * A mutable public field, 0 by default. getSessionId reads it.
     */
    public long sessionId;

    public long getSessionId() {
        return sessionId;
    }
}
