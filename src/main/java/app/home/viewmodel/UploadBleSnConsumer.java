/*
 * RxJava success callback for the BLE serial-number upload: it wraps the response bean in
 * Result.Success and sets it on the view model's uploadBleSnResult LiveData.
 */
package app.home.viewmodel;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.data.home.net.UploadBleSnResBean;

import io.reactivex.functions.Consumer;

public final class UploadBleSnConsumer<T> implements Consumer<UploadBleSnResBean> {
    public final HomeViewModel viewModel;

    public UploadBleSnConsumer(HomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(UploadBleSnResBean bean) {
        viewModel.getUploadBleSnResult().setValue(new Result.Success<>(bean));
    }
}
