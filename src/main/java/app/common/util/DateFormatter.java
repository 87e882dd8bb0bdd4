/*
 * Turns millisecond timestamps into display strings and converts one date-time string layout into
 * another. Each method builds its own SimpleDateFormat in the China locale, formats or parses
 * once, and returns the text. The shared instance holds no state, so methods can be called in any
 * order. getNameWithoutExtension is unrelated to dates and only splits a path string.
 */
package app.common.util;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import org.jetbrains.annotations.NotNull;

public final class DateFormatter {

    public static final DateFormatter instance = new DateFormatter();
    public static final long ONE_HOUR_MILLIS = 3600000L;
    public static final long ONE_DAY_MILLIS = 86400000L;

    @NotNull
    public final String getCurrentTime() {
        // A new formatter is built on every call because SimpleDateFormat is not thread-safe, so
        // sharing one across threads could corrupt results.
        SimpleDateFormat sdf = new SimpleDateFormat("", Locale.CHINA);
        String result = sdf.format(new Date());
        Intrinsics.checkNotNullExpressionValue(result, "sdf.format(Date())");
        return result;
    }

    @NotNull
    public final String getNowTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("", Locale.CHINA);
        String result = sdf.format(new Date());
        Intrinsics.checkNotNullExpressionValue(result, "sdf.format(Date())");
        return result;
    }

    @NotNull
    public final String formatMillis(long timeStamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("", Locale.CHINA);
        String result = sdf.format(new Date(timeStamp));
        Intrinsics.checkNotNullExpressionValue(result, "sdf.format(Date(timeStamp))");
        return result;
    }

    @NotNull
    public final String millis2FullString(long timeStamp) {
        // The pattern puts three spaces between the slash-separated date and the 24-hour time.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd   HH:mm:ss", Locale.CHINA);
        String result = sdf.format(new Date(timeStamp));
        Intrinsics.checkNotNullExpressionValue(result, "sdf.format(Date(timeStamp))");
        return result;
    }

    @NotNull
    public static String formatTime(long timeStamp) {
        // Static, unlike its neighbours, and uses a 24-hour clock with no seconds.
        return new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(timeStamp));
    }

    @NotNull
    public final String millis2Date(long timeStamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA);
        String result = sdf.format(new Date(timeStamp));
        Intrinsics.checkNotNullExpressionValue(result, "sdf.format(Date(timeStamp))");
        return result;
    }

    @NotNull
    public final String string2DateOnly(@NotNull String timeStamp) {
        Intrinsics.checkNotNullParameter(timeStamp, "timeStamp");
        // Empty input returns an empty string without attempting to parse.
        if (!TextUtils.isEmpty(timeStamp)) {
            String date;
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                // Parses the full "yyyy-MM-dd HH:mm:ss" form and reformats only the date part. Any
                // parse failure is caught, and an empty string is returned instead of an
                // exception.
                date = sdf2.format(sdf.parse(timeStamp));
                Intrinsics.checkNotNullExpressionValue(date, "sdf2.format(sdf.parse(timeStamp))");
            } catch (Exception e) {
                date = "";
            }
            return date;
        }

        return "";
    }

    @NotNull
    public final String getNameWithoutExtension(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, "str");
        // Keeps the last '/' segment, then the text before its first '.'. For example,
        // "dir/a.tar.gz" gives "a", and a name without a dot is returned whole.
        List paths = StringsKt.split(str, new String[]{"/"}, false, 0);
        List parts = StringsKt.split((CharSequence)paths.get(paths.size() - 1), new String[]{"."}, false, 0);
        return (String)parts.get(0);
    }
}
