/*
 * Scans for nearby recorder pens over Bluetooth, shows matching devices in a two-column grid, and
 * hands the chosen device to the rest of the app by posting a BleDeviceEvent on the default
 * EventBus before finishing. The view model's LiveData streams are observed by helper observer
 * classes, and the click listeners are helper classes built around this activity. The static
 * dispatch and access$ methods give code outside the class entry points to its private handlers
 * and fields. Scanning is gated on Bluetooth permission and location service in onStart, restarted
 * with a cleared list in onResume, and stopped with the countdown timer in onStop.
 */
package com.velvalia.recorder_pen.ui.search_device;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.velvalia.recorder_pen.data.model.BleDeviceEvent;
import com.velvalia.recorder_pen.data.model.ErrorEntity;
import com.velvalia.recorder_pen.ui.CustomCaptureActivity;
import com.torsatec.penblesdk.entity.BleDevice;
import com.torsatec.penblesdk.entity.BluetoothStatus;

import app.ui.base.BaseActivity;
import app.ui.base.CommonDialog;
import app.common.util.AppContext;
import app.recorder.common.util.BluetoothSettingsHelper;
import common.util.Logger;
import app.common.util.PermissionUtils;
import app.common.util.SpUtils2;
import app.common.util.ToastUtils;
import com.velvalia.aicloud_speech_transcriber.R;
import app.searchdevice.BluetoothSettingsClickListener;
import app.searchdevice.CameraPermissionCallback;
import app.searchdevice.DeviceFoundObserver;
import app.searchdevice.DeviceListAdapter;
import app.searchdevice.FindDeviceHelpClickListener;
import app.searchdevice.LocationPermissionCallback;
import app.searchdevice.RescanClickListener;
import app.searchdevice.ScanCountDownTimer;
import app.searchdevice.ScanErrorObserver;
import app.searchdevice.ScanListVisibilityClickListener;
import app.searchdevice.ScanPermissionObserver;
import app.searchdevice.ScanStartClickListener;
import app.searchdevice.SearchCloseClickListener;
import app.searchdevice.SearchStatusObserver;
import app.device.search.SearchDeviceViewModel;
import app.device.search.SearchDeviceViewModelFactory;

import java.util.ArrayList;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 搜索录音笔
 */
public final class SearchDeviceActivity extends BaseActivity implements DeviceListAdapter.OnAdapterItemClickListener {

  public final String LOGTAG = SearchDeviceActivity.class.getSimpleName();

  public Button btnSearchAgain, btnRetry;
  public TextView tvSearchTitle, tvTitle;
  public DeviceListAdapter deviceListAdapter;
  public SearchDeviceViewModel searchDeviceViewModel;

  public @NotNull
  TextView tvDeviceNotFound;
  public @NotNull
  LottieAnimationView ivSearching;
  public @NotNull
  ImageView ivNoDeviceFound;
  public @NotNull
  RecyclerView rvDeviceList;

  /**
   * Total scan window in milliseconds: 30000 ms is 30 seconds.
   */
  public final long MAX_SCAN_TIME = 30000;

  /**
   * Built at field initialisation with a 1000 ms tick, so a full run ticks about 30 times over
   * MAX_SCAN_TIME; onStop cancels it.
   */
  public final ScanCountDownTimer scanOverTimer = new ScanCountDownTimer(this, MAX_SCAN_TIME, 1000);
  /**
   * Static codes and extra key are read through Companion and the access$...$cp methods;
   * resultCode is what handleBlutoothConnecting passes to setResult.
   */
  public static int requestCode = 100;
  public static int resultCode = 101;
  public static @NotNull
  String extraKeyConnecting = "key_intent_extra_connecting";
  /**
   * Holds the last device tapped in the list; it may be null, in which case no connect event is
   * posted.
   */
  public BleDevice connectingBleDevice;

