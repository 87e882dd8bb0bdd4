/*
 * Closes the record-editing screen when the user confirms the finish dialog, and only closes the
 * dialog on cancel. The activity and the dialog come in through the constructor.
 */
package app.ui.callback;

import app.dialog.TextDialog;
import com.velvalia.aicloud_speech_transcriber.view.activity.EditRecordActivity;
import app.common.util.PermissionCallback;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class ActivityFinishDialogListener implements PermissionCallback<String> {
    public final EditRecordActivity activity;
    public final TextDialog dialog;

    public ActivityFinishDialogListener(EditRecordActivity activity, TextDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * Resets the view model, dismisses the dialog and clears the record before calling finish, so
     * the screen's state is wiped before it goes away. The string argument is only null-checked.
     */
    @Override
    public void onConfirm(@NotNull String t) {
        Intrinsics.checkNotNullParameter(t, "t");
        EditRecordActivity.getViewModel(activity).reset();
        dialog.dismiss();
        EditRecordActivity.clearRecord(activity);
        activity.finish();
    }

    @Override
    public void onCancel(@NotNull String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        dialog.dismiss();
    }
}
