package app.ui.base;

import android.os.CountDownTimer;

/**
 * 倒计时结束后关闭对话框
 */
public class DismissCountDownTimer extends CountDownTimer {

  /**
   * Ticks are ignored; only the finish acts.
   */
  public final TipDialog dialog;

  /**
   * @param millisInFuture    The number of millis in the future from the call
   *                          to {#link #start()} until the countdown is done and {#link #onFinish()}
   *                          is called.
   * @param countDownInterval The interval along the way to receive
   *                          {#link #onTick(long)} callbacks.
   */
  public DismissCountDownTimer(TipDialog dialog, long millisInFuture, long countDownInterval) {
    super(millisInFuture, countDownInterval);
    this.dialog = dialog;
  }

  @Override
  public void onFinish() {
    // Plain dismiss does not call the listener that TipDialog keeps to itself; only
    // dismissAndNotify calls it.
    dialog.dismiss();
  }

  @Override
  public void onTick(long millisUntilFinished) {

  }
}
