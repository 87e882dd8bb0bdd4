/*
 * Error path for the banner image request: any Throwable is wrapped in Result.Error and set on the
 * same image LiveData the success consumer writes.
 */
package app.home.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;

import io.reactivex.functions.Consumer;

public final class BannerImgsErrorConsumer<T> implements Consumer<Throwable> {
    public final HomeViewModel viewModel;

    public BannerImgsErrorConsumer(HomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Throwable it) {
        MutableLiveData imgResult = viewModel.getImgResult();
        imgResult.setValue(new Result.Error(it));
    }
}
