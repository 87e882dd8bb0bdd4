/*
 * Singleton observer for results carrying a list of audio languages; its onChanged body is empty,
 * so every delivered result is ignored.
 */
package app.ui.callback;

import com.velvalia.aicloud_speech_transcriber.model.audio.AudioLanguage;
import com.velvalia.aicloud_speech_transcriber.model.data.Result;

import java.util.List;

import androidx.lifecycle.Observer;

public final class AudioLanguageObserver<T> implements Observer<Result<? extends List<AudioLanguage>>> {
    public static final AudioLanguageObserver INSTANCE = new AudioLanguageObserver<>();

    @Override
    public final void onChanged(Result<? extends List<AudioLanguage>> result) {
    }
}