  public SearchDeviceActivity() {
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_search_device);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void bindViewModel() {
    // Scoped to this activity through ViewModelProvider, so the same instance survives
    // configuration changes; the factory supplies construction.
    searchDeviceViewModel =
        new ViewModelProvider(this, new SearchDeviceViewModelFactory()).get(SearchDeviceViewModel.class);
    // Each stream is observed with this activity as LifecycleOwner, so updates arrive only while
    // it is started and observers are dropped when it is destroyed.
    searchDeviceViewModel.getConnectResults().observe(this, new SearchStatusObserver<>(this));
    searchDeviceViewModel.getScanResults().observe(this, new DeviceFoundObserver<>(this));
    searchDeviceViewModel.getScanning().observe(this, new ScanPermissionObserver<>(this));
    searchDeviceViewModel.getErrors().observe(this, new ScanErrorObserver<>(this));
  }

  @Override
  public void initData() {
    searchDeviceViewModel.registerListener();
  }

  @Override
  public void initView() {
    ImageView backwardImageView = findViewById(R.id.iv_back);
    tvDeviceNotFound = findViewById(R.id.tv_my_device_not_found);
    rvDeviceList = findViewById(R.id.rv_device_list);
    ivSearching = findViewById(R.id.iv_searching);
    ivNoDeviceFound = findViewById(R.id.iv_no_device_found);
    btnRetry = findViewById(R.id.btn_retry);
    btnSearchAgain = findViewById(R.id.btn_search_again);
    tvTitle = findViewById(R.id.tv_title);
    tvSearchTitle = findViewById(R.id.tv_search_title);
    final ImageButton btnQRScan = findViewById(R.id.btn_qr_scan);

    btnQRScan.setOnClickListener(new ScanStartClickListener(this));
    // Title stays blank until the first matching device arrives, when onDeviceFound sets the
    // select-device text.
    tvTitle.setText("");
    btnRetry.setOnClickListener(new ScanListVisibilityClickListener(this));
    btnSearchAgain.setOnClickListener(new RescanClickListener(this));
    tvDeviceNotFound.setOnClickListener(new FindDeviceHelpClickListener(this));
    backwardImageView.setOnClickListener(new SearchCloseClickListener(this));

    // Two columns per row; the adapter is kept in a field because scan callbacks add to it and
    // onResume clears it.
    rvDeviceList.setLayoutManager(new GridLayoutManager(this, 2));
    deviceListAdapter = new DeviceListAdapter(this);
    rvDeviceList.setAdapter(deviceListAdapter);
  }

  /**
   * 自动连接蓝牙，如果只有一台蓝牙，并且之前连接过，则自动连接
   */
  private void autoConnect2Ble() {

    // Acts only when exactly one device is listed; with zero or several the user must pick.
    ArrayList<BleDevice> bleDevices = deviceListAdapter.getData();
    if (bleDevices.size() == 1) {
      // The stored string is tested with contains, a substring check: a stored value "A100B200"
      // matches a scanned serial "B200", so one key can record several serials.
      String connectedSn = SpUtils2.getInstance(AppContext.Companion.getInstance().getContext())
          .getString("key_ble_connected_device_sn");
      BleDevice bleDevice = bleDevices.get(0);

      //扫描到的设备是否在曾经连接过的设备表里
      if (connectedSn.contains(bleDevice.getSerialNumber())) {
        // Posting the event is how the connection is requested; finish then closes the search
        // screen.
        EventBus.getDefault().post(new BleDeviceEvent(bleDevice, null));
        finish();
      }
    }
  }

  private void checkCameraPermission() {
    if (PermissionUtils.INSTANCE.hasCameraPermission(this)) {
      gotoQRScanPage();
    } else {
      // The callback is expected to continue to the QR page once the camera permission is granted.
      PermissionUtils.INSTANCE.requestPermissions(this, new CameraPermissionCallback(this));
    }
  }

  private void gotoQRScanPage() {
    Intent intent = new Intent(this, CustomCaptureActivity.class);
    // finish only schedules this activity's end, so the capture activity still starts and replaces
    // it rather than stacking above it.
    finish();
    startActivity(intent);
  }

  private void checkPermissionAndScan() {
    // 判断是否开启位置服务
    boolean isLocationOpen = BluetoothSettingsHelper.isLocationEnabled(SearchDeviceActivity.this);
    // Both checks are taken once up front; isLocationOpen is passed into the permission callback
    // so it can decide on the location prompt after the grant.
    boolean hasPermission = PermissionUtils.INSTANCE.hasBluetoothPermission(SearchDeviceActivity.this);
    // 蓝牙权限获取
    if (!hasPermission) {
      // Permission comes first; the location check and the scan are reached only once Bluetooth
      // permission is held.
      PermissionUtils.INSTANCE.requestPermissions(SearchDeviceActivity.this,
          new LocationPermissionCallback(SearchDeviceActivity.this, isLocationOpen));
    } else {
      // 如果没有开启位置服务，弹窗提示open
      if (!isLocationOpen) {
        showLocationDialog();
      } else {
        // Listener is registered again right before each scan start.
        searchDeviceViewModel.registerListener();
        startScanDevice();
      }
    }
  }

