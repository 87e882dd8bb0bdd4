/*
 * Maps one language-list request onto the view model's language list LiveData. It posts Subscribe
 * on start, Success with each bean and Error on failure, and registers the subscription with the
 * view model through accessAddSubscribe.
 */
package app.viewmodel;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.data.createorder.LangListBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class LangListObserver implements Observer<LangListBean> {
    public final CreateOrderViewModel viewModel;

    public LangListObserver(CreateOrderViewModel createOrderViewModel) {
        this.viewModel = createOrderViewModel;
    }

    @Override
    public void onNext(@NotNull LangListBean langListBean) {
        Intrinsics.checkNotNullParameter(langListBean, "t");
        // Every bean is published, whatever its contents, because no code field is checked.
        this.viewModel.getLangList().postValue(new Result.Success<>(langListBean));
    }

    @Override
    public void onError(@NotNull Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
        this.viewModel.getLangList().postValue(new Result.Error(e));
    }

    @Override
    public void onSubscribe(@NotNull Disposable disposable) {
        Intrinsics.checkNotNullParameter(disposable, "d");
        CreateOrderViewModel.accessAddSubscribe(this.viewModel, disposable);
        this.viewModel.getLangList().postValue(Result.Subscribe.INSTANCE);
    }

    /**
     * Nothing is posted on completion, so the last Success or Error remains the LiveData's value.
     */
    @Override
    public void onComplete() {}
}
