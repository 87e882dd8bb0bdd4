/*
 * Permission callback for the recorder screen. A cancel shows a short toast asking the user to
 * enable storage permission in system settings. A confirm unboxes the id and passes it to a method
 * with an empty body.
 */
package app.ui.callback;

import com.velvalia.aicloud_speech_transcriber.view.activity.AudioRecorderActivity;

import org.jetbrains.annotations.NotNull;

import app.common.util.PermissionCallback;
import app.common.util.ToastUtils;

public final class StoragePermissionCallback2 implements PermissionCallback {
    @Override
    public void onConfirm(Object id) {
        // The id must be a Number; any other type throws ClassCastException.
        this.onPermissionConfirmed(((Number) id).intValue());
    }

    @Override
    public void onCancel(@NotNull String msg) {
        ToastUtils.showShort(this.activity, "请在系统设置中开启存储权限");
    }

    public void onPermissionConfirmed(int id) {
    }

    public StoragePermissionCallback2(AudioRecorderActivity activity) {
        this.activity = activity;
    }

    public final AudioRecorderActivity activity;
}
