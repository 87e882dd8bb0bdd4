/*
 * Turns the events of one confirm-order request into Result values on the view model's
 * confirm-order LiveData. It posts Subscribe when the request starts, Success for a response whose
 * code is 200, and Error on failure. In onSubscribe it also registers the subscription with the
 * view model through accessAddSubscribe.
 */
package app.viewmodel;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.data.createorder.ConfirmOrderResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmOrderObserver implements Observer<ConfirmOrderResult> {
    public final CreateOrderViewModel viewModel;

    public ConfirmOrderObserver(CreateOrderViewModel createOrderViewModel) {
        this.viewModel = createOrderViewModel;
    }

    @Override
    public void onNext(@NotNull ConfirmOrderResult confirmOrderResult) {
        Intrinsics.checkNotNullParameter(confirmOrderResult, "t");
        // Only a successful response code is published.
        if (confirmOrderResult.code == 200) {
            // A response with any other code posts nothing, so the LiveData keeps whatever was
            // posted last, normally Subscribe.
            this.viewModel.getConfirmOrderResult().postValue(new Result.Success<>(confirmOrderResult));
        }
    }

    @Override
    public void onError(@NotNull Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
        this.viewModel.getConfirmOrderResult().postValue(new Result.Error(e));
    }

    @Override
    public void onSubscribe(@NotNull Disposable disposable) {
        Intrinsics.checkNotNullParameter(disposable, "d");
        CreateOrderViewModel.accessAddSubscribe(this.viewModel, disposable);
        // postValue keeps only the latest pending value before the main thread runs, so a quick
        // Subscribe then Success can reach observers as the Success alone.
        this.viewModel.getConfirmOrderResult().postValue(Result.Subscribe.INSTANCE);
    }

    @Override
    public void onComplete() {}
}
