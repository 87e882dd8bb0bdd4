package com.velvalia.smasdk.api;

public final class MicArrayHandle {
    /**
     * A plain mutable field, 0 until set. It is passed to init, startSession and release.
     */
    public long handle;
}
