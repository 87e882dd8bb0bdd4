/*
 * Routes each delete-file result to the storage management activity. Success hands over the
 * DeleteBleFileResult, Failure passes only its error value, and Error passes the whole Error
 * object. A null or any other result matches no branch and is ignored.
 */
package app.storage;

import androidx.lifecycle.Observer;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.recorder_pen.ui.storage_management.StorageManagementActivity;

public final class DeleteResultObserver<T> implements Observer<Result<? extends DeleteBleFileResult>> {
    public final StorageManagementActivity activity;

    public DeleteResultObserver(StorageManagementActivity storageManagementActivity) {
        this.activity = storageManagementActivity;
    }

    @Override
    public final void onChanged(Result<? extends DeleteBleFileResult> result) {
        if (result instanceof Result.Success) {
            StorageManagementActivity.onFileDeleted(this.activity, (DeleteBleFileResult) ((Result.Success) result).getData());
        } else if (result instanceof Result.Failure) {
            StorageManagementActivity.onDeleteFileFailure(this.activity, ((Result.Failure) result).getError());
        } else if (result instanceof Result.Error) {
            StorageManagementActivity.onDeleteFileError(this.activity, (Result.Error) result);
        }
    }
}
