/*
 * Handles the result of the Bluetooth permission request started by the activity. A confirmation
 * initializes the view model's BLE manager with the activity as context; a cancel only shows a
 * toast.
 */
package app.sylelia.ui;

import app.common.util.PermissionCallback;
import app.common.util.ToastUtils;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Handles the outcome of the Bluetooth permission request made by SyleLiaManagerActivity.
 */
public final class BlePermissionCallback implements PermissionCallback {
    public final SyleLiaManagerActivity activity;

    public void onPermissionGranted(int requestCode) {
        SyleLiaManagerActivity.getViewModel(this.activity).initBleManager(this.activity);
    }

    @Override
    public void onCancel(@NotNull String msg) {
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        ToastUtils.show(activity, "保证蓝牙权限，否则无法连接");
    }

    @Override
    public void onConfirm(Object result) {
        // The result must be a Number, or the cast throws ClassCastException. Its int value is
        // handed on, but onPermissionGranted ignores it.
        this.onPermissionGranted(((Number) result).intValue());
    }

    public BlePermissionCallback(SyleLiaManagerActivity activity) {
        this.activity = activity;
    }
}
