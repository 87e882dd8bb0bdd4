/*
 * When an attached dialog is dismissed, this listener drops the home fragment's Bluetooth link
 * through the view model, unless the view model reports it connected.
 */
package app.home.fragment;

import android.content.DialogInterface;

import androidx.annotation.Nullable;

public final class ScanDismissListener implements DialogInterface.OnDismissListener {
   public final HomeFragment fragment;

   @Override
   public void onDismiss(@Nullable DialogInterface dialog) {
      if (!HomeFragment.getHomeViewModel(this.fragment).isBluetoothConnected()) {
         HomeFragment.getHomeViewModel(this.fragment).disConnectBle();
      }

   }

   public ScanDismissListener(HomeFragment fragment) {
      this.fragment = fragment;
   }
}
