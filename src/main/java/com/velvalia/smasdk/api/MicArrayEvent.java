package com.velvalia.smasdk.api;

/**
 * Wraps an int event code. No value is checked or limited here.
 */
public final class MicArrayEvent {
    private final int value;

    public MicArrayEvent(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
