/*
 * Failure path for the BLE serial-number upload: any Throwable becomes Result.Error on
 * uploadBleSnResult, the LiveData the success consumer also sets, so one observer sees both
 * outcomes.
 */
package app.home.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;

import io.reactivex.functions.Consumer;

public final class UploadBleSnErrorConsumer<T> implements Consumer<Throwable> {
    public final HomeViewModel viewModel;

    public UploadBleSnErrorConsumer(HomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Throwable it) {
        MutableLiveData uploadBleSnResult = viewModel.getUploadBleSnResult();
        uploadBleSnResult.setValue(new Result.Error(it));
    }
}
