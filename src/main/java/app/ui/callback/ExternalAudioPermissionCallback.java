/*
 * Handles the answer to a permission request for the external audio import screen. Confirming
 * starts the audio import; cancelling shows a toast asking the user to grant storage permission.
 */
package app.ui.callback;

import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.aicloud_speech_transcriber.view.activity.ExternalAudioImportActivity;

import app.common.util.PermissionCallback;
import app.common.util.ToastUtils;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class ExternalAudioPermissionCallback implements PermissionCallback {

    public final ExternalAudioImportActivity activity;

    public ExternalAudioPermissionCallback(final ExternalAudioImportActivity activity) {
        this.activity = activity;
    }

    public void onConfirm(Object content) {
        // The content is cast to Number and reduced to an int id, which onConfirmed then ignores.
        onConfirmed(((Number) content).intValue());
    }

    public void onConfirmed(int id) {
        ExternalAudioImportActivity.startAudioImport(activity);
    }

    public void onCancel(@NotNull String msg) {
        // A null message throws here even though the toast does not use it.
        Intrinsics.checkNotNullParameter(msg, "msg");
        ToastUtils.showToast(activity.getMContext(),
                activity.getResources().getString(R.string.please_start_storge_permission));
    }
}
