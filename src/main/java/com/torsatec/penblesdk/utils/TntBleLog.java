/*
 * Static logging facade. The d, e, i, v and w methods add the prefix PenBleSDK- to the tag and
 * call print. print drops the call unless printing is on and the level is at least logLevel, then
 * formats the message and attaches any Throwable's stack trace. It passes each line to the current
 * Logger. printLog, logLevel and logger are public static state shared by all callers; the default
 * Logger writes to android.util.Log.
 */
package com.torsatec.penblesdk.utils;

import android.util.Log;

import androidx.annotation.Nullable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class TntBleLog {
    @Retention(RetentionPolicy.SOURCE)
    public @interface LogLevel {
    }

    /**
     * Off by default, so nothing is logged until setIsPrintLog(true) is called.
     */
    public static boolean printLog = false;
    //默认log输出级别
    public static int logLevel = Log.VERBOSE;

    /**
     * Held in its own field so that setLogger(null) can restore it.
     */
    public static Logger defaultLogger = new Logger() {
        @Override
        public void log(int level, String tag, String message) {
            Log.println(level, tag, message);
        }
    };

    //日志输出方式
    public static Logger logger = defaultLogger;



    /**
     * Create formatted log message, if arguments are empty then return message as it is
     */
    public static String format(String message, Object... args) {

        // With no args the text is returned as is, so a literal % is not treated as a format
        // specifier; with args, a bad pattern makes String.format throw.
        if (args.length == 0) return message;

        return String.format(message, args);
    }

    //调试输出日志
    public static void d(String tag, String message, Object... args) {
        print("PenBleSDK-" + tag, Log.DEBUG, null, message, args);
    }

    public static void e(String tag, String message, Object... args) {
        print("PenBleSDK-" + tag, Log.ERROR, null, message, args);
    }

    public static void i(String tag, String message, Object... args) {
        print("PenBleSDK-" + tag, Log.INFO, null, message, args);
    }


    //是否打印日志
    public static void setIsPrintLog(boolean isPrint) {
        printLog = isPrint;
    }

    //设置日志输出级别
    public static void setLogLevel(@LogLevel int level) {
        // Takes android.util.Log levels, from VERBOSE (2) up to ERROR (6); with WARN (5) set, d
        // and i calls are dropped while w and e are kept.
        logLevel = level;
    }

    //自定义日志输出设置
    public static void setLogger(@Nullable Logger customLogger) {
        // Null restores the default instead of leaving logger null, so printLines always has a
        // Logger to call.
        if (customLogger == null) {
            logger = defaultLogger;
        } else {
            logger = customLogger;
        }
    }

    public static void v(String tag, String message, Object... args) {
        print("PenBleSDK-" + tag, Log.VERBOSE, null, message, args);
    }

    public static void w(String tag, String message, Object... args) {
        print("PenBleSDK-" + tag, Log.WARN, null, message, args);
    }


    public static void print(String tag, int level, Throwable throwable, String message, Object... args) {
        // Example: with logLevel INFO (4), a DEBUG call (3) returns here before any formatting is
        // done.
        if (!printLog || level < logLevel) {
            return;
        }

        String newMessage = format(message, args);

        // With an empty or null message, the stack trace alone is logged; if there is no Throwable
        // either, nothing is logged.
        if (newMessage == null || newMessage.length() == 0) {
            //如果message不存在，检查Throwable
            if (throwable == null) {
                return;
            }

            newMessage = Log.getStackTraceString(throwable);

        } else {
            //如果存在message，检查Throwable
            if (throwable != null) {
                newMessage += "\n" + Log.getStackTraceString(throwable);
            }
        }

        printLines(level, tag, newMessage);
    }

    public static void d(String tag, Throwable throwable) {
        // getMessage() may be null; format then returns null, and print logs only the stack trace.
        // A null throwable throws NullPointerException at this line.
        print("PenBleSDK-" + tag, Log.DEBUG, throwable, throwable.getMessage(), new Object[0]);
    }

    public static void e(String tag, Throwable throwable) {
        print("PenBleSDK-" + tag, Log.ERROR, throwable, throwable.getMessage(), new Object[0]);
    }

    public static void i(String tag, Throwable throwable) {
        print("PenBleSDK-" + tag, Log.INFO, throwable, throwable.getMessage(), new Object[0]);
    }

    public static void v(String tag, Throwable throwable) {
        print("PenBleSDK-" + tag, Log.VERBOSE, throwable, throwable.getMessage(), new Object[0]);
    }

    public static void w(String tag, Throwable throwable) {
        print("PenBleSDK-" + tag, Log.WARN, throwable, throwable.getMessage(), new Object[0]);
    }

    public static void d(String tag, Throwable throwable, String message, Object... args) {
        print("PenBleSDK-" + tag, Log.DEBUG, throwable, message, args);
    }

    public static void e(String tag, Throwable throwable, String message, Object... args) {
        print("PenBleSDK-" + tag, Log.ERROR, throwable, message, args);
    }

    public static void i(String tag, Throwable throwable, String message, Object... args) {
        print("PenBleSDK-" + tag, Log.INFO, throwable, message, args);
    }

    public static void v(String tag, Throwable throwable, String message, Object... args) {
        print("PenBleSDK-" + tag, Log.VERBOSE, throwable, message, args);
    }

    public static void w(String tag, Throwable throwable, String message, Object... args) {
        print("PenBleSDK-" + tag, Log.WARN, throwable, message, args);
    }

    public static void printLines(int level, String tag, String message) {
        // Each line becomes its own logger call, so a multi-line stack trace arrives as several
        // entries; message is never null here because print returns early on null.
        for (String line : message.split("\n")) {
            logger.log(level, tag, line);
        }
    }

    public interface Logger {
        /**
         * Receives the level, the prefixed tag and one line that contains no newline.
         */
        void log(@LogLevel int level, String tag, String message);
    }

}
