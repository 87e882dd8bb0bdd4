/*
 * Feeds banner-image load results to the home fragment. Any non-null result first hides the banner
 * loading indicator. A success then passes its payload to the success handler, and an error passes
 * its exception to the error handler. A null result is ignored and leaves the indicator showing.
 */
package app.home.fragment;

import androidx.lifecycle.Observer;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.data.home.net.GetBannerImgsResBean;

public final class BannerObserver<T> implements Observer<Result<? extends GetBannerImgsResBean>> {
    public final HomeFragment host;

    @Override
    public final void onChanged(Result<? extends GetBannerImgsResBean> result) {
        if (result != null) {
            HomeFragment.dismissBannerLoading(host);
            if (result instanceof Result.Success) {
                HomeFragment.handleGetBannerSuccess(host, (GetBannerImgsResBean) ((Result.Success) result).getData());
            } else if (result instanceof Result.Error) {
                HomeFragment.handleGetBannerError(host, ((Result.Error) result).getException());
            }
        }
    }

    public BannerObserver(HomeFragment homeFragment) {
        host = homeFragment;
    }
}
