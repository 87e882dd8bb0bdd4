/*
 * Forwards the mt status check to the editing screen. A success passes the returned status bean
 * on, and an error passes its exception. A null result or any other Result type does nothing.
 */
package app.ui.callback;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.view.activity.EditRecordActivity;
import com.velvalia.hcicloud_translater.model.CheckMTStatusResBean;

import androidx.lifecycle.Observer;

/**
 * EditRecordActivity链接EditRecordActivity检查mt状态并接收回调
 */
public final class MtStatusObserver<T> implements Observer<Result<? extends CheckMTStatusResBean>> {
    public final EditRecordActivity activity;

    public MtStatusObserver(final EditRecordActivity editRecordActivity) {
        this.activity = editRecordActivity;
    }

    @Override
    public final void onChanged(final Result<? extends CheckMTStatusResBean> result) {
        // Unlike the record load callback, this one never shows or hides loading, whatever the
        // result.
        if (result == null) {
            return;
        }
        if (result instanceof Result.Success) {
            EditRecordActivity.onMtStatusChecked(this.activity, (CheckMTStatusResBean) ((Result.Success) result).getData());
        } else if (result instanceof Result.Error) {
            EditRecordActivity.onMtStatusCheckError(this.activity, ((Result.Error) result).getException());
        }
    }
}
