/*
 * Turns the request started by DurationCardViewModel.requestPayment into paymentResult updates:
 * Result.Subscribe on start, Result.Success with the PaymentResponse and Result.Error on failure.
 */
package app.viewmodel;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.data.pay.PaymentResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.NotNull;

public final class PaymentObserver implements Observer<PaymentResponse> {

    public final DurationCardViewModel viewModel;

    public PaymentObserver(DurationCardViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onNext(@NotNull PaymentResponse t) {
        this.viewModel.getPaymentResult().postValue(new Result.Success(t));
    }

    @Override
    public void onError(@NotNull Throwable e) {
        this.viewModel.getPaymentResult().postValue(new Result.Error(e));
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {
        // The subscription is registered through addSubscription because requestPayment's
        // subscribe call returns nothing that it could store.
        DurationCardViewModel.addSubscription(this.viewModel, d);
        this.viewModel.getPaymentResult().postValue(Result.Subscribe.INSTANCE);
    }
}
