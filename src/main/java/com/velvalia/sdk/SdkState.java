/*
 * Int names for the values 0 to 3 of an HciSdk state.
 */
package com.velvalia.sdk;

@SuppressWarnings("unused")
public final class SdkState {
    public static final int CREATED = 0;
    public static final int RUNNING = 1;
    public static final int CLOSING = 2;
    public static final int CLOSED = 3;
}
