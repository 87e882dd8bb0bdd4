package app.speech.util;

import android.util.Log;

import app.common.util.LogUtils;

/** The speech and pen modules' log calls, printed through LogUtils. */
public final class LogUtil {
    /**
     * Only verbose takes a tag; debug and warn pass their contents on without one.
     */
    public static void verbose(String tag, String... msgs) {
        LogUtils.print(Log.VERBOSE, tag, msgs);
    }

    public static void debug(Object... contents) {
        LogUtils.print(Log.DEBUG, contents);
    }

    public static void warn(Object... contents) {
        LogUtils.print(Log.WARN, contents);
    }
}
