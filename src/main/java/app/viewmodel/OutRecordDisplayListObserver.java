/*
 * Feeds a request that emits OutRecordDisplayBean into OutRecordViewModel's taskListData. It posts
 * Result.Subscribe when the request starts, Result.Success for each item and Result.Error on
 * failure. Completion posts nothing, so the last Success stays the current value.
 */
package app.viewmodel;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.outrecord.OutRecordDisplayBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.NotNull;

public final class OutRecordDisplayListObserver implements Observer<OutRecordDisplayBean> {

    public final OutRecordViewModel viewModel;

    @Override
    public void onComplete() {
    }

    public OutRecordDisplayListObserver(OutRecordViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onNext(@NotNull OutRecordDisplayBean t) {
        this.viewModel.getTaskListData().postValue(new Result.Success(t));
    }

    @Override
    public void onError(@NotNull Throwable e) {
        this.viewModel.getTaskListData().postValue(new Result.Error(e));
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {
        // Subscribe is posted before any data, so taskListData reports the request as started
        // until Success or Error replaces it.
        OutRecordViewModel.bindDisposable(this.viewModel, d);
        this.viewModel.getTaskListData().postValue(Result.Subscribe.INSTANCE);
    }
}
