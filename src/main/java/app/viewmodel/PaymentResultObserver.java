/*
 * Polls for a payment order's result while the order is still pending, using the retry counter
 * stored on PaymentViewModel. Each status-0 response triggers another one-second-delayed query for
 * the same orderId until the counter reaches 6. Once polling stops, the result is posted and the
 * counter reset. The disposable from each query is registered with the view model.
 */
package app.viewmodel;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.data.pay.PaymentResult;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import org.jetbrains.annotations.NotNull;

public final class PaymentResultObserver implements Observer<PaymentResult> {
    public final PaymentViewModel paymentViewModel;
    /**
     * Order id reused for every re-query of this order.
     */
    public final String orderId;

    @Override
    public void onSubscribe(@NotNull Disposable d) {
        PaymentViewModel.bindDisposable(this.paymentViewModel, d);
        this.paymentViewModel.getPaymentResultData().postValue(Result.Subscribe.INSTANCE);
    }

    @Override
    public void onNext(@NotNull PaymentResult t) {
        // Example starting at retryCount 0: five status-0 responses re-query with counts 0 to 4,
        // and the sixth re-queries at 5, leaving 6. A seventh status-0 response skips this branch
        // and is posted.
        if (t.getData().getStatus() == 0 && PaymentViewModel.getRetryCount(this.paymentViewModel) < 6) {
            this.paymentViewModel.queryPaymentResult(orderId);
            PaymentViewModel.setRetryCount(this.paymentViewModel, PaymentViewModel.getRetryCount(this.paymentViewModel) + 1);
        } else {
            // Status 1, any status other than 0, or a pending status after six retries is posted
            // as Success. The counter is reset so the next order can poll again.
            if (t.getData().getStatus() == 1) {
                this.paymentViewModel.getPaymentResultData().postValue(new Result.Success(t));
                PaymentViewModel.setRetryCount(this.paymentViewModel, 0);
            }else {
                this.paymentViewModel.getPaymentResultData().postValue(new Result.Success(t));
                PaymentViewModel.setRetryCount(this.paymentViewModel, 0);
            }
        }

    }

    @Override
    public void onError(@NotNull Throwable e) {
        // Errors are posted without changing retryCount.
        this.paymentViewModel.getPaymentResultData().postValue(new Result.Error(e));
    }

    @Override
    public void onComplete() {
    }

    public PaymentResultObserver(PaymentViewModel paymentViewModel, String orderId) {
        super();
        this.paymentViewModel = paymentViewModel;
        this.orderId = orderId;
    }
}
