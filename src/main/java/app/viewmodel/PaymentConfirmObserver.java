/*
 * Reports a payment confirmation request through PaymentViewModel's paymentResponseData. The
 * disposable is registered and Result.Subscribe is posted on subscribe. The response is posted as
 * Result.Success, and a failure is posted as Result.Error.
 */
package app.viewmodel;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.data.pay.PaymentResponse;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import org.jetbrains.annotations.NotNull;

public final class PaymentConfirmObserver implements Observer<PaymentResponse> {
    public final PaymentViewModel paymentViewModel;

    @Override
    public void onSubscribe(@NotNull Disposable d) {
        PaymentViewModel.bindDisposable(this.paymentViewModel, d);
        this.paymentViewModel.getPaymentResponseData().postValue(Result.Subscribe.INSTANCE);
    }

    @Override
    public void onNext(@NotNull PaymentResponse t) {
        this.paymentViewModel.getPaymentResponseData().postValue(new Result.Success(t));
    }

    @Override
    public void onError(@NotNull Throwable e) {
        this.paymentViewModel.getPaymentResponseData().postValue(new Result.Error(e));
    }

    /**
     * Completion posts nothing, so the last Success or Error stays current.
     */
    @Override
    public void onComplete() {
    }

    public PaymentConfirmObserver(PaymentViewModel paymentViewModel) {
        super();
        this.paymentViewModel = paymentViewModel;
    }
}
