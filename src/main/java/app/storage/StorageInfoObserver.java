/*
 * Routes storage usage results to the storage management activity. Success passes its StorageRsp
 * to showStorageInfo, and Error passes its exception to onStorageInfoError. Failure, null and
 * other results are ignored, unlike the delete observers, which handle Failure.
 */
package app.storage;

import androidx.lifecycle.Observer;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.recorder_pen.ui.storage_management.StorageManagementActivity;
import com.torsatec.penblesdk.entity.bean.blepkg.response.StorageRsp;

public final class StorageInfoObserver<T> implements Observer<Result<? extends StorageRsp>> {
    public final StorageManagementActivity activity;

    public StorageInfoObserver(StorageManagementActivity storageManagementActivity) {
        this.activity = storageManagementActivity;
    }

    @Override
    public final void onChanged(Result<? extends StorageRsp> result) {
        if (result instanceof Result.Success) {
            StorageManagementActivity.showStorageInfo(this.activity, (StorageRsp) ((Result.Success) result).getData());
        } else if (result instanceof Result.Error) {
            StorageManagementActivity.onStorageInfoError(this.activity, ((Result.Error) result).getException());
        }
    }
}
