/*
 * Reacts to the result of a record update on the edit screen. On Success the record is refreshed,
 * but only when the activity has a record uid. On Error the exception goes to showRecordError.
 * Null and other results do nothing.
 */
package app.ui.callback;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.model.outrecord.OutUpdateResponse;
import com.velvalia.aicloud_speech_transcriber.view.activity.EditRecordActivity;

public final class EditRecordResultObserver<T> implements Observer<Result<OutUpdateResponse>> {
    public final EditRecordActivity activity;

    public EditRecordResultObserver(EditRecordActivity editRecordActivity) {
        activity = editRecordActivity;
    }

    @Override
    public final void onChanged(Result<OutUpdateResponse> result) {
        if (result instanceof Result.Success) {
            // TextUtils.isEmpty is true for both a null and an empty uid, so neither one triggers
            // a refresh.
            if (!TextUtils.isEmpty(EditRecordActivity.getRecordUid(activity))) {
                EditRecordActivity.refreshRecord(activity);
            }

        } else if (result instanceof Result.Error) {
            EditRecordActivity.showRecordError(activity, ((Result.Error) result).getException());
        }
    }
}