  private void handleBlutoothConnected() {
    Log.d(SearchDeviceActivity.this.getTAG(), "handleBlutoothConnected: ");
  }

  private void handleBlutoothConnecting() {
    // Empty data intent: the caller only needs resultCode (101) to learn a connection is in
    // progress, then this screen closes.
    Intent data = new Intent();
    setResult(resultCode, data);
    finish();
  }

  private void handleBlutoothDisconnected() {
    Log.d(SearchDeviceActivity.this.getTAG(), "handleBlutoothDisconnected: ");
  }

  /**
   * Runs for every matching scan result, so each visibility change is guarded to touch only views
   * not already in the target state; INVISIBLE keeps their layout space.
   */
  private void onDeviceFound() {
    tvTitle.setText(getString(R.string.select_device_2_connect));
    if (rvDeviceList.getVisibility() != View.VISIBLE) {
      rvDeviceList.setVisibility(View.VISIBLE);
    }
    if (btnSearchAgain.getVisibility() != View.VISIBLE) {
      btnSearchAgain.setVisibility(View.VISIBLE);
    }
    if (ivNoDeviceFound.getVisibility() == View.VISIBLE) {
      ivNoDeviceFound.setVisibility(View.INVISIBLE);
    }
    if (ivSearching.getVisibility() == View.VISIBLE) {
      ivSearching.setVisibility(View.INVISIBLE);
    }
    if (tvSearchTitle.getVisibility() == View.VISIBLE) {
      tvSearchTitle.setVisibility(View.INVISIBLE);
    }
    if (tvDeviceNotFound.getVisibility() == View.VISIBLE) {
      tvDeviceNotFound.setVisibility(View.INVISIBLE);
    }
    if (btnRetry.getVisibility() == View.VISIBLE) {
      btnRetry.setVisibility(View.INVISIBLE);
    }
  }

  @NotNull
  public final ImageView getIvNoDeviceFound() {
    return this.ivNoDeviceFound;
  }

  public final void setIvNoDeviceFound(@NotNull ImageView ivNoDeviceFound) {
    this.ivNoDeviceFound = ivNoDeviceFound;
  }

  @NotNull
  public final LottieAnimationView getIvSearching() {
    return this.ivSearching;
  }

  public final void setIvSearching(@NotNull LottieAnimationView ivSearching) {
    this.ivSearching = ivSearching;
  }

  @NotNull
  public final RecyclerView getRvDeviceList() {
    return this.rvDeviceList;
  }

  public final void setRvDeviceList(@NotNull RecyclerView rvDeviceList) {
    this.rvDeviceList = rvDeviceList;
  }

  @NotNull
  public final TextView getTvDeviceNotFound() {
    return this.tvDeviceNotFound;
  }

  public final void setTvDeviceNotFound(@NotNull TextView tvDeviceNotFound) {
    this.tvDeviceNotFound = tvDeviceNotFound;
  }

  /**
   * Confirm goes to BluetoothSettingsClickListener; the cancel button gets no listener here.
   */
  private void showLocationDialog() {
    CommonDialog dialog = new CommonDialog(this);
    dialog.setTitleText("未打开定位功能");
    dialog.setTitleTextStyle(15, Color.parseColor("#333333"), true);
    dialog.setContentTextStyle(13, Color.parseColor("#999999"), false);
    dialog.setContentText("连接录音笔需要定位服务，是否前往打开?");
    dialog.setContentAlignment(4);
    dialog.setLaterText("取消");
    dialog.setConfirmText("确定");
    dialog.setConfirmClickListener(new BluetoothSettingsClickListener(this));
    dialog.show();
  }


