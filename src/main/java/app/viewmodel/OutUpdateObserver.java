/*
 * Forwards the single OutUpdateResponse, or the failure, to the PlaybackViewModel's outUpdate
 * LiveData as Success or Error.
 */
package app.viewmodel;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.outrecord.OutUpdateResponse;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import org.jetbrains.annotations.NotNull;

/**
 * OutUpdateResponse 结果的观察器
 */
public final class OutUpdateObserver implements Observer<OutUpdateResponse> {

    public final PlaybackViewModel viewModel;

    public OutUpdateObserver(PlaybackViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Unlike the other observers, this one neither binds the Disposable to the view model nor
     * posts a Subscribe state.
     */
    @Override
    public void onSubscribe(@NotNull Disposable d) {

    }

    @Override
    public void onNext(@NotNull OutUpdateResponse t) {
        viewModel.getOutUpdateResult().postValue(new Result.Success<>(t));
    }

    @Override
    public void onError(@NotNull Throwable e) {
        viewModel.getOutUpdateResult().postValue(new Result.Error(e));
    }

    @Override
    public void onComplete() {

    }
}
