/*
 * Maps one preview request onto the view model's preview data LiveData. It posts Subscribe on
 * start, Success for each PreviewData and Error on failure, and registers its Disposable with the
 * view model through accessAddSubscribe.
 */
package app.viewmodel;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.data.createorder.PreviewData;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class PreviewDataObserver implements Observer<PreviewData> {
    public final CreateOrderViewModel viewModel;

    public PreviewDataObserver(CreateOrderViewModel createOrderViewModel) {
        this.viewModel = createOrderViewModel;
    }

    @Override
    public void onNext(@NotNull PreviewData previewData) {
        Intrinsics.checkNotNullParameter(previewData, "t");
        // Unlike the order and duration-card observers, no code field is checked, so every value
        // counts as a success.
        this.viewModel.getPreviewData().postValue(new Result.Success<>(previewData));
    }

    @Override
    public void onError(@NotNull Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
        this.viewModel.getPreviewData().postValue(new Result.Error(e));
    }

    @Override
    public void onSubscribe(@NotNull Disposable disposable) {
        Intrinsics.checkNotNullParameter(disposable, "d");
        CreateOrderViewModel.accessAddSubscribe(this.viewModel, disposable);
        this.viewModel.getPreviewData().postValue(Result.Subscribe.INSTANCE);
    }

    /**
     * Completion posts nothing; the LiveData keeps the last Success or Error.
     */
    @Override
    public void onComplete() {}
}
