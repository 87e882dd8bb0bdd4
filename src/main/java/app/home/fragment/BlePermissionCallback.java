/*
 * Receives the result of a permission request for the home fragment. On confirm it starts the view
 * model's BLE manager and then re-checks the fragment's Bluetooth status. On cancel it shows a
 * long toast telling the user to grant the permissions in settings.
 */
package app.home.fragment;

import androidx.annotation.NonNull;

import app.common.util.PermissionCallback;
import app.common.util.ToastUtils;

import kotlin.jvm.internal.Intrinsics;

public final class BlePermissionCallback implements PermissionCallback {
   public final HomeFragment fragment;

   @Override
   public void onConfirm(Object data) {
      // The confirm payload must be a Number, or this cast throws a ClassCastException.
      int bleState = ((Number)data).intValue();
      this.onBleEnabled(bleState);
   }

   public void onBleEnabled(int state) {
      HomeFragment.getHomeViewModel(this.fragment).initBleManager();
      HomeFragment.checkBleStatusMismatch(this.fragment);
   }

   @Override
   public void onCancel(@NonNull String msg) {
      Intrinsics.checkParameterIsNotNull(msg, "msg");
      ToastUtils.showToastLong(this.fragment.requireContext(), "请在设置中开启蓝牙和定位权限，否则无法连接");
   }

   public BlePermissionCallback(HomeFragment fragment) {
      this.fragment = fragment;
   }
}
