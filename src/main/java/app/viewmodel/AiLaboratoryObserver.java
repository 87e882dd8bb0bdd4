/*
 * Relays an RxJava request for AI laboratory feature data into the view model's feature LiveData.
 * onSubscribe registers the disposable with the view model and posts Result.Subscribe. Each
 * received bean is then posted as Result.Success, and a failure is posted as Result.Error.
 */
package app.viewmodel;

import com.velvalia.aicloud_speech_transcriber.model.ailaboratory.AiLaboratoryFeatureBean;
import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import org.jetbrains.annotations.NotNull;

public final class AiLaboratoryObserver implements Observer<AiLaboratoryFeatureBean> {
    public final AiLabViewModel aiLaboratoryViewModel;

    @Override
    public void onSubscribe(@NotNull Disposable d) {
        AiLabViewModel.addSubscription(this.aiLaboratoryViewModel, d);
        // postValue can be called from any thread and delivers on the main thread, so the UI can
        // show a loading state as soon as the request starts.
        this.aiLaboratoryViewModel.getFeatureLiveData().postValue(Result.Subscribe.INSTANCE);
    }

    @Override
    public void onNext(@NotNull AiLaboratoryFeatureBean t) {
        this.aiLaboratoryViewModel.getFeatureLiveData().postValue(new Result.Success(t));
    }

    @Override
    public void onError(@NotNull Throwable e) {
        this.aiLaboratoryViewModel.getFeatureLiveData().postValue(new Result.Error(e));
    }

    /**
     * Completion posts nothing, so the last Success or Error stays as the LiveData's current
     * value.
     */
    @Override
    public void onComplete() {
    }

    public AiLaboratoryObserver(AiLabViewModel aiLaboratoryViewModel) {
        super();
        this.aiLaboratoryViewModel = aiLaboratoryViewModel;
    }
}
