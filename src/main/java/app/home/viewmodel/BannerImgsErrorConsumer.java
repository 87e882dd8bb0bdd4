package app.home.viewmodel;

import c.v.da;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;

import j.a.f.g_2;

public final class BannerImgsErrorConsumer<T> implements g_2<Throwable> {
    public final HomeViewModel viewModel;

    public BannerImgsErrorConsumer(HomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Throwable it) {
        da imgResult = viewModel.getImgResult();
        // Failures go into the same live value as successes, wrapped as an error Result.
        imgResult.setValue(new Result.Error(it));
    }
}
