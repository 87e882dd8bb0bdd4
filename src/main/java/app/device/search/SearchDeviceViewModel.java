/*
 * Turns the callbacks of the shared PenConnectManager into LiveData for a device search screen:
 * found devices go to scanResults, connection state and failures go to connectResults, and the
 * scan flag goes to scanning. Callbacks arrive only after registerListener makes this view model
 * the manager's listener. A successful startScan also starts a five-second timer. If stopScan or
 * onCleared does not cancel that timer first, the timer posts a timeout error to errors.
 */
package app.device.search;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.recorder_pen.data.model.ErrorEntity;
import com.velvalia.recorder_pen.data.search_device.SearchDeviceRepository;
import com.torsatec.penblesdk.entity.BleDevice;
import com.torsatec.penblesdk.entity.BluetoothStatus;
import com.torsatec.penblesdk.entity.bean.blepkg.response.GetStateRsp;
import com.torsatec.penblesdk.entity.bean.blepkg.response.RecordStartRsp;
import com.torsatec.penblesdk.entity.bean.blepkg.response.RecordStopRsp;

import app.ui.base.BaseViewModel;
import app.pen.sync.PenConnectManager;
import app.pen.sync.PenDeviceListener;
import common.util.Logger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SearchDeviceViewModel extends BaseViewModel implements PenDeviceListener {

  @NotNull public final MutableLiveData<ErrorEntity> errors = new MutableLiveData<>();
  @NotNull public final MutableLiveData<Boolean> scanning = new MutableLiveData<>();
  public final String tag = SearchDeviceViewModel.class.getSimpleName();
  /**
   * Holds this view model and posts to its errors on expiry; it is started only by a successful
   * startScan.
   */
  public final ConnectTimeoutTimer connectTimer;
  public final SearchDeviceRepository searchRepository;
  @NotNull public final MutableLiveData<Result<BleDevice>> scanResults = new MutableLiveData<>();
  @NotNull
  public final MutableLiveData<Result<BluetoothStatus>> connectResults =
      new MutableLiveData<>();
  /**
   * Code the timer puts into the ErrorEntity it posts on expiry.
   */
  public final int timeoutErrorCode = 1001;
  public final long timeoutMillis = 5000;

  public SearchDeviceViewModel(@NotNull SearchDeviceRepository searchDeviceRepository) {
    this.searchRepository = searchDeviceRepository;
    // Field initializers run before this body, so the timer gets 5000 ms with 1000 ms ticks.
    connectTimer = new ConnectTimeoutTimer(this, timeoutMillis, 1000);
  }

  public int getTimeoutErrorCode() {
    return timeoutErrorCode;
  }

  public String getTag() {
    return tag;
  }

  @NotNull public MutableLiveData<Boolean> getScanning() {
    return scanning;
  }

  public void registerListener() {
    // The manager is initialised before this view model is attached as its listener.
    PenConnectManager.Companion.getInstance().init();
    PenConnectManager.Companion.getInstance().setListener(this);
  }

  @Override public void deviceConnectLoss() {
    Logger.log(tag, "---------needDeviceEnsureConnect--------");
  }

  /**
   * Returns true when Bluetooth is already ready; otherwise it tries to open Bluetooth and returns
   * whether that succeeded.
   */
  public boolean isConnected() {
    boolean blueReady = PenConnectManager.Companion.getInstance().isBlueReady();
    if (!blueReady) {
      return PenConnectManager.Companion.getInstance().openBle();
    }
    return true;
  }

  @NotNull public MutableLiveData<Result<BluetoothStatus>> getConnectResults() {
    return connectResults;
  }

  @NotNull public MutableLiveData<Result<BleDevice>> getScanResults() {
    return scanResults;
  }

  @NotNull public MutableLiveData<ErrorEntity> getErrors() {
    return errors;
  }

  public void startScan() {
    // The result may be null: null posts nothing, false posts false without a timer, and true
    // posts true and starts the timer.
    Boolean isSuccess = PenConnectManager.Companion.getInstance().startScan();
    if (isSuccess != null) {
      Log.d(tag, "startScanDevice: 蓝牙扫描结果:" + isSuccess);
      scanning.postValue(isSuccess);
      if (isSuccess) {
        // With timeoutMillis 5000, a timeout error reaches errors about five seconds later unless
        // stopScan runs first.
        connectTimer.start();
      }
    }
  }

  @Override public void bleConnectFail() {
    Log.d(tag, "bleConnectFail: ");
    // A connection failure is reported with error code 4.
    connectResults.postValue(
        new Result.Failure(
            new ErrorEntity(
                4,
                "蓝牙连接失败")));
  }

  @Override public void bleStateChange(@Nullable BluetoothStatus status) {
    Log.d(tag, "bleStateChange: status:" + status);
    // Null states are dropped, so observers keep the last posted state.
    if (status != null) {
      connectResults.postValue(new Result.Success<>(status));
    }
  }

  @Override public void deviceState(@Nullable GetStateRsp p0) {

  }

  @Override public void needDeviceEnsureConnect(long time) {
    Logger.log(tag, "---------needDeviceEnsureConnect:time:" + time + "--------");
  }

  @Override public void recordStartPress(@NotNull RecordStartRsp p0) {
    Logger.log(tag, "--------recordStartPress---------");
  }

  @Override public void recordStopPress(@NotNull RecordStopRsp p0) {
    Logger.log(tag, "-------recordStopPress--------");
  }

  public void stopScan() {
    PenConnectManager.Companion.getInstance().stopScan();
    // Cancelling keeps a stopped scan from later reporting a timeout.
    connectTimer.cancel();
  }

  @Override public void scanFail() {
    Log.d(tag, "scanFail: ");
    // A scan failure is reported with error code 5 on scanResults, not on errors.
    scanResults.postValue(new Result.Failure(
        new ErrorEntity(5, "蓝牙扫描失败")));
  }

  @Override public void scanResult(@Nullable BleDevice device) {
    Log.d(tag, "scanResult: " + device);
    if (device != null) {
      // Each device is posted on its own; with postValue, several devices found before the main
      // thread runs can collapse into the last one.
      scanResults.postValue(new Result.Success<>(device));
    }
  }

  @Override public void usbModeEnable() {

  }

  @Override public void onCleared() {
    super.onCleared();
    // Stops the timer so it cannot post to a cleared view model.
    connectTimer.cancel();
  }
}
