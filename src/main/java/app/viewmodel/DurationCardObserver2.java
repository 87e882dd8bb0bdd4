/*
 * Turns the usable duration card request into Result values on PaymentViewModel's
 * durationCardCanUseData. The disposable is registered with the view model before Result.Subscribe
 * is posted.
 */
package app.viewmodel;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.durationcard.DurationCardCanUse;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import org.jetbrains.annotations.NotNull;

public final class DurationCardObserver2 implements Observer<DurationCardCanUse> {
    public final PaymentViewModel paymentViewModel;

    @Override
    public void onSubscribe(@NotNull Disposable d) {
        PaymentViewModel.bindDisposable(this.paymentViewModel, d);
        this.paymentViewModel.getDurationCardCanUseData().postValue(Result.Subscribe.INSTANCE);
    }

    @Override
    public void onNext(@NotNull DurationCardCanUse t) {
        // Only response code 200 is posted as Success. Any other code posts nothing, so observers
        // keep the Subscribe state until an error arrives.
        if (t.getCode() == 200) {
            this.paymentViewModel.getDurationCardCanUseData().postValue(new Result.Success(t));
        }

    }

    @Override
    public void onError(@NotNull Throwable e) {
        this.paymentViewModel.getDurationCardCanUseData().postValue(new Result.Error(e));
    }

    @Override
    public void onComplete() {
    }

    public DurationCardObserver2(PaymentViewModel paymentViewModel) {
        super();
        this.paymentViewModel = paymentViewModel;
    }
}
