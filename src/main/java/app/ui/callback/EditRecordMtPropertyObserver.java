/*
 * Passes the machine translation property result to EditRecordActivity. A Success hands its data
 * to applyMtProperty, and an Error hands its exception to showMtPropertyError. A null result
 * returns early, and any other Result subtype is ignored.
 */
package app.ui.callback;

import androidx.lifecycle.Observer;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.aicloud_speech_transcriber.view.activity.EditRecordActivity;
import com.velvalia.hcicloud_translater.model.MTPropertyResBean;

public final class EditRecordMtPropertyObserver<T> implements Observer<Result<? extends MTPropertyResBean>> {
    public final EditRecordActivity activity;

    public EditRecordMtPropertyObserver(EditRecordActivity editRecordActivity) {
        activity = editRecordActivity;
    }

    @Override
    public final void onChanged(Result<? extends MTPropertyResBean> result) {
        if (result == null) {
            return;
        }
        if (result instanceof Result.Success) {
            EditRecordActivity.applyMtProperty(activity, ((Result.Success<? extends MTPropertyResBean>) result).getData());
        } else if (result instanceof Result.Error) {
            EditRecordActivity.showMtPropertyError(activity, ((Result.Error) result).getException());
        }
    }
}
