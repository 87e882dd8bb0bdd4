/*
 * Int names for the values 0 to 4 of an HciSession state.
 */
package com.velvalia.sdk;

@SuppressWarnings("unused")
public final class SessionState {
    public static final int IDLE = 0;
    public static final int RUNNING = 1;
    public static final int STOPPING = 2;
    public static final int CLOSING = 3;
    public static final int CLOSED = 4;
}
