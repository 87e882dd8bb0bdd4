/*
 * Collects paged VIP purchase history into the view model's records list and publishes each
 * response or failure as a Result on buyHistoryLiveData; page 1 starts the list over.
 */
package app.viewmodel;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.vip.VipBuyHistory;

import org.jetbrains.annotations.NotNull;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class VipBuyHistoryObserver implements Observer<VipBuyHistory> {

    @Override
    public void onSubscribe(@NotNull Disposable d) {
        VipViewModel.accessAddSubscribe(viewModel, d);
        viewModel.getBuyHistoryLiveData().postValue(Result.Subscribe.INSTANCE);
    }

    @Override
    public void onNext(@NotNull VipBuyHistory t) {
        if (pageIndex == 1) {
            viewModel.getRecords().clear();
            if (!t.getData().getList().isEmpty()) {
                viewModel.getRecords().addAll(t.getData().getList());
            }
        } else {
            if (!t.getData().getList().isEmpty()) {
                viewModel.getRecords().addAll(t.getData().getList());
            }
            t.getData().setList(viewModel.getRecords());
        }
        viewModel.getBuyHistoryLiveData().postValue(new Result.Success<>(t));
    }

    @Override
    public void onError(@NotNull Throwable e) {
        // A failed first page leaves records empty; a failed later page keeps the rows already
        // loaded.
        if (pageIndex == 1) {
            viewModel.getRecords().clear();
        }
        viewModel.getBuyHistoryLiveData().postValue(new Result.Error(e));
    }

    @Override
    public void onComplete() {

    }

    public final VipViewModel viewModel;
    public final int pageIndex;


    public VipBuyHistoryObserver(VipViewModel viewModel, int pageIndex) {
        this.viewModel = viewModel;
        this.pageIndex = pageIndex;
    }
}
