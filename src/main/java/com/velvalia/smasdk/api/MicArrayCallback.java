package com.velvalia.smasdk.api;

/** Mic-array events: state change, wake-up, wake-up direction, processed audio. */
public interface MicArrayCallback {
    /**
     * All four overloads share one name, so implementers must override each of them.
     */
    void a(MicArrayEvent event);

    void a(int wakeIndex, int score, byte[] voiceData, int voiceLength);

    void a(int direction);

    void a(byte[] data, int size);
}
