/*
 * Observer for the share-report result, used only for logging. Under the activity's tag it logs
 * the state name and, for success or error, also the result's own text. Nothing is shown to the
 * user.
 */
package app.ui.callback;

import androidx.lifecycle.Observer;

import common.util.Logger;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.share.NoDataResult;
import com.velvalia.aicloud_speech_transcriber.view.activity.ShareActivity;

import org.jetbrains.annotations.Nullable;

public final class ShareResultObserver implements Observer {
    public ShareResultObserver(ShareActivity activity) {
        this.activity = activity;
    }

    /**
     * A null result matches none of the instanceof checks and logs nothing, and Result types other
     * than these three are ignored too.
     */
    public void onChanged(@Nullable Result<NoDataResult> result) {
        if (result instanceof Result.Subscribe) {
            Logger.log(new Object[]{ShareActivity.getTag(this.activity), "Result.Subscribe"});
        } else if (result instanceof Result.Success) {
            Logger.log(new Object[]{ShareActivity.getTag(this.activity), "Result.Success"});
            Logger.log(new Object[]{ShareActivity.getTag(this.activity), result.toString()});
        } else if (result instanceof Result.Error) {
            Logger.log(new Object[]{ShareActivity.getTag(this.activity), "Result.Error"});
            Logger.log(new Object[]{ShareActivity.getTag(this.activity), result.toString()});
        }

    }

    @Override
    public void onChanged(Object o) {
        // The raw Observer interface delivers Object; this cast sends it to the typed handler.
        onChanged((Result) o);
    }

    public final ShareActivity activity;
}
