/*
 * When an attached dialog is cancelled, this listener stops the fragment's connect timer so that
 * timer's onFinish does not fire. It then drops the Bluetooth link unless the view model reports
 * it connected.
 */
package app.home.fragment;

import android.content.DialogInterface;
import android.os.CountDownTimer;

import androidx.annotation.Nullable;

public final class ScanCancelListener implements DialogInterface.OnCancelListener {
   public final HomeFragment fragment;

   public ScanCancelListener(HomeFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onCancel(@Nullable DialogInterface dialog) {
      CountDownTimer timer = this.fragment.getConnectBleTimer();
      if (timer != null) {
         timer.cancel();
      }

      if (!HomeFragment.getHomeViewModel(this.fragment).isBluetoothConnected()) {
         HomeFragment.getHomeViewModel(this.fragment).disConnectBle();
      }

   }
}
