/*
 * Click handler that passes the home fragment's current Bluetooth device to the view model's
 * uploadBleSn.
 */
package app.home.fragment;

import android.view.View;

import app.home.viewmodel.HomeViewModel;

import com.torsatec.penblesdk.entity.BleDevice;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceClickListener implements View.OnClickListener {
   public final HomeFragment fragment;

   @Override
   public final void onClick(View it) {
      HomeViewModel viewModel = HomeFragment.getHomeViewModel(this.fragment);
      BleDevice device = HomeFragment.getBleDevice(this.fragment);
      // Nothing checks for a device beforehand, so a click while the fragment holds none throws a
      // NullPointerException here.
      if (device == null) {
         Intrinsics.throwNpe();
      }

      viewModel.uploadBleSn(device);
   }

   public DeviceClickListener(HomeFragment fragment) {
      this.fragment = fragment;
   }
}
