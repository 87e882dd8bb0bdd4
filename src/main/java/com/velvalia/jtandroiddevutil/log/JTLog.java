package com.velvalia.jtandroiddevutil.log;

import android.util.Log;

/**
 * Thin wrappers over android.util.Log with no filtering added.
 */
public final class JTLog {
    public static void d(String tag, String msg) { Log.d(tag, msg); }

    public static void i(String tag, String msg) { Log.i(tag, msg); }

    public static void e(String tag, String msg) { Log.e(tag, msg); }
}
