package app.home.viewmodel;

import c.v.da;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;

import j.a.f.g_2;

public final class CheckSnBundErrorConsumer<T> implements g_2<Throwable> {
    public final HomeViewModel viewModel;

    public CheckSnBundErrorConsumer(HomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Throwable it) {
        da checkIfSnBund = viewModel.getCheckIfSnBund();
        // Errors are wrapped as a Result so observers get failure through the same live value as
        // success.
        checkIfSnBund.setValue(new Result.Error(it));
    }
}
