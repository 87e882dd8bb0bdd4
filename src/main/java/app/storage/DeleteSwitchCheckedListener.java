/*
 * Forwards check box toggles to the storage view model: each change calls
 * StorageViewModel.updateStatus with the new checked state and the toggled button's context.
 */
package app.storage;

import android.content.Context;
import android.widget.CompoundButton;

import com.velvalia.recorder_pen.ui.storage_management.StorageManagementActivity;

import app.device.storage.StorageViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteSwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final StorageManagementActivity activity;

    public DeleteSwitchCheckedListener(StorageManagementActivity storageManagementActivity) {
        this.activity = storageManagementActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        StorageViewModel viewModel = StorageManagementActivity.getViewModel(this.activity);
        // The button and its context are each checked for null first, so a missing one throws
        // before the view model is called.
        Intrinsics.checkNotNullExpressionValue(compoundButton, "buttonView");
        Context context = compoundButton.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "buttonView.context");
        viewModel.updateStatus(context, isChecked);
    }
}
