package com.velvalia.smasdk.api;

/** Mic-array signal processing (native): echo cancelling, beam forming, wake-up. */
public final class MicArraySDK {
    /**
     * These native calls need MicArrayLibrary.init first. The int results come straight from
     * native code.
     */
    public static native int init(String configPath, MicArrayHandle handle);

    /**
     * The same handle object is passed through init, startSession and release.
     */
    public static native int startSession(MicArrayHandle handle, MicArrayCallback callback, MicArraySession session);

    public static native int process(MicArraySession session, byte[] micData, byte[] refData, int size);

    public static native int setParam(MicArraySession session, MicArrayParam key, String value);

    public static native int stopSession(MicArraySession session);

    public static native int release(MicArrayHandle handle);
}
