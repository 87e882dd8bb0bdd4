package app.common.util;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** App log: goes to android.util.Log while enabled (VelvaliaApp switches it by R.string.log_switch). */
public final class LogUtils {
    private static final Config CONFIG = new Config();

    public static final class Config {
        /**
         * Volatile because the switch can be flipped on one thread while others are logging.
         */
        volatile boolean enabled = true;

        public Config setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }
    }

    public static final class LogRecord {
        public final String tag;
        public final String prefix;

        public LogRecord(String tag, String prefix) {
            this.tag = tag;
            this.prefix = prefix;
        }
    }

    public static Config getConfig() {
        return CONFIG;
    }

    public static void log(Object... contents) {
        print(Log.DEBUG, contents);
    }

    /** With two or more parts the first is the tag; arrays are spread, throwables print their stack. */
    public static void print(int level, Object... contents) {
        if (!CONFIG.enabled || contents == null) return;
        String tag = "LogUtils";
        int start = 0;
        // A lone String is the message, not a tag: log("x") prints "x" under the tag LogUtils.
        if (contents.length > 1 && contents[0] instanceof String) {
            tag = (String) contents[0];
            start = 1;
        }
        StringBuilder sb = new StringBuilder();
        append(sb, contents, start);
        Log.println(level, tag, sb.toString());
    }

    private static void append(StringBuilder sb, Object[] parts, int start) {
        for (int i = start; i < parts.length; i++) {
            Object o = parts[i];
            // Nested arrays are flattened in place, so log("T", new Object[]{1, 2}) prints "1 2"
            // under tag T.
            if (o instanceof Object[]) {
                append(sb, (Object[]) o, 0);
                continue;
            }
            // Parts are separated by single spaces, and a null part prints as "null".
            if (sb.length() > 0) sb.append(' ');
            sb.append(o instanceof Throwable ? Log.getStackTraceString((Throwable) o) : String.valueOf(o));
        }
    }

    public static boolean isLogFileName(String name) {
        // Matches only the daily names printToFile writes. Any other file in the folder is not a
        // log file.
        return name != null && name.matches("log_\\d{4}-\\d{2}-\\d{2}\\.txt");
    }

    /** Appends one line to today's file in the app's files/log folder. */
    public static synchronized void printToFile(int level, String tag, String msg) {
        Date now = new Date();
        File dir = new File(UiContext.Companion.getContext().getFilesDir(), "log");
        // There is one file per local calendar day. Locale.US keeps the digits ASCII so
        // isLogFileName still matches.
        File file = new File(dir, "log_" + new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now) + ".txt");
        // This creates the folder on first use. If that fails, the FileWriter below throws and is
        // caught.
        dir.mkdirs();
        try (FileWriter w = new FileWriter(file, true)) {
            w.write(new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(now) + " " + level + "/" + tag + ": " + msg + "\n");
        } catch (Exception e) {
            // A failed write is only reported to logcat, and the caller never sees it.
            Log.e("LogUtils", "log file write failed", e);
        }
    }
}
