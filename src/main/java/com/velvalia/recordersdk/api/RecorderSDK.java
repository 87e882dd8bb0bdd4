package com.velvalia.recordersdk.api;

/** Multi-channel recorder of a mic-array board (native). */
public final class RecorderSDK {
    /**
     * All these native methods need RecorderLibrary.init to have run first.
     */
    public static native boolean init(int micChannels, int refChannels, int bits, int sampleRate, int gain);

    public static native boolean start(int infinity, RecorderCallback callback);

    public static native void stop();

    public static native void uninit();
}
