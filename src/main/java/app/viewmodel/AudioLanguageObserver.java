/*
 * Turns the stream for the audio service configuration into Result values on AsrRecordsViewModel's
 * audio language LiveData. On subscribe it registers the Disposable with the view model and posts
 * Subscribe as a loading marker. Each response has its languages sorted by sortNo through
 * AudioLanguageSortComparator and filtered to the enabled ones, which are posted as Success. An
 * error is posted as Error, and completion posts nothing.
 */
package app.viewmodel;

import com.velvalia.aicloud_speech_transcriber.model.audio.AudioLanguage;
import com.velvalia.aicloud_speech_transcriber.model.audio.AudioSrvConfigResponse;
import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import io.reactivex.Observer;
import kotlin.collections.CollectionsKt;
import org.jetbrains.annotations.NotNull;

public final class AudioLanguageObserver implements Observer<AudioSrvConfigResponse> {
    public final AsrRecordsViewModel owner;

    @Override
    public void onComplete() {
    }

    @Override
    public void onSubscribe(@NotNull Disposable disposable) {
        Intrinsics.checkNotNullParameter(disposable, "d");
        AsrRecordsViewModel.addSubscription(this.owner, disposable);
        owner.getAudioLanguageLiveData().postValue(Result.Subscribe.INSTANCE);
    }

    @Override
    public void onNext(@NotNull AudioSrvConfigResponse audioSrvConfigResponse) {
        Intrinsics.checkNotNullParameter(audioSrvConfigResponse, "t");
        // Sorting happens before filtering; for example, sortNo 3 enabled, 1 disabled and 2
        // enabled give the list [2, 3].
        Iterable<AudioLanguage> sortedLanguages = CollectionsKt.sortedWith(audioSrvConfigResponse.getData(), new AudioLanguageSortComparator());
        Collection arrayList = new ArrayList();

        // Keep only the enabled languages, in sort order.
        for (Object next : sortedLanguages) {
            if (((AudioLanguage) next).getEnabled()) {
                arrayList.add(next);
            }
        }

        // If no language is enabled, Success carries an empty list rather than an error.
        owner.getAudioLanguageLiveData().postValue(new Result.Success((List) arrayList));
    }

    @Override
    public void onError(@NotNull Throwable th) {
        Intrinsics.checkNotNullParameter(th, "e");
        owner.getAudioLanguageLiveData().postValue(new Result.Error(th));
    }

    public AudioLanguageObserver(AsrRecordsViewModel asrRecordsViewModel) {
        this.owner = asrRecordsViewModel;
    }
}
