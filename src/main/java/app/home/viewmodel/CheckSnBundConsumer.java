/*
 * RxJava success callback for the serial-number binding check: it wraps the response bean in
 * Result.Success and sets it on the view model's checkIfSnBund LiveData.
 */
package app.home.viewmodel;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.data.home.CheckSnBundResBean;

import io.reactivex.functions.Consumer;

public final class CheckSnBundConsumer<T> implements Consumer<CheckSnBundResBean> {
    public final HomeViewModel viewModel;

    public CheckSnBundConsumer(HomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(CheckSnBundResBean bean) {
        viewModel.getCheckIfSnBund().setValue(new Result.Success<>(bean));
    }
}
