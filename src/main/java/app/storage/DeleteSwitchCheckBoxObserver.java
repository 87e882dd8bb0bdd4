/*
 * Mirrors a Boolean delete-after-sync setting into the cb_delete_file_after_sync check box,
 * ignoring null values.
 */
package app.storage;

import android.widget.CheckBox;

import com.velvalia.aicloud_speech_transcriber.R;

import androidx.lifecycle.Observer;

import com.velvalia.recorder_pen.ui.storage_management.StorageManagementActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteSwitchCheckBoxObserver<T> implements Observer<Boolean> {
    public final StorageManagementActivity activity;

    public DeleteSwitchCheckBoxObserver(StorageManagementActivity storageManagementActivity) {
        this.activity = storageManagementActivity;
    }

    @Override
    public final void onChanged(Boolean bool) {
        if (bool == null) {
            return;
        }
        // The view is looked up on every change, and if the activity has no such view the not-null
        // check throws. setChecked notifies any attached change listener when the state actually
        // changes.
        CheckBox checkBox = (CheckBox) this.activity.findViewById(R.id.cb_delete_file_after_sync);
        Intrinsics.checkNotNullExpressionValue(checkBox, "cb_delete_file_after_sync");
        checkBox.setChecked(bool.booleanValue());
    }
}