  private void showNoDeviceView() {
    // The searching animation is always hidden, but the empty-state image, retry button and title
    // text change only when the adapter holds no devices.
    ivSearching.setVisibility(View.INVISIBLE);
    if (deviceListAdapter.getItemCount() == 0) {
      ivNoDeviceFound.setVisibility(View.VISIBLE);
      btnRetry.setVisibility(View.VISIBLE);
      ((Button) this.findViewById(R.id.btn_search_again)).setVisibility(View.INVISIBLE);
      ((TextView) this.findViewById(R.id.tv_search_title)).setText("没有发现可用设备");
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Every resume starts from a clean state: retry hidden, any earlier scan stopped, list
    // emptied.
    btnRetry.setVisibility(View.INVISIBLE);
    searchDeviceViewModel.stopScan();
    deviceListAdapter.clearItem();

    // Rescans only when permission and location are already in place; otherwise onStart's
    // checkPermissionAndScan handles prompting. Because onStart runs before onResume, a scan
    // started there is stopped and restarted here.
    if (PermissionUtils.INSTANCE.hasBluetoothPermission(this) && BluetoothSettingsHelper.isLocationEnabled(this)) {
      searchDeviceViewModel.registerListener();
      startScanDevice();
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    checkPermissionAndScan();
  }

  @Override
  public void onStop() {
    super.onStop();
    // Stops scanning and the timer whenever the screen leaves view, so neither runs in the
    // background.
    searchDeviceViewModel.stopScan();
    scanOverTimer.cancel();
  }

  private void startScanDevice() {
    // Scanning starts only when the view model reports connected; otherwise the user gets a toast
    // asking to keep Bluetooth on.
    if (searchDeviceViewModel.isConnected()) {
      searchDeviceViewModel.startScan();
    } else {
      ToastUtils.showToast(SearchDeviceActivity.this, "保证蓝牙打开，否则无法连接");
    }
  }

  @Override
  public void onItemClick(int position, @Nullable BleDevice bleDevice) {
    connectingBleDevice = bleDevice;

    // A null device closes the screen without posting any connect event.
    if (connectingBleDevice != null) {
      //直接连接
      EventBus.getDefault().post(new BleDeviceEvent(connectingBleDevice, null));
    }
    this.finish();
  }

  /**
   * Static holder whose getters read the activity's static request code, result code and extra
   * key.
   */
  public static final class Companion {
    public final int getResultCode() {
      return resultCode;
    }

    public final int getRequestCode() {
      return requestCode;
    }

    @NotNull
    public final String getExtraKey() {
      return extraKeyConnecting;
    }

    public Companion() {
    }
  }

  public static final SearchDeviceActivity.Companion companion;

  /**
   * Static entry points that forward scan and status results to the private handlers below.
   */
  public static final void dispatchScanSuccess(SearchDeviceActivity activity, BleDevice bleDevice) {
    activity.handleScanSuccess(bleDevice);
  }

  public static final void dispatchScanFailure(SearchDeviceActivity activity, ErrorEntity errorEntity) {
    activity.handleScanFailure(errorEntity);
  }

  public static final void dispatchGetBleStatusSuccess(SearchDeviceActivity activity, BluetoothStatus bluetoothStatus) {
    activity.handleGetBleStatusSuccess(bluetoothStatus);
  }

  public static final void dispatchGetBleStatusFailure(SearchDeviceActivity activity, ErrorEntity errorEntity) {
    activity.handleGetBleStatusFailure(errorEntity);
  }

  private final void handleScanSuccess(BleDevice bleDevice) {
    // Pattern.matches needs the whole name to match, and the leading and trailing ".*" make that
    // mean "contains JT01-": "Pen JT01-0042" is kept, "JT01 Pen" is dropped.
    if (Pattern.matches(".*JT01-.*", bleDevice.getName())) {
      deviceListAdapter.addItem(bleDevice);
      onDeviceFound();
    }
  }

  private final void handleScanFailure(ErrorEntity error) {
    // Every failure is logged, but only code 5 changes the screen.
    Logger.e(this.getTAG(),
        new Object[]{"----------handleScanFailure:error:" + error});
    if (error.getCode() == 5) {
      // Stops the scan, registers the listener again and shows the empty state when no device was
      // collected.
      searchDeviceViewModel.stopScan();
      searchDeviceViewModel.registerListener();
      this.showNoDeviceView();
    }

  }

  private final void handleGetBleStatusFailure(ErrorEntity error) {
    Logger.e(this.getTAG(), new Object[]{"-----------handleGetBleStatusFailure:error:" + error});
    // Shows the error's message to the user as a toast.
    ToastUtils.showToast(this, error.getMessage());
  }

  private final void handleGetBleStatusSuccess(BluetoothStatus bluetoothStatus) {
    // Maps the raw status value back to an enum constant; a null result skips the switch entirely.
    BluetoothStatus status = BluetoothStatus.findStatus(bluetoothStatus.getStatus());
    Logger.i(new Object[]{this.getTAG(), "bindViewModel: 当前蓝牙状态:" + status});
    if (status != null) {
      // Only CONNECTING changes the screen by finishing with a result; DISCONNECTED and CONNECTED
      // only log, and any other value is ignored.
      switch (status) {
        case DISCONNECTED:
          this.handleBlutoothDisconnected();
          break;
        case CONNECTING:
          this.handleBlutoothConnecting();
          break;
        case CONNECTED:
          this.handleBlutoothConnected();
      }
    }

  }

  /**
   * Static accessors taking the activity as first argument; each reads, writes or invokes one
   * private member and adds no logic.
   */
  public static final ScanCountDownTimer access$getScanOverTimer$p(SearchDeviceActivity $this) {
    return $this.scanOverTimer;
  }

  public static final void access$invokeAutoConnect(SearchDeviceActivity $this) {
    $this.autoConnect2Ble();
  }

  public static final void access$invokeCheckPermissionAndScan(SearchDeviceActivity $this) {
    $this.checkPermissionAndScan();
  }

  public static final void access$showNoDeviceView(SearchDeviceActivity $this) {
    $this.showNoDeviceView();
  }

  public static final void access$invokeCheckCameraPermission(SearchDeviceActivity $this) {
    $this.checkCameraPermission();
  }

  public static final Button access$getBtnRetry$p(SearchDeviceActivity $this) {
    return $this.btnRetry;
  }

  public static final void access$setBtnRetry$p(SearchDeviceActivity $this, Button btnRetry) {
    $this.btnRetry = btnRetry;
  }

  public static final void access$setSearchDeviceViewModel$p(SearchDeviceActivity $this, SearchDeviceViewModel searchDeviceViewModel) {
    $this.searchDeviceViewModel = searchDeviceViewModel;
  }

  public static final void access$setDeviceListAdapter$p(SearchDeviceActivity $this, DeviceListAdapter deviceListAdapter) {
    $this.deviceListAdapter = deviceListAdapter;
  }

  public static final SearchDeviceViewModel access$getSearchDeviceViewModel$p(SearchDeviceActivity $this) {
    return $this.searchDeviceViewModel;
  }

  public static final DeviceListAdapter access$getDeviceListAdapter$p(SearchDeviceActivity $this) {
    return $this.deviceListAdapter;
  }

  /**
   * TAG and its setter come from BaseActivity, and the logging in this class uses them.
   */
  public static final String access$getLogTag(SearchDeviceActivity $this) {
    return $this.getTAG();
  }

  public static final void access$setLogTag(SearchDeviceActivity $this, String tag) {
    $this.setTAG(tag);
  }

  public static final void access$invokeGotoQRScanPage(SearchDeviceActivity $this) {
    $this.gotoQRScanPage();
  }

  public static final void access$invokeShowLocationDialog(SearchDeviceActivity $this) {
    $this.showLocationDialog();
  }

  /**
   * Class-level accessors for the static fields, matching the Companion getters.
   */
  public static final int access$getResultCode$cp() {
    return resultCode;
  }

  public static final int access$getRequestCode$cp() {
    return requestCode;
  }

  public static final String access$getExtraKeyConnecting$cp() {
    return extraKeyConnecting;
  }

  static {
    // companion is final with no initializer, so it must be assigned here; the other three statics
    // get the same values as their declarations.
    requestCode = 100;
    resultCode = 101;
    extraKeyConnecting = "key_intent_extra_connecting";
    companion = new SearchDeviceActivity.Companion();
    requestCode = 100;
    resultCode = 101;
    extraKeyConnecting = "key_intent_extra_connecting";
  }
}
