/*
 * Reports a rights request made for one licence type to the VipViewModel's rightLiveData. It posts
 * Subscribe when subscribed, Success with each VipRight and Error on failure, and registers its
 * Disposable with the view model through accessAddSubscribe.
 */
package app.viewmodel;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.vip.VipRight;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class LicenseTypeVipRightObserver implements Observer<VipRight> {
    public final VipViewModel viewModel;

    public LicenseTypeVipRightObserver(VipViewModel vipViewModel) {
        this.viewModel = vipViewModel;
    }

    @Override
    public void onNext(@NotNull VipRight vipRight) {
        Intrinsics.checkNotNullParameter(vipRight, "t");
        // Each received value is published without any response-code check.
        this.viewModel.getRightLiveData().postValue(new Result.Success<>(vipRight));
    }

    @Override
    public void onError(@NotNull Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
        this.viewModel.getRightLiveData().postValue(new Result.Error(e));
    }

    @Override
    public void onSubscribe(@NotNull Disposable disposable) {
        Intrinsics.checkNotNullParameter(disposable, "d");
        VipViewModel.accessAddSubscribe(this.viewModel, disposable);
        // Posted after registration, so the Disposable is already tracked by the view model when
        // observers see Subscribe.
        this.viewModel.getRightLiveData().postValue(Result.Subscribe.INSTANCE);
    }

    @Override
    public void onComplete() {}
}
