/*
 * Handles the duration pay info response and chains the price request. The pay info is posted as
 * Success. The view model's license list is then set to either the recommended list or an empty
 * one. Finally the price request is started with that list and handled by a
 * DurationPayPriceObserver, which holds this observer and the pay info.
 */
package app.viewmodel;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.data.pay.DurationPayInfo;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public final class DurationPayInfoObserver implements Observer<DurationPayInfo> {
    public final PaymentViewModel paymentViewModel;
    /**
     * True takes the server's recommended license list for the price request; false sends an empty
     * list.
     */
    public final boolean withRecommend;
    public final String taskId;

    @Override
    public void onSubscribe(@NotNull Disposable d) {
        // The loading state goes to paymentInfoData, the same LiveData that errors are posted to,
        // while the success below goes to durationPayInfoData.
        this.paymentViewModel.getPaymentInfoData().postValue(Result.Subscribe.INSTANCE);
    }

    @Override
    public void onNext(@NotNull DurationPayInfo durationPayInfo) {
        this.paymentViewModel.getDurationPayInfoData().postValue(new Result.Success<>(durationPayInfo));
        if (this.withRecommend) {
            this.paymentViewModel.setTimeLicenseList(durationPayInfo.getData().getRecommendedList());
        } else {
            this.paymentViewModel.setTimeLicenseList(new ArrayList<>());
        }

        // The price request must wait for this response because it reads the license list just
        // stored on the view model. Its results are delivered on the main thread.
        PaymentViewModel.getRepository(this.paymentViewModel).getPricePayInfo(taskId, this.paymentViewModel.getTimeLicenseList())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new DurationPayPriceObserver(this, durationPayInfo));
    }

    @Override
    public void onError(@NotNull Throwable e) {
        this.paymentViewModel.getPaymentInfoData().postValue(new Result.Error(e));
    }

    @Override
    public void onComplete() {
    }

    public DurationPayInfoObserver(PaymentViewModel paymentViewModel, boolean withRecommend, String taskId) {
        super();
        this.paymentViewModel = paymentViewModel;
        this.withRecommend = withRecommend;
        this.taskId = taskId;
    }
}
