/*
 * Reports a NoDataResult request into OutRecordViewModel's deleteResultData LiveData:
 * Result.Subscribe when it starts, Result.Success for each item and Result.Error on failure.
 * Completion posts nothing.
 */
package app.viewmodel;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.share.NoDataResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.NotNull;

public final class NoDataObserver implements Observer<NoDataResult> {

    public final OutRecordViewModel viewModel;

    @Override
    public void onError(@NotNull Throwable e) {
        this.viewModel.getDeleteResultData().postValue(new Result.Error(e));
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {
        // The Disposable is bound first so the request is tracked, and then Subscribe is posted.
        // postValue values that arrive before the main thread runs are merged, so observers may
        // see only the later Success or Error.
        OutRecordViewModel.bindDisposable(this.viewModel, d);
        this.viewModel.getDeleteResultData().postValue(Result.Subscribe.INSTANCE);
    }

    public NoDataObserver(OutRecordViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onNext(@NotNull NoDataResult noDataResult) {
        this.viewModel.getDeleteResultData().postValue(new Result.Success(noDataResult));
    }
}
