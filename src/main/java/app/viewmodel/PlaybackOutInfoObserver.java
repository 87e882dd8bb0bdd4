/*
 * Applies out record info to the playback view model. For mtStatus 2 the subtitles are cleared
 * before the record data is stored. A failure is logged and posted to the out record error
 * LiveData.
 */
package app.viewmodel;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.outrecord.OutRecordInfo;
import common.util.Logger;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class PlaybackOutInfoObserver implements Observer<OutRecordInfo> {
    public final PlaybackViewModel playbackViewModel;

    @Override
    public void onSubscribe(@NotNull Disposable d) {
        // Unlike most observers here, nothing is posted on subscribe, so no loading state is
        // shown.
        PlaybackViewModel.bindDisposable(this.playbackViewModel, d);
    }

    @Override
    public void onNext(@NotNull OutRecordInfo t) {
        // Subtitles are cleared only for mtStatus 2; with other statuses the existing subtitles
        // stay.
        if (t.getData().getMtStatus() == 2) {
            this.playbackViewModel.setSubtitles((List)null);
        }

        this.playbackViewModel.setOutRecordData(t.getData());
    }

    @Override
    public void onError(@NotNull Throwable e) {
        Logger.c(new Object[]{"getOutInfo error"});
        this.playbackViewModel.getOutRecordErrorData().postValue(new Result.Error(e));
    }

    @Override
    public void onComplete() {
    }

    public PlaybackOutInfoObserver(PlaybackViewModel playbackViewModel) {
        super();
        this.playbackViewModel = playbackViewModel;
    }
}
