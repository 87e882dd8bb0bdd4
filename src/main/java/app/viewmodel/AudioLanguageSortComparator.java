package app.viewmodel;

import com.velvalia.aicloud_speech_transcriber.model.audio.AudioLanguage;

import java.util.Comparator;

public final class AudioLanguageSortComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        // Ascending by getSortNo, compared as Integer. Elements that are not AudioLanguage throw
        // ClassCastException.
        return k.c.p_2.a(Integer.valueOf(((AudioLanguage) t).getSortNo()), Integer.valueOf(((AudioLanguage) t2).getSortNo()));
    }
}
