/*
 * RxJava error callback: it wraps the throwable in Result.Error and posts it to the same
 * checkMTStatusResult LiveData that CheckMtStatusConsumer fills, so success and failure arrive on
 * one stream.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;

import io.reactivex.functions.Consumer;

public final class ErrorConsumer<T> implements Consumer<Throwable> {

    public final PlaybackViewModel viewModel;

    @Override
    public final void accept(Throwable it) {
        MutableLiveData result = this.viewModel.getCheckMTStatusResult();
        result.postValue(new Result.Error(it));
    }

    public ErrorConsumer(PlaybackViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
