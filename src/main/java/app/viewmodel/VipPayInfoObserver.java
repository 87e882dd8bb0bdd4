/*
 * Reports a payment request to the VipViewModel's paymentLiveData. It posts Subscribe when
 * subscribed, Success with each PaymentResponse and Error on failure, and registers its Disposable
 * with the view model through accessAddSubscribe.
 */
package app.viewmodel;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.data.pay.PaymentResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class VipPayInfoObserver implements Observer<PaymentResponse> {
    public final VipViewModel viewModel;

    public VipPayInfoObserver(VipViewModel vipViewModel) {
        this.viewModel = vipViewModel;
    }

    @Override
    public void onNext(@NotNull PaymentResponse paymentResponse) {
        Intrinsics.checkNotNullParameter(paymentResponse, "t");
        // No code check is made, so any PaymentResponse reaching here is posted as a success.
        this.viewModel.getPaymentLiveData().postValue(new Result.Success<>(paymentResponse));
    }

    @Override
    public void onError(@NotNull Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
        this.viewModel.getPaymentLiveData().postValue(new Result.Error(e));
    }

    @Override
    public void onSubscribe(@NotNull Disposable disposable) {
        Intrinsics.checkNotNullParameter(disposable, "d");
        VipViewModel.accessAddSubscribe(this.viewModel, disposable);
        this.viewModel.getPaymentLiveData().postValue(Result.Subscribe.INSTANCE);
    }

    /**
     * Completion adds nothing; the last posted value stays current.
     */
    @Override
    public void onComplete() {}
}
