/*
 * Maps one domain-list request onto the view model's domain list LiveData. It posts Subscribe on
 * start, Success for each received bean and Error on failure, and registers the subscription with
 * the view model when it starts.
 */
package app.viewmodel;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.data.createorder.DomainListBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class DomainListObserver implements Observer<DomainListBean> {
    public final CreateOrderViewModel viewModel;

    public DomainListObserver(CreateOrderViewModel createOrderViewModel) {
        this.viewModel = createOrderViewModel;
    }

    @Override
    public void onNext(@NotNull DomainListBean domainListBean) {
        Intrinsics.checkNotNullParameter(domainListBean, "t");
        // No response code is checked here, so every bean that reaches onNext is published as a
        // success.
        this.viewModel.getDomainList().postValue(new Result.Success<>(domainListBean));
    }

    @Override
    public void onError(@NotNull Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
        this.viewModel.getDomainList().postValue(new Result.Error(e));
    }

    @Override
    public void onSubscribe(@NotNull Disposable disposable) {
        Intrinsics.checkNotNullParameter(disposable, "d");
        CreateOrderViewModel.accessAddSubscribe(this.viewModel, disposable);
        this.viewModel.getDomainList().postValue(Result.Subscribe.INSTANCE);
    }

    /**
     * Completion posts nothing, so after a single response the LiveData ends on Success.
     */
    @Override
    public void onComplete() {}
}
