package app.viewmodel;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.vip.VipRight;

import p.e.a.d_2;

/**
 * Relays a VipRight request's lifecycle to the right LiveData as Subscribe, Success or Error.
 */
public final class VipRightObserver implements j.a.J<VipRight> {

    @Override
    public void onSubscribe(@d_2 j.a.c.c_2 d) {
        // The disposable is not registered, so this request is not disposed with the view model.
        viewModel.getRightLiveData().postValue(Result.Subscribe.INSTANCE);
    }

    @Override
    public void onNext(@d_2 VipRight t) {
        viewModel.getRightLiveData().postValue(new Result.Success<>(t));
    }

    @Override
    public void onError(@d_2 Throwable e) {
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
