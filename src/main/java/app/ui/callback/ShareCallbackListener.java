/*
 * Share-SDK listener for ShareActivity. Start and cancel are only logged. An error logs the
 * message and shows a failure toast. A successful share shows a success toast and then asks the
 * activity's view model to report the share; no other callback reaches the view model.
 */
package app.ui.callback;

import common.util.Logger;
import app.common.util.ToastUtils;

import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.view.activity.ShareActivity;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.jetbrains.annotations.NotNull;

public final class ShareCallbackListener implements UMShareListener {
    public ShareCallbackListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(@NotNull SHARE_MEDIA share_media) {
        Logger.log(new Object[]{ShareActivity.getTag(this.activity), "onCancel"});
    }

    @Override
    public void onError(@NotNull SHARE_MEDIA share_media, @NotNull Throwable throwable) {
        // If getMessage returns null, the concatenation logs the word null.
        Logger.log(new Object[]{ShareActivity.getTag(this.activity), "onError:" + throwable.getMessage()});
        ToastUtils.showToast(this.activity.getShareContext(), this.activity.getResources().getString(R.string.share_error));
    }

    @Override
    public void onResult(@NotNull SHARE_MEDIA share_media) {
        Logger.log(new Object[]{ShareActivity.getTag(this.activity), "onResult"});
        ToastUtils.showToast(this.activity.getShareContext(), this.activity.getResources().getString(R.string.share_success));
        this.activity.getViewModel().postShare();
    }

    @Override
    public void onStart(@NotNull SHARE_MEDIA share_media) {
        Logger.log(new Object[]{ShareActivity.getTag(this.activity), "onStart"});
    }

    public final ShareActivity activity;
}
