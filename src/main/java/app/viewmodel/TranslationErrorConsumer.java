/*
 * Error callback that posts the Throwable as Result.Error on PlaybackViewModel's translation
 * LiveData, through postValue so any thread may call it.
 */
package app.viewmodel;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import io.reactivex.functions.Consumer;

public final class TranslationErrorConsumer<T> implements Consumer<Throwable> {
    public final PlaybackViewModel viewModel;

    @Override
    public final void accept(Throwable th) {
        (this.viewModel.getTranslationLiveData()).postValue(new Result.Error(th));
    }

    public TranslationErrorConsumer(PlaybackViewModel playbackViewModel) {
        this.viewModel = playbackViewModel;
    }
}
