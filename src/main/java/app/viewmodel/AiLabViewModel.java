package app.viewmodel;

import app.net.response.ResponseTransformers;
import app.ui.base.BaseViewModel;
import c.v.da;
import com.velvalia.aicloud_speech_transcriber.model.ailaboratory.AiLaboratoryFeatureBean;
import com.velvalia.aicloud_speech_transcriber.model.ailaboratory.AiLaboratoryRepository;
import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import j.a.c.c_2;
import k.l.b.K;

/**
 * Holds the AI lab feature result for observers. Nothing is loaded until loadFeature is called.
 */
public final class AiLabViewModel extends BaseViewModel {
    public final AiLaboratoryRepository repository;

    @p.e.a.d_2
    public final da<Result<AiLaboratoryFeatureBean>> featureLiveData = new da<>();

    @p.e.a.d_2
    public final da<Result<AiLaboratoryFeatureBean>> getFeatureLiveData() {
        return featureLiveData;
    }

    /**
     * Each call starts a new request. AiLaboratoryObserver handles the outcome and registers the
     * subscription with this view model.
     */
    public final void loadFeature() {
        repository.getAiLabFeature()
                .observeOn(j.a.a.b.b_2.a())
                .subscribeOn(j.a.m.b_2.b())
                .compose(new ResponseTransformers.ApiTransformer<>())
                .subscribe(new AiLaboratoryObserver(this));
    }

    public AiLabViewModel(@p.e.a.d_2 AiLaboratoryRepository aiLaboratoryRepository) {
        K.f(aiLaboratoryRepository, "aiLaboratoryRepository");
        this.repository = aiLaboratoryRepository;
    }

    /**
     * Static bridge so observers in this package can register a disposable with this view model.
     */
    public static final void addSubscription(AiLabViewModel aiLabViewModel, c_2 disposable) {
        aiLabViewModel.addSubscribe(disposable);
    }
}
