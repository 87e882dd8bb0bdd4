package app.viewmodel;

import com.velvalia.aicloud_speech_transcriber.model.audio.AudioLanguage;
import com.velvalia.aicloud_speech_transcriber.model.audio.AudioSrvConfigResponse;
import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import j.a.c.c_2;
import k.l.b.K;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Posts the audio languages from the server config: Subscribe at start, then Success with the
 * enabled ones, or Error.
 */
public final class AudioLanguageObserver implements j.a.J<AudioSrvConfigResponse> {
    public final AsrRecordsViewModel owner;

    @Override
    public void onComplete() {
    }

    @Override
    public void onSubscribe(@p.e.a.d_2 c_2 disposable) {
        K.f(disposable, "d");
        AsrRecordsViewModel.addSubscription(this.owner, disposable);
        owner.getAudioLanguageLiveData().postValue(Result.Subscribe.INSTANCE);
    }

    @Override
    public void onNext(@p.e.a.d_2 AudioSrvConfigResponse audioSrvConfigResponse) {
        K.f(audioSrvConfigResponse, "t");
        // Sorting before filtering keeps the result in sortNo order. For example, sortNo 3, 1, 2
        // with 2 disabled gives 1, 3.
        Iterable<AudioLanguage> sortedLanguages = k.b.Da.f(audioSrvConfigResponse.getData(), new AudioLanguageSortComparator());
        Collection arrayList = new ArrayList();

        // Keep only the enabled languages, in sort order.
        for (Object next : sortedLanguages) {
            if (((AudioLanguage) next).getEnabled()) {
                arrayList.add(next);
            }
        }

        // If none are enabled, Success carries an empty list rather than an Error.
        owner.getAudioLanguageLiveData().postValue(new Result.Success((List) arrayList));
    }

    @Override
    public void onError(@p.e.a.d_2 Throwable th) {
        K.f(th, "e");
        owner.getAudioLanguageLiveData().postValue(new Result.Error(th));
    }

    public AudioLanguageObserver(AsrRecordsViewModel asrRecordsViewModel) {
        this.owner = asrRecordsViewModel;
    }
}
