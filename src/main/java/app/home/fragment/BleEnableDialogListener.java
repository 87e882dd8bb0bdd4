/*
 * Handles the two buttons of a Bluetooth dialog for the home fragment, and either button closes
 * the dialog. The left one does nothing else. The right one checks Bluetooth readiness through the
 * fragment's view model, then either warns with a toast or flags the fragment to go to the search
 * page.
 */
package app.home.fragment;

import app.payment.dialog.BluetoothDialog;
import app.common.util.ToastUtils;

import com.velvalia.aicloud_speech_transcriber.R;

public final class BleEnableDialogListener implements BluetoothDialog.BluetoothDialogListener {
   public final HomeFragment fragment;
   public final BluetoothDialog dialog;

   @Override
   public void onLeftClick() {
      this.dialog.dismiss();
   }

   @Override
   public void onRightClick() {
      if (!HomeFragment.getHomeViewModel(this.fragment).isBluetoothReady()) {
         ToastUtils.showToast(this.fragment.getActivity(), this.fragment.getString(R.string.need_ble_on));
      } else {
         HomeFragment.setNeedGotoSearchPage(this.fragment, true);
      }

      this.dialog.dismiss();
   }

   public BleEnableDialogListener(HomeFragment fragment, BluetoothDialog dialog) {
      this.fragment = fragment;
      this.dialog = dialog;
   }
}
