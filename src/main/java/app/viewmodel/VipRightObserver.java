/*
 * Republishes the outcome of a single VIP-rights request on the view model's rightLiveData as
 * Subscribe, Success or Error.
 */
package app.viewmodel;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.vip.VipRight;

import org.jetbrains.annotations.NotNull;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class VipRightObserver implements Observer<VipRight> {

    @Override
    public void onSubscribe(@NotNull Disposable d) {
        // postValue hands the value to the main thread; if Subscribe and Success are both posted
        // before it runs, observers see only Success.
        viewModel.getRightLiveData().postValue(Result.Subscribe.INSTANCE);
    }

    @Override
    public void onNext(@NotNull VipRight t) {
        viewModel.getRightLiveData().postValue(new Result.Success<>(t));
    }

    @Override
    public void onError(@NotNull Throwable e) {
        viewModel.getRightLiveData().postValue(new Result.Error(e));
    }


    @Override
    public void onComplete() {

    }

    public final VipViewModel viewModel;

    public VipRightObserver(VipViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
