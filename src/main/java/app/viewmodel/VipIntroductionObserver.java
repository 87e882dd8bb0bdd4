/*
 * Reports the introduction request to the VipViewModel's introductionLiveData. It posts Subscribe
 * when subscribed, Success for each VipIntroduction and Error on failure. The Disposable is handed
 * to the view model through accessAddSubscribe first.
 */
package app.viewmodel;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.vip.VipIntroduction;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class VipIntroductionObserver implements Observer<VipIntroduction> {
    public final VipViewModel viewModel;

    public VipIntroductionObserver(VipViewModel vipViewModel) {
        this.viewModel = vipViewModel;
    }

    @Override
    public void onNext(@NotNull VipIntroduction vipIntroduction) {
        Intrinsics.checkNotNullParameter(vipIntroduction, "t");
        // Every value is wrapped as a success; no field is checked.
        this.viewModel.getIntroductionLiveData().postValue(new Result.Success<>(vipIntroduction));
    }

    @Override
    public void onError(@NotNull Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
        this.viewModel.getIntroductionLiveData().postValue(new Result.Error(e));
    }

    @Override
    public void onSubscribe(@NotNull Disposable disposable) {
        Intrinsics.checkNotNullParameter(disposable, "d");
        VipViewModel.accessAddSubscribe(this.viewModel, disposable);
        // postValue keeps only the newest pending value, so observers may miss Subscribe if
        // Success follows quickly.
        this.viewModel.getIntroductionLiveData().postValue(Result.Subscribe.INSTANCE);
    }

    @Override
    public void onComplete() {}
}
