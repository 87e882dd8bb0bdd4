/*
 * Closes an UpdateErrorDialog when its countdown runs out. onFinish dismisses the dialog and ticks
 * do nothing, so only the total duration matters.
 */
package app.deviceinfo.handlers;

import android.os.CountDownTimer;

public class ErrorDialogCountDownTimer extends CountDownTimer {

    public ErrorDialogCountDownTimer(UpdateErrorDialog dialog, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.dialog = dialog;
    }

    public final UpdateErrorDialog dialog;

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        dialog.dismiss();
    }
}
