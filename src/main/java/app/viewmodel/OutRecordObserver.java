/*
 * Also writes to OutRecordViewModel's completeTaskListData, but reports only the start and the
 * failure of a request; emitted items and completion post nothing.
 */
package app.viewmodel;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.outrecord.OutRecordDisplayBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.NotNull;

public final class OutRecordObserver implements Observer<OutRecordDisplayBean> {

    public final OutRecordViewModel viewModel;

    @Override
    public void onComplete() {
    }

    public OutRecordObserver(OutRecordViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onError(@NotNull Throwable e) {
        this.viewModel.getCompleteTaskListData().postValue(new Result.Error(e));
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {
        OutRecordViewModel.bindDisposable(this.viewModel, d);
        this.viewModel.getCompleteTaskListData().postValue(Result.Subscribe.INSTANCE);
    }

    /**
     * Items are dropped, so after a successful request the last value this observer posted to
     * completeTaskListData stays Result.Subscribe.
     */
    @Override
    public void onNext(@NotNull OutRecordDisplayBean t) {
    }
}
