/*
 * Click handler that retries the connection to the Bluetooth device the home fragment currently
 * holds, going through the fragment's view model. When the fragment holds no device, it shows an
 * error toast instead.
 */
package app.home.fragment;

import android.view.View;

import app.home.viewmodel.HomeViewModel;
import app.common.util.ToastUtils;

import com.torsatec.penblesdk.entity.BleDevice;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectRetryClickListener implements View.OnClickListener {
   public final HomeFragment fragment;

   @Override
   public final void onClick(View it) {
      if (HomeFragment.getBleDevice(this.fragment) != null) {
         HomeViewModel viewModel = HomeFragment.getHomeViewModel(this.fragment);
         BleDevice device = HomeFragment.getBleDevice(this.fragment);
         // The device is read a second time here, so this throw fires only if it became null
         // between the two reads.
         if (device == null) {
            Intrinsics.throwNpe();
         }

         viewModel.connectToBleDevice(device);
      } else {
         ToastUtils.showToast(this.fragment.getActivity(), "连接出错,请重试");
      }

   }

   public ConnectRetryClickListener(HomeFragment fragment) {
      this.fragment = fragment;
   }
}
