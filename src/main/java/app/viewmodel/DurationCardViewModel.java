/*
 * Holds the LiveData streams for the duration-card screens and starts each request through
 * DurationCardRepository. Every load method runs the repository call on the io scheduler, delivers
 * on the Android main thread and applies ResponseTransformers.ApiTransformer. It then subscribes a
 * dedicated observer built with this view model. PaymentObserver shows the pattern those observers
 * follow: they post Result values into the LiveData fields and register their Disposable through
 * addSubscription.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.net.response.ResponseTransformers;
import app.ui.base.BaseViewModel;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.data.pay.DurationPayRequest;
import com.velvalia.aicloud_speech_transcriber.model.data.pay.PaymentResponse;
import com.velvalia.aicloud_speech_transcriber.model.durationcard.DurationCard;
import com.velvalia.aicloud_speech_transcriber.model.durationcard.DurationCardBuyHistory;
import com.velvalia.aicloud_speech_transcriber.model.durationcard.DurationCardCanUse;
import com.velvalia.aicloud_speech_transcriber.model.durationcard.DurationCardHased;
import com.velvalia.aicloud_speech_transcriber.model.durationcard.DurationCardIntroduction;
import com.velvalia.aicloud_speech_transcriber.model.durationcard.DurationCardRealTimeInfo;
import com.velvalia.aicloud_speech_transcriber.model.durationcard.DurationCardRepository;
import com.velvalia.aicloud_speech_transcriber.model.durationcard.RecordInfo;

import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;

public final class DurationCardViewModel extends BaseViewModel {

  public final DurationCardRepository durationCardRepository;

  public final MutableLiveData<Result<DurationCard>> durationCardResult;

  public final MutableLiveData<Result<DurationCardIntroduction>> introductionResult;

  public final MutableLiveData<Result<DurationCardCanUse>> canUseResult;

  public final MutableLiveData<Result<DurationCardHased>> hasedResult;

  public final MutableLiveData<Result<DurationCardBuyHistory>> buyHistoryResult;

  public final MutableLiveData<Result<PaymentResponse>> paymentResult;

  /**
   * This is a plain list, not LiveData: replacing it through setRecordList or changing its
   * contents notifies nobody.
   */
  @NotNull
  public ArrayList<RecordInfo> recordList;

  public final MutableLiveData<Result<DurationCardRealTimeInfo>> realTimeInfoResult;

  public final void loadCurrentDurationCards() {
    // subscribeOn acts on the source wherever it sits in the chain, so the repository call runs on
    // io even though observeOn comes first. subscribe(Observer) returns nothing, so disposal
    // depends on the observer keeping the Disposable it gets in onSubscribe.
    this.durationCardRepository.getCurrentDurationCardList().observeOn(AndroidSchedulers.mainThread()).subscribeOn(
        Schedulers.io()).compose(new ResponseTransformers.ApiTransformer<>()).subscribe(new HashedCardObserver(this));
  }

  @NotNull
  public final MutableLiveData<Result<DurationCardBuyHistory>> getBuyHistoryResult() {
    return this.buyHistoryResult;
  }

  @NotNull
  public final MutableLiveData<Result<DurationCardCanUse>> getCanUseResult() {
    return this.canUseResult;
  }

  @NotNull
  public final MutableLiveData<Result<DurationCardHased>> getHasedResult() {
    return this.hasedResult;
  }

  @NotNull
  public final MutableLiveData<Result<DurationCardIntroduction>> getIntroductionResult() {
    return this.introductionResult;
  }

  @NotNull
  public final MutableLiveData<Result<DurationCard>> getDurationCardResult() {
    return this.durationCardResult;
  }

  @NotNull
  public final MutableLiveData<Result<PaymentResponse>> getPaymentResult() {
    return this.paymentResult;
  }

  @NotNull
  public final MutableLiveData<Result<DurationCardRealTimeInfo>> getRealTimeInfoResult() {
    return this.realTimeInfoResult;
  }

  @NotNull
  public final ArrayList<RecordInfo> getRecordList() {
    return this.recordList;
  }

  public final void setRecordList(@NotNull ArrayList<RecordInfo> arrayList) {
    this.recordList = arrayList;
  }

  public final void loadDurationCardCanUse() {
    this.durationCardRepository.getDurationCardCanUse().observeOn(AndroidSchedulers.mainThread()).subscribeOn(
        Schedulers.io()).compose(new ResponseTransformers.ApiTransformer<>()).subscribe(new CanUseObserver(this));
  }

  public final void loadDurationCardIntroduction() {
    // The fixed argument 300 is sent on every call, so callers cannot request another value.
    this.durationCardRepository.getDurationCardIntroduction(300).observeOn(
        AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(
        new ResponseTransformers.ApiTransformer<>()).subscribe(new IntroductionObserver(this));
  }

  public final void loadDurationCardList() {
    this.durationCardRepository.getDurationCardList().observeOn(AndroidSchedulers.mainThread()).subscribeOn(
        Schedulers.io()).compose(new ResponseTransformers.ApiTransformer<>()).subscribe(new DurationCardObserver(this));
  }

  public final void loadBuyHistory(int page) {
    // Pages are requested 20 items at a time, and the same page number is also handed to
    // BuyHistoryObserver together with this view model.
    this.durationCardRepository.getDurationCardBuyHistory(page, 20)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io()).compose(new ResponseTransformers.ApiTransformer<>())
        .subscribe(new BuyHistoryObserver(this, page));
  }

  /**
   * PaymentObserver posts Result.Subscribe as soon as the request starts, then Result.Success with
   * the PaymentResponse or Result.Error; completion adds nothing.
   */
  public final void requestPayment(@NotNull DurationPayRequest payRequest) {
    this.durationCardRepository.getDurationPayInfo(payRequest).observeOn(
        AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(new ResponseTransformers.ApiTransformer<>()).subscribe(new PaymentObserver(this));
  }

  /**
   * timeLicenseUid goes to the repository unchanged, and RealTimeInfoObserver receives the
   * response.
   */
  public final void loadRealTimeInfo(@NotNull String timeLicenseUid) {
    this.durationCardRepository.getDurationCardRealTimeInfo(timeLicenseUid).observeOn(
        AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(
        new ResponseTransformers.ApiTransformer<>()).subscribe(new RealTimeInfoObserver(this));
  }

  /**
   * Every LiveData starts with no value, so observers get nothing until a request posts one;
   * recordList starts empty.
   */
  public DurationCardViewModel(@NotNull DurationCardRepository durationCardRepository) {
    super();
    this.durationCardRepository = durationCardRepository;
    this.durationCardResult = new MutableLiveData<>();
    this.introductionResult = new MutableLiveData<>();
    this.canUseResult = new MutableLiveData<>();
    this.hasedResult = new MutableLiveData<>();
    this.buyHistoryResult = new MutableLiveData<>();
    this.paymentResult = new MutableLiveData<>();
    this.recordList = new ArrayList<>();
    this.realTimeInfoResult = new MutableLiveData<>();
  }

  /**
   * Static bridge that lets observer classes such as PaymentObserver hand the Disposable they
   * receive in onSubscribe to BaseViewModel.addSubscribe.
   */
  public static final void addSubscription(DurationCardViewModel viewModel, Disposable disposable) {
    viewModel.addSubscribe(disposable);
  }
}
