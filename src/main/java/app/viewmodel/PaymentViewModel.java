/*
 * Payment flow view model. Each public load, query or confirm method starts a repository request
 * and hands the result to an observer class, which posts Result values to one of the LiveData
 * fields. DurationPayInfoObserver stores the time license list, which confirmPayment reads later.
 * PaymentResultObserver updates retryCount through the static accessors while it polls.
 * loadDurationPayInfo should therefore complete before confirmPayment, or the empty list from the
 * constructor is sent.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.data.pay.DurationPayInfo;
import com.velvalia.aicloud_speech_transcriber.model.data.pay.PaymentInfo;
import com.velvalia.aicloud_speech_transcriber.model.data.pay.PaymentRepository;
import com.velvalia.aicloud_speech_transcriber.model.data.pay.PaymentRequest;
import com.velvalia.aicloud_speech_transcriber.model.data.pay.PaymentResponse;
import com.velvalia.aicloud_speech_transcriber.model.data.pay.PaymentResult;
import com.velvalia.aicloud_speech_transcriber.model.durationcard.DurationCardCanUse;
import app.net.response.ResponseTransformers;
import app.ui.base.BaseViewModel;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import app.net.response.ResponseTransformers.ApiTransformer;

public final class PaymentViewModel extends BaseViewModel {
    /**
     * Source of every payment request. Observer classes reach it through getRepository.
     */
    public final PaymentRepository repository;
    @NotNull
    public final MutableLiveData<Result<PaymentResponse>> paymentResponseData;
    @NotNull
    public final MutableLiveData<Result<PaymentInfo>> paymentInfoData;
    @NotNull
    public final MutableLiveData<Result<PaymentResult>> paymentResultData;
    @NotNull
    public final MutableLiveData<Result<DurationPayInfo>> durationPayInfoData;
    @NotNull
    public final MutableLiveData<Result<DurationCardCanUse>> durationCardCanUseData;
    /**
     * Number of re-queries made for the current order. PaymentResultObserver increments it per
     * re-query and resets it to 0 when it posts a result.
     */
    public int retryCount;
    @NotNull
    public List<String> timeLicenseList;

    /***
     * 获取用户可用的时长卡信息
     * */
    public final void loadDurationCardCanUse() {
        // Runs on an io thread and delivers on the main thread. DurationCardObserver2 posts only
        // code-200 responses.
        this.repository.getDurationCardCanUse()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(new ResponseTransformers.ApiTransformer<>())
                .subscribe(new DurationCardObserver2(this));
    }

    /***
     * 延迟一秒查询订单的支付结果
     * */
    public final void queryPaymentResult(@NotNull String orderId) {
        // delay sits after ApiTransformer, so each successful response reaches
        // PaymentResultObserver one second after it arrives. With RxJava's delay(long, TimeUnit),
        // errors are not delayed.
        this.repository.getPaymentResult(orderId)
                .compose(new ResponseTransformers.ApiTransformer<>())
                .delay(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new PaymentResultObserver(this, orderId));
    }

    /***
     * 确认支付
     * @param paymentRequest 支付请求，提交前会填入当前的时长套餐列表
     * */
    public final void confirmPayment(@NotNull PaymentRequest paymentRequest) {
        // Mutates the caller's request object so the confirmation uses the license list priced
        // earlier.
        paymentRequest.setTimeLicenseList(this.timeLicenseList);
        // Unlike the other requests, no ApiTransformer is composed here. PaymentConfirmObserver
        // gets the response as the repository emits it.
        this.repository.confirmPayment(paymentRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new PaymentConfirmObserver(this));
    }

    /***
     * 获取时长套餐支付价格明细
     * @param taskId 任务 id
     * @param needRecommend 是否需要推荐套餐
     * @see loadDurationPayInfo() 调用此函数需要推荐套餐
     * */
    public final void loadDurationPayInfoOptionally(@NotNull String taskId, boolean needRecommend) {
        // observeOn uses an io thread, so DurationPayInfoObserver runs off the main thread. It
        // relies on postValue and starts the chained price request from there.
        this.repository.getDurationPayInfo(taskId)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(new DurationPayInfoObserver(this, needRecommend, taskId));
    }

    public final void loadDurationPayInfo(@NotNull String taskId) {
        // Always asks for the recommended license list.
        this.loadDurationPayInfoOptionally(taskId, true);
    }

    @NotNull
    public final MutableLiveData<Result<PaymentResponse>> getPaymentResponseData() {
        return paymentResponseData;
    }

    @NotNull
    public final MutableLiveData<Result<DurationCardCanUse>> getDurationCardCanUseData() {
        return durationCardCanUseData;
    }

    @NotNull
    public final MutableLiveData<Result<DurationPayInfo>> getDurationPayInfoData() {
        return durationPayInfoData;
    }

    @NotNull
    public final MutableLiveData<Result<PaymentInfo>> getPaymentInfoData() {
        return paymentInfoData;
    }

    @NotNull
    public final MutableLiveData<Result<PaymentResult>> getPaymentResultData() {
        return paymentResultData;
    }

    @NotNull
    public final List<String> getTimeLicenseList() {
        return timeLicenseList;
    }

    public final void setTimeLicenseList(@NotNull List<String> timeLicenseList) {
        this.timeLicenseList = timeLicenseList;
    }

    /**
     * Static accessors give observer classes access to addSubscribe, retryCount and the
     * repository.
     */
    public static final void bindDisposable(PaymentViewModel paymentViewModel, Disposable disposable) {
        paymentViewModel.addSubscribe(disposable);
    }

    public static final int getRetryCount(PaymentViewModel paymentViewModel) {
        return paymentViewModel.retryCount;
    }

    public static final void setRetryCount(PaymentViewModel paymentViewModel, int retryCount) {
        paymentViewModel.retryCount = retryCount;
    }

    public static final PaymentRepository getRepository(PaymentViewModel paymentViewModel) {
        return paymentViewModel.repository;
    }

    public PaymentViewModel(@NotNull PaymentRepository paymentRepository) {
        this.repository = paymentRepository;
        // Starting with an empty list keeps confirmPayment and getTimeLicenseList from ever seeing
        // null before pay info loads.
        this.timeLicenseList = new ArrayList<>();
        this.paymentResponseData = new MutableLiveData<>();
        this.paymentInfoData = new MutableLiveData<>();
        this.paymentResultData = new MutableLiveData<>();
        this.durationPayInfoData = new MutableLiveData<>();
        this.durationCardCanUseData = new MutableLiveData<>();
    }

}
