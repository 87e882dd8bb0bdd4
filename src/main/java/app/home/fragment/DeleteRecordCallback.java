/*
 * Confirm and cancel handler for a record-deletion TextDialog in AsrRecordListFragment. Confirming
 * deletes the record through the fragment's presenter and then calls updateRecord on the same
 * record with 1. Cancelling closes the row's swipe menu. Both paths dismiss the dialog.
 */
package app.home.fragment;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.velvalia.aicloud_speech_transcriber.model.data.asrrecord.AsrRecord;
import com.velvalia.aicloud_speech_transcriber.view.fragment.AsrRecordListFragment;

import app.dialog.TextDialog;
import app.common.util.PermissionCallback;

import org.jetbrains.annotations.NotNull;

public final class DeleteRecordCallback implements PermissionCallback<String> {
    public DeleteRecordCallback(AsrRecordListFragment host, AsrRecord record, TextDialog dialog, SwipeMenuLayout swipeLayout) {
        this.owner = host;
        this.record = record;
        this.dialog = dialog;
        this.swipeLayout = swipeLayout;
    }

    public final AsrRecord record;
    public final SwipeMenuLayout swipeLayout;
    public final AsrRecordListFragment owner;
    public final TextDialog dialog;

    @Override
    public void onConfirm(@NotNull String t) {
        // Both presenter calls take the same record; the dialog is dismissed only after both
        // return, so an exception from either leaves it on screen.
        owner.getRecordPresenter().deleteRecord(record);
        owner.getRecordPresenter().updateRecord(record, 1);
        dialog.dismiss();
    }

    @Override
    public void onCancel(@NotNull String msg) {
        // On cancel the swipe menu closes before the dialog does.
        swipeLayout.smoothClose();
        dialog.dismiss();
    }
}
