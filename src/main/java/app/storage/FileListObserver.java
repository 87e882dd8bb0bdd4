/*
 * Shows the device file list once it loads. Only a Success result reaches showFileList, with its
 * data cast unchecked to List<BleFile>; failures, errors and null are ignored.
 */
package app.storage;

import androidx.lifecycle.Observer;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.recorder_pen.ui.storage_management.StorageManagementActivity;
import com.torsatec.penblesdk.entity.BleFile;

import java.util.List;

public final class FileListObserver<T> implements Observer<Result<? extends List<? extends BleFile>>> {
    public final StorageManagementActivity activity;

    public FileListObserver(StorageManagementActivity storageManagementActivity) {
        this.activity = storageManagementActivity;
    }

    @Override
    public final void onChanged(Result<? extends List<? extends BleFile>> result) {
        if (result instanceof Result.Success) {
            StorageManagementActivity.showFileList(this.activity, (List<BleFile>) ((Result.Success) result).getData());
        }
    }
}
