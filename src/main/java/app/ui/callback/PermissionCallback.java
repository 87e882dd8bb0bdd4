/*
 * Handles the permission request outcome for MainActivity. Whether permission is granted or
 * refused, the ad list is fetched next; a refusal also shows a fixed toast first.
 */
package app.ui.callback;

import com.velvalia.aicloud_speech_transcriber.view.activity.MainActivity;

import app.common.util.ToastUtils;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class PermissionCallback implements app.common.util.PermissionCallback {
    public final MainActivity activity;

    /**
     * The int code passed in is ignored.
     */
    public void confirm(int it) {
        activity.getAdList();
    }

    @Override
    public void onCancel(@NotNull String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        ToastUtils.showToast(activity, "请在系统设置中开启手机权限");
        activity.getAdList();
    }

    @Override
    public void onConfirm(Object o) {
        // The value must be a Number, or the cast throws ClassCastException.
        confirm(((Number) o).intValue());
    }

    public PermissionCallback(MainActivity activity) {
        this.activity = activity;
    }
}
