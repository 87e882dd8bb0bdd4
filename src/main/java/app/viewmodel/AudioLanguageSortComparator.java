/*
 * Orders AudioLanguage values by ascending sortNo.
 */
package app.viewmodel;

import com.velvalia.aicloud_speech_transcriber.model.audio.AudioLanguage;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class AudioLanguageSortComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        // Equal sortNo values compare as 0, and sortedWith is stable, so they keep their input
        // order.
        return ComparisonsKt.compareValues(Integer.valueOf(((AudioLanguage) t).getSortNo()), Integer.valueOf(((AudioLanguage) t2).getSortNo()));
    }
}
