package app.common.data.util;

import com.velvalia.aicloud_speech_transcriber.model.data.asrrecord.AsrSentence;

import java.util.List;

public final class SentenceUtils {
    /** The sentences' text, one after another, in list order. */
    public static String concatContent(List<AsrSentence> sentences) {
        StringBuilder sb = new StringBuilder();
        for (AsrSentence s : sentences) {
            // Sentences without content add nothing; an empty list gives an empty string. The list
            // itself must not be null.
            if (s.content != null) sb.append(s.content);
        }
        return sb.toString();
    }
}
