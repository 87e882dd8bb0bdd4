/*
 * RxJava success callback for the banner image request: it wraps the received bean in
 * Result.Success and sets it on the home view model's image LiveData.
 */
package app.home.viewmodel;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.data.home.net.GetBannerImgsResBean;

import io.reactivex.functions.Consumer;

public final class BannerImgsConsumer<T> implements Consumer<GetBannerImgsResBean> {
    public final HomeViewModel viewModel;

    public BannerImgsConsumer(HomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(GetBannerImgsResBean bean) {
        viewModel.getImgResult().setValue(new Result.Success<>(bean));
    }
}
