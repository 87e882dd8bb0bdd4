package com.velvalia.smasdk.api;

public final class MicArrayLibrary {
    /**
     * Loads libsma.so. This must run before any MicArraySDK native call.
     */
    public static void init() {
        System.loadLibrary("sma");
    }
}
