/*
 * Holds a LiveData of Result for the AI laboratory feature and starts the request that fetches it
 * from the repository. loadFeature subscribes on the io scheduler, observes on the main thread,
 * applies ApiTransformer and hands events to an AiLaboratoryObserver built with this view model.
 * addSubscription lets that observer register its Disposable with the base class.
 * AiLabViewModelFactory builds instances with an HTTP-backed repository.
 */
package app.viewmodel;

import app.net.response.ResponseTransformers;
import app.ui.base.BaseViewModel;
import androidx.lifecycle.MutableLiveData;
import com.velvalia.aicloud_speech_transcriber.model.ailaboratory.AiLaboratoryFeatureBean;
import com.velvalia.aicloud_speech_transcriber.model.ailaboratory.AiLaboratoryRepository;
import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import org.jetbrains.annotations.NotNull;

public final class AiLabViewModel extends BaseViewModel {
    public final AiLaboratoryRepository repository;

    @NotNull
    public final MutableLiveData<Result<AiLaboratoryFeatureBean>> featureLiveData = new MutableLiveData<>();

    @NotNull
    public final MutableLiveData<Result<AiLaboratoryFeatureBean>> getFeatureLiveData() {
        return featureLiveData;
    }

    /**
     * Each call starts a fresh request and subscription; nothing here cancels or reuses an earlier
     * one.
     */
    public final void loadFeature() {
        repository.getAiLabFeature()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(new ResponseTransformers.ApiTransformer<>())
                .subscribe(new AiLaboratoryObserver(this));
    }

    public AiLabViewModel(@NotNull AiLaboratoryRepository aiLaboratoryRepository) {
        Intrinsics.checkNotNullParameter(aiLaboratoryRepository, "aiLaboratoryRepository");
        this.repository = aiLaboratoryRepository;
    }

    /**
     * Static bridge to the inherited addSubscribe, so observer classes in this package can hand
     * over their Disposable.
     */
    public static final void addSubscription(AiLabViewModel aiLabViewModel, Disposable disposable) {
        aiLabViewModel.addSubscribe(disposable);
    }
}
