/*
 * Failure path for the serial-number binding check: the Throwable is wrapped in Result.Error and
 * set on checkIfSnBund, the same LiveData the success consumer fills.
 */
package app.home.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;

import io.reactivex.functions.Consumer;

public final class CheckSnBundErrorConsumer<T> implements Consumer<Throwable> {
    public final HomeViewModel viewModel;

    public CheckSnBundErrorConsumer(HomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Throwable it) {
        MutableLiveData checkIfSnBund = viewModel.getCheckIfSnBund();
        checkIfSnBund.setValue(new Result.Error(it));
    }
}
