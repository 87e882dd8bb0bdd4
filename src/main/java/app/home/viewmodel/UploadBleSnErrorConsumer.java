package app.home.viewmodel;

import c.v.da;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;

import j.a.f.g_2;

public final class UploadBleSnErrorConsumer<T> implements g_2<Throwable> {
    public final HomeViewModel viewModel;

    public UploadBleSnErrorConsumer(HomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Throwable it) {
        da uploadBleSnResult = viewModel.getUploadBleSnResult();
        // Failures share the success live value, wrapped as an error Result.
        uploadBleSnResult.setValue(new Result.Error(it));
    }
}
