/*
 * Holds the state of the order creation flow: file upload and its progress, charging standard,
 * language and domain lists, transcription preview, usable duration cards and order confirmation.
 * Each fetch builds an Rx chain on the repository, subscribes it on the io scheduler and observes
 * on the main thread. A dedicated observer then writes Result states into the matching LiveData.
 * Uploads are driven by UploadObserver or ResumeUploadObserver. The one started last is kept in
 * currentUpload so that onCleared can cancel it, and partIndex holds the last chunk index the
 * server reported.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.data.createorder.ConfirmOrderData;
import com.velvalia.aicloud_speech_transcriber.model.data.createorder.ConfirmOrderResult;
import com.velvalia.aicloud_speech_transcriber.model.data.createorder.CreateOrderRepository;
import com.velvalia.aicloud_speech_transcriber.model.data.createorder.DomainListBean;
import com.velvalia.aicloud_speech_transcriber.model.data.createorder.FileUploadObserver;
import com.velvalia.aicloud_speech_transcriber.model.data.createorder.LangListBean;
import com.velvalia.aicloud_speech_transcriber.model.data.createorder.PreviewData;
import com.velvalia.aicloud_speech_transcriber.model.data.createorder.UpLoadFileResponse;
import com.velvalia.aicloud_speech_transcriber.model.durationcard.DurationCardCanUse;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import app.net.response.ResponseTransformers;
import app.ui.base.BaseViewModel;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public final class CreateOrderViewModel extends BaseViewModel {
    @NotNull
    public final MutableLiveData<String> getChargingStandard() {
        return this.chargingStandard;
    }

    /**
     * 提交订单返回结果
     */
    @NotNull
    public final MutableLiveData<Result<ConfirmOrderResult>> getConfirmOrderResult() {
        return this.confirmOrderResult;
    }

    @NotNull
    public final MutableLiveData<Result<DomainListBean>> getDomainList() {
        return this.domainList;
    }

    /**
     * 获取时长卡
     */
    @NotNull
    public final MutableLiveData<Result<DurationCardCanUse>> getDurationCardCanUse() {
        return this.durationCardCanUse;
    }

    @NotNull
    public final MutableLiveData<Result<LangListBean>> getLangList() {
        return this.langList;
    }

    public final void fetchLangList() {
        // subscribeOn affects the upstream request wherever it appears in the chain, so the
        // request runs on io while results arrive on the main thread after ApiTransformer.
        this.repository.getLangList().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(new ResponseTransformers.ApiTransformer<>()).subscribe(new LangListObserver(this));
    }

    @NotNull
    public final MutableLiveData<String> getOrderName() {
        return this.orderName;
    }

    @NotNull
    public final MutableLiveData<String> getAudioUid() {
        return this.audioUid;
    }

    @NotNull
    public final MutableLiveData<List<String>> getSupportedLanguages() {
        return this.supportedLanguages;
    }

    @NotNull
    public final MutableLiveData<Result<PreviewData>> getPreviewData() {
        return this.previewData;
    }

    @NotNull
    public final MutableLiveData<Integer> getUploadProgress() {
        return this.uploadProgress;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Only the upload started last is held here; currentUpload is null if no upload was ever
        // started.
        if (this.currentUpload != null) {
            this.currentUpload.cancelUpload();
        }
    }

    @NotNull
    public final MutableLiveData<Result<UpLoadFileResponse>> getUploadResult() {
        return this.uploadResult;
    }

    public final void fetchChargingStandard() {
        // Uses setValue rather than postValue, so this must be called on the main thread.
        this.chargingStandard.setValue(this.repository.getChargingStandard());
    }

    public final void uploadFile(@NotNull String path, int uploadType) {
        // The same observer is both the Rx subscriber and the progress callback handed to the
        // repository.
        UploadObserver uploadObserver = new UploadObserver(this, path, uploadType);
        // Stored before subscribing, so onCleared can cancel the upload even before its first
        // event.
        this.currentUpload = uploadObserver;
        Observable.merge(this.repository.upLoadFile(path, uploadObserver, uploadType)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(uploadObserver);
    }

    /**
     * 获取时长卡列表
     */
    public final void fetchDurationCardCanUse() {
        this.repository.getDurationCardCanUse().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(new ResponseTransformers.ApiTransformer<>()).subscribe(new DurationCardCanUseObserver(this));
    }

    public final void uploadChunk(int chunkIndex, @NotNull String path, int uploadType) {
        // A new ResumeUploadObserver reads partIndex in its constructor to start its byte count,
        // so partIndex must already reflect the chunks that were sent.
        ResumeUploadObserver resumeUploadObserver = new ResumeUploadObserver(this, path, uploadType);
        // Replaces any previous upload observer as the one onCleared will cancel.
        this.currentUpload = resumeUploadObserver;
        Observable.merge(this.repository.upLoadFile(chunkIndex, path, resumeUploadObserver, uploadType)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(resumeUploadObserver);
    }

    public final void uploadNextChunk(@NotNull String path, int uploadType) {
        // Continues from the chunk after the last one the server reported. For example, a
        // partIndex of 3 uploads chunk 4.
        uploadChunk(this.partIndex + 1, path, uploadType);
    }

    public final void fetchTransPreviewData(@NotNull String audioUid, @NotNull String capkey) {
        this.repository.getTransPreviewData(audioUid, capkey).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(new ResponseTransformers.ApiTransformer<>()).subscribe(new PreviewDataObserver(this));
    }

    public final void fetchDomainList(@NotNull String capkey) {
        this.repository.getDomainList(capkey).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(new ResponseTransformers.ApiTransformer<>()).subscribe(new DomainListObserver(this));
    }

    public final void confirmOrder(@NotNull String audioUid, @NotNull String orderName, @NotNull String capkey, int orderType) {
        // The four arguments are packed into a ConfirmOrderData for the request, and the outcome
        // is posted to confirmOrderResult by ConfirmOrderObserver.
        this.repository.confirmOrder(new ConfirmOrderData(audioUid, orderName, capkey, orderType)).observeOn(AndroidSchedulers.mainThread()).compose(new ResponseTransformers.ApiTransformer<>()).subscribeOn(Schedulers.io()).subscribe(new ConfirmOrderObserver(this));
    }

    public CreateOrderViewModel(@NotNull CreateOrderRepository createOrderRepository) {
        // All LiveData are created here, so the getters never return null, but none holds a value
        // until something sets or posts one.
        this.repository = createOrderRepository;
        this.chargingStandard = new MutableLiveData<>();
        this.uploadProgress = new MutableLiveData<>();
        this.uploadResult = new MutableLiveData<>();
        this.audioUid = new MutableLiveData<>();
        this.orderName = new MutableLiveData<>();
        this.supportedLanguages = new MutableLiveData<>();
        this.previewData = new MutableLiveData<>();
        this.durationCardCanUse = new MutableLiveData<>();
        this.confirmOrderResult = new MutableLiveData<>();
        this.domainList = new MutableLiveData<>();
        this.langList = new MutableLiveData<>();
    }

    /**
     * Read by the upload observers to decide which chunk comes next and how many bytes count as
     * already sent.
     */
    public static final int getPartIndex(CreateOrderViewModel createOrderViewModel) {
        return createOrderViewModel.partIndex;
    }

    /**
     * The upload observers write the server's current index here after each chunk response.
     */
    public static final void setPartIndex(CreateOrderViewModel createOrderViewModel, int partIndex) {
        createOrderViewModel.partIndex = partIndex;
    }

    public static final FileUploadObserver getCurrentUpload(CreateOrderViewModel createOrderViewModel) {
        return createOrderViewModel.currentUpload;
    }

    public static final void setCurrentUpload(CreateOrderViewModel createOrderViewModel, FileUploadObserver fileUploadObserver) {
        createOrderViewModel.currentUpload = fileUploadObserver;
    }

    /**
     * Lets the observers in this package pass their Disposable to addSubscribe from BaseViewModel.
     */
    public static final void addSubscription(CreateOrderViewModel createOrderViewModel, Disposable disposable) {
        createOrderViewModel.addSubscribe(disposable);
    }

    @NotNull
    public final MutableLiveData<String> chargingStandard;
    /**
     * The upload observer started last; null until uploadFile or uploadChunk runs.
     */
    public FileUploadObserver<UpLoadFileResponse> currentUpload;
    @NotNull
    public final MutableLiveData<Result<ConfirmOrderResult>> confirmOrderResult;
    @NotNull
    public final MutableLiveData<Result<DomainListBean>> domainList;
    @NotNull
    public final MutableLiveData<Result<DurationCardCanUse>> durationCardCanUse;
    @NotNull
    public final MutableLiveData<Result<LangListBean>> langList;
    @NotNull
    public final MutableLiveData<String> audioUid;
    @NotNull
    public final MutableLiveData<String> orderName;
    @NotNull
    public final MutableLiveData<List<String>> supportedLanguages;
    @NotNull
    public final MutableLiveData<Result<PreviewData>> previewData;
    /**
     * Last chunk index reported by an upload response. It starts at 0 and sets both the resume
     * offset and the next chunk number.
     */
    public int partIndex;
    public final CreateOrderRepository repository;
    @NotNull
    public final MutableLiveData<Result<UpLoadFileResponse>> uploadResult;
    @NotNull
    public final MutableLiveData<Integer> uploadProgress;
}
