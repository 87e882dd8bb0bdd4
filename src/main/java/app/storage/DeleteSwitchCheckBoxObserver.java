package app.storage;

import android.widget.CheckBox;

import app.R;

import c.v.Observer;

import com.velvalia.recorder_pen.ui.storage_management.StorageManagementActivity;

import k.l.b.Intrinsics;

public final class DeleteSwitchCheckBoxObserver<T> implements Observer<Boolean> {
    public final StorageManagementActivity activity;

    public DeleteSwitchCheckBoxObserver(StorageManagementActivity storageManagementActivity) {
        this.activity = storageManagementActivity;
    }

    @Override
    public final void onChanged(Boolean bool) {
        // A null value is skipped, so the checkbox keeps its current state.
        if (bool == null) {
            return;
        }
        CheckBox checkBox = (CheckBox) this.activity.findViewById(R.id.cb_delete_file_after_sync);
        // This fails fast if the layout has no such checkbox.
        Intrinsics.a(checkBox, "cb_delete_file_after_sync");
        checkBox.setChecked(bool.booleanValue());
    }
}
