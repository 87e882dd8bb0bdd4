/*
 * Observes the share-URL request on the share screen. Subscribe sets the share loading flag, while
 * Success and Error clear it, and each then calls updateLoadingState. Success stores the returned
 * URL on the activity and Error stores an empty string. A null result changes nothing.
 */
package app.ui.callback;

import androidx.lifecycle.Observer;
import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.share.ShareUrl;
import com.velvalia.aicloud_speech_transcriber.view.activity.ShareActivity;
import common.util.Logger;
import org.jetbrains.annotations.Nullable;

public final class ShareUrlObserver implements Observer<Result<ShareUrl>> {
    public final ShareActivity activity;

    public ShareUrlObserver(ShareActivity activity) {
        this.activity = activity;
    }

    public void onChanged(@Nullable Result<ShareUrl> result) {
        if (result instanceof Result.Subscribe) {
            ShareActivity.setShareLoading(this.activity, true);
            ShareActivity.updateLoadingState(this.activity);
        } else if (result instanceof Result.Success) {
            Logger.log(ShareActivity.getLogTag(this.activity), result.toString());
            ShareActivity.setShareLoading(this.activity, false);
            ShareActivity.updateLoadingState(this.activity);
            Result.Success<ShareUrl> success = (Result.Success<ShareUrl>) result;
            // When the response carries no data the URL becomes an empty string, the same value an
            // Error stores, so an absent URL and a failed request leave the activity in the same
            // state.
            String url = success.getData().getData() != null ? success.getData().getData().getUrl() : "";
            ShareActivity.setShareUrl(this.activity, url);
        } else if (result instanceof Result.Error) {
            Logger.log(ShareActivity.getLogTag(this.activity), result.toString());
            ShareActivity.setShareLoading(this.activity, false);
            ShareActivity.updateLoadingState(this.activity);
            ShareActivity.setShareUrl(this.activity, "");
        }
    }
}
