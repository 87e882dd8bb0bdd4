/*
 * Holds one LiveData of Result for each membership query (rights, plan list, introduction,
 * purchase history, payment and real-time info), and starts each query through VipRepository.
 * Every load method builds an Rx chain that subscribes on the IO scheduler, observes on the
 * Android main thread and passes through ApiTransformer. It then subscribes a dedicated observer,
 * which registers its Disposable through accessAddSubscribe and posts Subscribe, Success or Error
 * to the matching LiveData. Callers start a load and read the outcome from the LiveData, not from
 * a return value. The records list is plain mutable state, outside any LiveData.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.data.pay.PaymentResponse;
import com.velvalia.aicloud_speech_transcriber.model.data.pay.VipPayRequest;
import com.velvalia.aicloud_speech_transcriber.model.durationcard.RecordInfo;
import com.velvalia.aicloud_speech_transcriber.model.vip.VipBean;
import com.velvalia.aicloud_speech_transcriber.model.vip.VipBuyHistory;
import com.velvalia.aicloud_speech_transcriber.model.vip.VipIntroduction;
import com.velvalia.aicloud_speech_transcriber.model.vip.VipRealTimeInfo;
import com.velvalia.aicloud_speech_transcriber.model.vip.VipRepository;
import com.velvalia.aicloud_speech_transcriber.model.vip.VipRight;

import java.util.ArrayList;

import app.net.response.ResponseTransformers.ApiTransformer;
import app.ui.base.BaseViewModel;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import org.jetbrains.annotations.NotNull;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;

public final class VipViewModel extends BaseViewModel {
    @NotNull
    public final MutableLiveData<Result<VipRight>> rightLiveData = new MutableLiveData<>();
    @NotNull
    public final MutableLiveData<Result<VipBean>> beanLiveData = new MutableLiveData<>();
    @NotNull
    public final MutableLiveData<Result<VipIntroduction>> introductionLiveData = new MutableLiveData<>();
    @NotNull
    public final MutableLiveData<Result<VipBuyHistory>> buyHistoryLiveData = new MutableLiveData<>();
    @NotNull
    public final MutableLiveData<Result<PaymentResponse>> paymentLiveData = new MutableLiveData<>();
    /**
     * Not final: setRecords swaps the whole list. getRecords returns this same instance, so a
     * caller that adds to it changes the view model's list directly.
     */
    @NotNull
    public ArrayList<RecordInfo> records = new ArrayList<>();
    @NotNull
    public final MutableLiveData<Result<VipRealTimeInfo>> realTimeLiveData = new MutableLiveData<>();
    public final VipRepository repository;

    public VipViewModel(@NotNull VipRepository vipRepository) {
        super();
        Intrinsics.checkNotNullParameter(vipRepository, "vipRepository");
        this.repository = vipRepository;
    }

    // Lets the observers register their subscriptions with this view model.
    public static final void accessAddSubscribe(VipViewModel vipViewModel, Disposable disposable) {
        vipViewModel.addSubscribe(disposable);
    }

    public final void loadVipRight(@NotNull String licenseTypeUid) {
        Intrinsics.checkNotNullParameter(licenseTypeUid, "licenseTypeUid");
        // subscribeOn takes effect wherever it sits in the chain, so the request starts on the IO
        // scheduler even though the call comes after observeOn.
        this.repository.getVipRight(licenseTypeUid).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(new ApiTransformer<>()).subscribe(new LicenseTypeVipRightObserver(this));
    }

    public final void loadMyVipRight() {
        // Same chain as loadVipRight, but it takes no licence id and hands the results to
        // VipRightObserver instead.
        this.repository.getMyVipRight().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(new ApiTransformer<>()).subscribe(new VipRightObserver(this));
    }

    @NotNull
    public final ArrayList<RecordInfo> getRecords() {
        return this.records;
    }

    @NotNull
    public final MutableLiveData<Result<VipBean>> getBeanLiveData() {
        return this.beanLiveData;
    }

    @NotNull
    public final MutableLiveData<Result<VipBuyHistory>> getBuyHistoryLiveData() {
        return this.buyHistoryLiveData;
    }

    @NotNull
    public final MutableLiveData<Result<VipIntroduction>> getIntroductionLiveData() {
        return this.introductionLiveData;
    }

    public final void loadVipList() {
        // Results reach beanLiveData through VipBeanObserver.
        this.repository.getVipList().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(new ApiTransformer<>()).subscribe(new VipBeanObserver(this));
    }

    @NotNull
    public final MutableLiveData<Result<PaymentResponse>> getPaymentLiveData() {
        return this.paymentLiveData;
    }

    @NotNull
    public final MutableLiveData<Result<VipRealTimeInfo>> getRealTimeLiveData() {
        return this.realTimeLiveData;
    }

    @NotNull
    public final MutableLiveData<Result<VipRight>> getRightLiveData() {
        return this.rightLiveData;
    }

    public final void setRecords(@NotNull ArrayList<RecordInfo> records) {
        // Rejects null before replacing the reference; the previous list itself is left unchanged.
        Intrinsics.checkNotNullParameter(records, "<set-?>");
        this.records = records;
    }

    public final void loadVipIntroduction() {
        this.repository.getVipIntroduction(200).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(new ApiTransformer<>()).subscribe(new VipIntroductionObserver(this));
    }

    public final void loadBuyHistory(int page) {
        // page is passed both to the repository, with a fixed 20 as the second argument, and to
        // VipBuyHistoryObserver, so the observer is built knowing which page it was started for.
        this.repository.getVipBuyHistory(page, 20).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(new ApiTransformer<>()).subscribe(new VipBuyHistoryObserver(this, page));
    }

    public final void requestPayment(@NotNull VipPayRequest vipPayRequest) {
        Intrinsics.checkNotNullParameter(vipPayRequest, "payRequest");
        // Each call builds a new request and observer. Two quick calls post two independent result
        // sequences to the same paymentLiveData, and observers cannot tell which call a value came
        // from.
        this.repository.getVipPayInfo(vipPayRequest).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(new ApiTransformer<>()).subscribe(new VipPayInfoObserver(this));
    }

    public final void loadRealTimeInfo(@NotNull String vipLicenseUid) {
        // The null check runs on the caller's thread before any request is built.
        Intrinsics.checkNotNullParameter(vipLicenseUid, "vipLicenseUid");
        this.repository.getVipRealTimeInfo(vipLicenseUid).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(new ApiTransformer<>()).subscribe(new VipRealTimeInfoObserver(this));
    }
}
