/*
 * Error callback that posts the Throwable as Result.Error on PlaybackViewModel's record LiveData;
 * postValue allows it to run off the main thread.
 */
package app.viewmodel;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import io.reactivex.functions.Consumer;

public final class RecordErrorConsumer<T> implements Consumer<Throwable> {
    public final PlaybackViewModel viewModel;

    @Override
    public final void accept(Throwable th) {
        (this.viewModel.getRecordLiveData()).postValue(new Result.Error(th));
    }

    public RecordErrorConsumer(PlaybackViewModel playbackViewModel) {
        this.viewModel = playbackViewModel;
    }
}
