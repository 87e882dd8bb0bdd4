/*
 * Countdown that does nothing on each tick and, when time runs out, logs the collected BLE device
 * list and asks the owning HomeViewModel to auto-connect a single device.
 */
package app.home.viewmodel;

import android.os.CountDownTimer;

import common.util.Logger;

public final class BleCountDownTimer extends CountDownTimer {
    public final HomeViewModel owner;

    public BleCountDownTimer(HomeViewModel viewModel, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = viewModel;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        Logger.log(new Object[]{owner.getTAG(), "-------------onFinish:bleDevices:" + HomeViewModel.getBleDevices(owner)});
        HomeViewModel.autoConnectSingleDeviceOf(owner);
    }
}
