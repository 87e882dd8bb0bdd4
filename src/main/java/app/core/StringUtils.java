package app.core;

import com.velvalia.aicloud_speech_transcriber.model.data.asrrecord.AsrSentence;

import java.util.List;

/** Text built from a record's sentences. */
public final class StringUtils {
    /** The sentences' text joined, as the one-line preview of a record. */
    public static String concatContentPreview(List<AsrSentence> sentences) {
        StringBuilder sb = new StringBuilder();
        // A null list gives an empty string, and sentences without content are skipped.
        if (sentences != null) for (AsrSentence s : sentences) if (s.getContent() != null) sb.append(s.getContent());
        return sb.toString();
    }

    /** The sentences' translations joined, one a line. */
    public static String concatTranslations(List<AsrSentence> sentences) {
        StringBuilder sb = new StringBuilder();
        // Every translation is preceded by a newline, so ["a", "b"] gives "\na\nb".
        if (sentences != null) for (AsrSentence s : sentences) if (s.getMtResult() != null) sb.append('\n').append(s.getMtResult());
        return sb.toString();
    }

    /** An amount in yuan with two decimals and the yuan sign. */
    public static String formatYuan(float yuan) {
        // Locale.US keeps the dot as the decimal separator: 3.5f gives ¥3.50.
        return String.format(java.util.Locale.US, "¥%.2f", yuan);
    }
}
