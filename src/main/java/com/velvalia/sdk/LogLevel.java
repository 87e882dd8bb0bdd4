/*
 * Int log levels from 0 to 5, used with HciSdk.setLogLevel and logLevel. Their letters match
 * HciSdk's logging methods e, w, i, d and t.
 */
package com.velvalia.sdk;

@SuppressWarnings("unused")
public final class LogLevel {
    public static final int N = 0; // none
    public static final int E = 1; // error
    public static final int W = 2; // warn
    public static final int I = 3; // info
    public static final int D = 4; // debug
    public static final int T = 5; // trace
}
