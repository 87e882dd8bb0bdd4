/*
 * RxJava success callback: it wraps each CheckMTStatusResBean in Result.Success and posts it to
 * the view model's checkMTStatusResult LiveData with postValue, so it may run on any thread.
 */
package app.viewmodel;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.hcicloud_translater.model.CheckMTStatusResBean;

import io.reactivex.functions.Consumer;

public final class CheckMtStatusConsumer<T> implements Consumer<CheckMTStatusResBean> {

    public final PlaybackViewModel viewModel;

    @Override
    public final void accept(CheckMTStatusResBean responseBean) {
        this.viewModel.getCheckMTStatusResult().postValue(new Result.Success(responseBean));
    }

    public CheckMtStatusConsumer(PlaybackViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
