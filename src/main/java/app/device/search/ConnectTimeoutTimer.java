/*
 * Counts down a fixed period once started and, if not cancelled first, posts a timeout ErrorEntity
 * carrying the view model's timeout code to that view model's error LiveData.
 */
package app.device.search;

import android.os.CountDownTimer;

import com.velvalia.recorder_pen.data.model.ErrorEntity;

import common.util.Logger;

public final class ConnectTimeoutTimer extends CountDownTimer {

  public final SearchDeviceViewModel viewModel;

  public ConnectTimeoutTimer(SearchDeviceViewModel searchDeviceViewModel, long millisInFuture,
      long countDownInterval) {
    super(millisInFuture, countDownInterval);
    viewModel = searchDeviceViewModel;
  }

  /**
   * Intermediate ticks do no work; only the final expiry matters.
   */
  @Override public void onTick(long millisUntilFinished) {

  }

  @Override public void onFinish() {
    Logger.log(new Object[]{viewModel.getTag(), "--------onFinish"});
    viewModel.getErrors()
        .postValue(new ErrorEntity(viewModel.getTimeoutErrorCode(), "自动连接时间到"));
  }
}
