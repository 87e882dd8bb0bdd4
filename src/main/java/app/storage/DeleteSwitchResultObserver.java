/*
 * Applies the result of changing the delete switch. Success passes its unboxed Boolean to
 * onDeleteSwitchChanged, and Failure passes its error to onDeleteSwitchFailure. Null is skipped,
 * and an Error result is ignored here.
 */
package app.storage;

import androidx.lifecycle.Observer;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.recorder_pen.ui.storage_management.StorageManagementActivity;

public final class DeleteSwitchResultObserver<T> implements Observer<Result<? extends Boolean>> {
    public final StorageManagementActivity activity;

    public DeleteSwitchResultObserver(StorageManagementActivity storageManagementActivity) {
        this.activity = storageManagementActivity;
    }

    @Override
    public final void onChanged(Result<? extends Boolean> result) {
        if (result == null) {
            return;
        }
        if (result instanceof Result.Success) {
            // Unboxing requires a Success here to carry a non-null Boolean.
            StorageManagementActivity.onDeleteSwitchChanged(this.activity, ((Boolean) ((Result.Success) result).getData()).booleanValue());
        } else if (result instanceof Result.Failure) {
            StorageManagementActivity.onDeleteSwitchFailure(this.activity, ((Result.Failure) result).getError());
        }
    }
}
