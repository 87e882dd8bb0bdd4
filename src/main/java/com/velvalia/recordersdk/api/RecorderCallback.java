package com.velvalia.recordersdk.api;

/** Capture data of the mic-array recorder: mic channels and reference channels. */
public interface RecorderCallback {
    /**
     * Delivers the two channel buffers together with one shared size.
     */
    void a(byte[] firstChannelData, byte[] secondChannelData, int size);
}
