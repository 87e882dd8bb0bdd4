/*
 * Reports a real-time info request to the VipViewModel's realTimeLiveData. It posts Subscribe when
 * subscribed, Success for each VipRealTimeInfo and Error on failure, and registers its Disposable
 * with the view model through accessAddSubscribe.
 */
package app.viewmodel;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.vip.VipRealTimeInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class VipRealTimeInfoObserver implements Observer<VipRealTimeInfo> {
    public final VipViewModel viewModel;

    public VipRealTimeInfoObserver(VipViewModel vipViewModel) {
        this.viewModel = vipViewModel;
    }

    @Override
    public void onNext(@NotNull VipRealTimeInfo vipRealTimeInfo) {
        Intrinsics.checkNotNullParameter(vipRealTimeInfo, "t");
        // Each value is published as is, without checking any code field.
        this.viewModel.getRealTimeLiveData().postValue(new Result.Success<>(vipRealTimeInfo));
    }

    @Override
    public void onError(@NotNull Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
        this.viewModel.getRealTimeLiveData().postValue(new Result.Error(e));
    }

    @Override
    public void onSubscribe(@NotNull Disposable disposable) {
        Intrinsics.checkNotNullParameter(disposable, "d");
        VipViewModel.accessAddSubscribe(this.viewModel, disposable);
        // Posted after the Disposable is registered with the view model.
        this.viewModel.getRealTimeLiveData().postValue(Result.Subscribe.INSTANCE);
    }

    @Override
    public void onComplete() {}
}
