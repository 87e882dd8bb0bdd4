package com.velvalia.smasdk.api;

/**
 * Wraps an int key for setParam. No value is checked here.
 */
public final class MicArrayParam {
    private final int value;

    public MicArrayParam(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
