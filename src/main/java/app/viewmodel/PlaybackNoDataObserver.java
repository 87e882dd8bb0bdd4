/*
 * Observer for playback requests whose result is not used. It only registers the disposable with
 * the view model and ignores values, errors and completion.
 */
package app.viewmodel;

import com.velvalia.aicloud_speech_transcriber.model.share.NoDataResult;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import org.jetbrains.annotations.NotNull;

public final class PlaybackNoDataObserver implements Observer<NoDataResult> {
    public final PlaybackViewModel playbackViewModel;

    /**
     * Registering the disposable lets the view model dispose the request along with its other
     * subscriptions.
     */
    @Override
    public void onSubscribe(@NotNull Disposable d) {
        PlaybackViewModel.bindDisposable(this.playbackViewModel, d);
    }

    @Override
    public void onNext(@NotNull NoDataResult t) {
    }

    @Override
    public void onError(@NotNull Throwable e) {
    }

    @Override
    public void onComplete() {
    }

    public PlaybackNoDataObserver(PlaybackViewModel playbackViewModel) {
        super();
        this.playbackViewModel = playbackViewModel;
    }
}
