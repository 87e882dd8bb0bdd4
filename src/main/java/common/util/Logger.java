package common.util;

import android.util.Log;

import app.common.util.LogUtils;

/** Log calls of the app's many logger names, all printed through LogUtils. */
public final class Logger {
    /**
     * Every name maps to one of four levels. log, debug, d and b are DEBUG; info, i and logs are
     * INFO; warn is WARN; e, c, error and logError are ERROR.
     */
    public static void log(Object... c) { LogUtils.print(Log.DEBUG, c); }
    public static void debug(Object... c) { LogUtils.print(Log.DEBUG, c); }
    public static void d(Object... c) { LogUtils.print(Log.DEBUG, c); }
    public static void b(Object... c) { LogUtils.print(Log.DEBUG, c); }
    public static void info(Object... c) { LogUtils.print(Log.INFO, c); }
    public static void i(Object... c) { LogUtils.print(Log.INFO, c); }
    public static void logs(Object... c) { LogUtils.print(Log.INFO, c); }
    public static void warn(Object... c) { LogUtils.print(Log.WARN, c); }
    public static void e(Object... c) { LogUtils.print(Log.ERROR, c); }
    public static void c(Object... c) { LogUtils.print(Log.ERROR, c); }
    public static void error(Object... c) { LogUtils.print(Log.ERROR, c); }
    public static void logError(Object... c) { LogUtils.print(Log.ERROR, c); }

    /**
     * Only DEBUG and INFO have tagged forms. The tag is passed apart from the message parts.
     */
    public static void debugWithTag(String tag, Object... c) { LogUtils.print(Log.DEBUG, tag, c); }
    public static void infoWithTag(String tag, Object... c) { LogUtils.print(Log.INFO, tag, c); }
}
