/*
 * Timer that, when its countdown ends, dismisses the home fragment's connecting dialog if there is
 * one. It then hands control to the fragment's Bluetooth confirm handling, and its ticks do
 * nothing.
 */
package app.home.fragment;

import android.app.Dialog;
import android.os.CountDownTimer;

/**
 * 链接超时
 */
public final class DialogCountDownTimer extends CountDownTimer {
   public final HomeFragment fragment;

   @Override
   public void onTick(long millisUntilFinished) {
   }

   @Override
   public void onFinish() {
      Dialog dialog = HomeFragment.getConnectingBleDialog(this.fragment);
      if (dialog != null) {
         dialog.dismiss();
      }

      HomeFragment.handleBleConfirm(this.fragment);
   }

   public DialogCountDownTimer(HomeFragment fragment, long millisInFuture, long countDownInterval) {
      super(millisInFuture, countDownInterval);
      this.fragment = fragment;
   }
}
