package com.velvalia.recordersdk.api;

public final class RecorderLibrary {
    /**
     * Loads librecorder.so. This must run before any RecorderSDK native call.
     */
    public static void init() {
        System.loadLibrary("recorder");
    }
}
