/*
 * Builds duration labels from string resources. formatDuration simply forwards to
 * formatDurationText.
 */
package app.sylerio.adapter;

import android.content.Context;

import com.velvalia.aicloud_speech_transcriber.R;

public final class DurationTextFormatter {

    // Formats a number of seconds as minutes and seconds with localized units
    public static final String formatDurationText(long duration, Context context) {
        // Minutes are not capped at 59, so 3725 gives h 62 and m 5. For 125 the text is 2, the
        // minute unit, 5, then the second unit.
        long h = duration / (60);
        long m = duration % (60);
        context.getText(R.string.file_sync_time);

        return "" + h + context.getText(R.string.file_sync_minute_unit) +
                m + context.getText(R.string.file_sync_second_unit);
    }

    public static final String formatDuration(long duration, Context context) {
        return formatDurationText(duration, context);
    }
}
