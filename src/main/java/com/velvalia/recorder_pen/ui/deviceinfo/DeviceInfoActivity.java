package com.velvalia.recorder_pen.ui.deviceinfo;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.torsatec.penblesdk.entity.BleDevice;
import com.velvalia.aicloud_speech_transcriber.R;
import com.velvalia.recorder_pen.data.model.CheckUpdateResBean;
import com.velvalia.recorder_pen.data.model.ErrorEntity;

import app.common.util.ToastUtils;
import app.deviceinfo.handlers.BleDeviceObserver;
import app.deviceinfo.handlers.BluetoothStatusObserver;
import app.deviceinfo.handlers.CheckUpdateObserver;
import app.deviceinfo.handlers.DeviceInfoClickListener;
import app.deviceinfo.handlers.DeviceInfoViewModelFactory;
import app.deviceinfo.handlers.UpgradeClickListener;
import app.ui.base.BaseActivity;
import app.ui.base.CommonDialog;
import app.update.deviceinfo.DeviceInfoViewModel;

/** The connected pen's name, serial number and firmware version, with a firmware update check. */
public final class DeviceInfoActivity extends BaseActivity {
    public DeviceInfoViewModel viewModel;
    public CheckUpdateResBean updateInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_info);
    }

    @Override
    public void bindViewModel() {
        // viewModel is set only here, and initData uses it, so this must run first.
        viewModel = new ViewModelProvider(this, new DeviceInfoViewModelFactory()).get(DeviceInfoViewModel.class);
        viewModel.getDeviceInfo().observe(this, new BleDeviceObserver<>(this));
        viewModel.getUpdateResult().observe(this, new CheckUpdateObserver(this));
        viewModel.getBluetoothStatus().observe(this, new BluetoothStatusObserver<>(this));
    }

    @Override
    public void initView() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_check_update).setOnClickListener(new DeviceInfoClickListener(this));
    }

    @Override
    public void initData() {
        viewModel.loadDeviceInfo();
    }

    public final void setUpdateInfo(CheckUpdateResBean updateInfo) {
        this.updateInfo = updateInfo;
    }

    private void setDeviceInfo(BleDevice device) {
        hideLoading();
        ((TextView) findViewById(R.id.tv_device_name)).setText("设备名称:" + device.getName());
        ((TextView) findViewById(R.id.tv_device_sn)).setText("SN:" + device.getSerialNumber());
        ((TextView) findViewById(R.id.tv_device_version)).setText("固件版本:" + device.getVersionName());
    }

    private void showNewVersionDialog(CheckUpdateResBean bean) {
        CommonDialog dialog = new CommonDialog(this);
        dialog.setTitle("发现新固件");
        // bean.getData() must be non-null here. The message shows the version code and the release
        // notes.
        dialog.setMessage("固件版本:" + bean.getData().getAppVersionCode() + "\n\n更新要点:\n" + bean.getData().getDescription());
        dialog.setCancelText("以后再说");
        dialog.setConfirmText("马上升级");
        dialog.setOnConfirmClickListener(new UpgradeClickListener(this, bean));
        dialog.show();
    }

    private void downloadOsFile(CheckUpdateResBean bean) {
        Intent intent = new Intent(this, OSUpgradeActivity.class);
        // The extra key and request code 1 must match OSUpgradeActivity's result and the check in
        // onActivityResult.
        intent.putExtra("KEY_DOWNLOAD_INFO", bean);
        startActivityForResult(intent, 1);
    }

    private void handleCheckBleUpdateFailure(ErrorEntity error) {
        hideLoading();
        // The error message is shown as is in a toast.
        ToastUtils.showToast(this, error.getMessage());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful upgrade is passed up and closes this screen. A cancel or another
        // request code leaves it open.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    /**
     * These static forwarders give the handler classes in app.deviceinfo.handlers access to the
     * private and protected members.
     */
    public static String getTagOf(DeviceInfoActivity activity) { return activity.getTAG(); }

    public static DeviceInfoViewModel getViewModelOf(DeviceInfoActivity activity) { return activity.viewModel; }

    public static void showLoadingOf(DeviceInfoActivity activity) { activity.showLoading(); }

    public static void hideLoadingOf(DeviceInfoActivity activity) { activity.hideLoading(); }

    public static void forwardSetDeviceInfo(DeviceInfoActivity activity, BleDevice device) { activity.setDeviceInfo(device); }

    public static void forwardShowNewVersionDialog(DeviceInfoActivity activity, CheckUpdateResBean bean) { activity.showNewVersionDialog(bean); }

    public static void forwardDownloadOsFile(DeviceInfoActivity activity, CheckUpdateResBean bean) { activity.downloadOsFile(bean); }

    public static void forwardHandleCheckBleUpdateFailure(DeviceInfoActivity activity, ErrorEntity error) { activity.handleCheckBleUpdateFailure(error); }
}
