/*
 * Receives one page of duration card purchase history and keeps the view model's accumulated
 * record list in step with it, then posts the result to buyHistoryResult. Page 1 replaces the
 * list, and later pages are appended to it. For later pages the response is rewritten to carry the
 * whole accumulated list, so observers see every loaded record. On subscription it registers the
 * Disposable and posts a Subscribe state.
 */
package app.viewmodel;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.durationcard.DurationCardBuyHistory;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class BuyHistoryObserver implements Observer<DurationCardBuyHistory> {
    public final DurationCardViewModel viewModel;
    public final int page;

    @Override
    public void onComplete() {
    }

    @Override
    public void onNext(@NotNull DurationCardBuyHistory durationCardBuyHistory) {
        // Page 1 is a refresh: the list is cleared first so records from an earlier load do not
        // remain, even when the new page is empty.
        if (this.page == 1) {
            this.viewModel.getRecordList().clear();
            if (!durationCardBuyHistory.getData().getList().isEmpty()) {
                this.viewModel.getRecordList().addAll(durationCardBuyHistory.getData().getList());
            }
        } else {
            if (!durationCardBuyHistory.getData().getList().isEmpty()) {
                this.viewModel.getRecordList().addAll(durationCardBuyHistory.getData().getList());
            }
            // After appending, the response's list is replaced with the accumulated one. For
            // example, 10 loaded records plus 5 new ones gives a response that holds 15.
            durationCardBuyHistory.getData().setList(this.viewModel.getRecordList());
        }
        this.viewModel.getBuyHistoryResult().postValue(new Result.Success<>(durationCardBuyHistory));
    }

    @Override
    public void onError(@NotNull Throwable e) {
        // A failed first page clears the records, so old data is not shown with the error. A
        // failed later page keeps what was already loaded.
        if (this.page == 1) {
            this.viewModel.getRecordList().clear();
        }
        this.viewModel.getBuyHistoryResult().postValue(new Result.Error(e));
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {
        DurationCardViewModel.addSubscription(this.viewModel, d);
        this.viewModel.getBuyHistoryResult().postValue(Result.Subscribe.INSTANCE);
    }

    public BuyHistoryObserver(DurationCardViewModel durationCardViewModel, int page) {
        this.viewModel = durationCardViewModel;
        this.page = page;
    }
}
