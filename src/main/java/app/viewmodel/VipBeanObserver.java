/*
 * Reports the VipViewModel's plan-list request to beanLiveData. It posts Subscribe when
 * subscribed, Success with each VipBean and Error on failure, and registers its Disposable with
 * the view model through accessAddSubscribe.
 */
package app.viewmodel;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.vip.VipBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class VipBeanObserver implements Observer<VipBean> {
    public final VipViewModel viewModel;

    public VipBeanObserver(VipViewModel vipViewModel) {
        this.viewModel = vipViewModel;
    }

    @Override
    public void onNext(@NotNull VipBean vipBean) {
        Intrinsics.checkNotNullParameter(vipBean, "t");
        // Published without looking at any response code.
        this.viewModel.getBeanLiveData().postValue(new Result.Success<>(vipBean));
    }

    @Override
    public void onError(@NotNull Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
        this.viewModel.getBeanLiveData().postValue(new Result.Error(e));
    }

    @Override
    public void onSubscribe(@NotNull Disposable disposable) {
        Intrinsics.checkNotNullParameter(disposable, "d");
        VipViewModel.accessAddSubscribe(this.viewModel, disposable);
        this.viewModel.getBeanLiveData().postValue(Result.Subscribe.INSTANCE);
    }

    /**
     * Nothing is posted on completion, so the final value stays Success or Error.
     */
    @Override
    public void onComplete() {}
}
