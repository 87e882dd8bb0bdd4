/*
 * Comparator used by AsrRecordsLoadCallback to sort the loaded records.
 */
package app.viewmodel;

import com.velvalia.aicloud_speech_transcriber.model.data.asrrecord.AsrRecord;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

// Orders records by date, newest first.
public final class AsrRecordDateComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        // Arguments are swapped so larger timestamps come first; compareValues ranks null lowest,
        // so records with a null timestamp sort last.
        return ComparisonsKt.compareValues(((AsrRecord) t2).getDateTimestamp(), (Comparable) ((AsrRecord) t).getDateTimestamp());
    }
}
