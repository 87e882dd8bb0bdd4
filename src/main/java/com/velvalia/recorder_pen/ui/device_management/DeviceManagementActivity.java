/*
 * Runs the recorder pen's device-management screen: it shows the pen's battery level, offers
 * firmware upgrades and lets the user disconnect the pen. bindViewModel creates the ViewModel and
 * attaches LiveData observers. initData then asks it for battery status and update info, and each
 * result is routed to onBatteryInfoChange or onCheckUpdateLiveDataChange. An update response with
 * a download url opens a dialog whose confirm launches OSUpgradeActivity for a result, and a
 * successful return shows a confirmation dialog. A DISCONNECTED event from EventBus closes the
 * screen.
 */
package com.velvalia.recorder_pen.ui.device_management;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelProviders;

import app.ui.base.CommonDialog;
import common.util.Logger;
import app.common.util.ToastUtils;
import com.velvalia.recorder_pen.R;
import com.velvalia.aicloud_speech_transcriber.model.data.Result;
import com.velvalia.recorder_pen.data.model.BLEEVENTTYPE;
import com.velvalia.recorder_pen.data.model.CheckUpdateResBean;
import com.velvalia.recorder_pen.ui.deviceinfo.OSUpgradeActivity;
import app.update.devicemanage.DeviceManageViewModel;
import app.update.devicemanage.DeviceManageViewModelFactory;
import com.torsatec.penblesdk.entity.bean.blepkg.response.BattStatusRsp;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;
import app.ui.devices.DeviceInfoClickListener;
import app.ui.devices.BluetoothStatusObserver;
import app.ui.devices.StorageManagementClickListener;
import app.ui.devices.DisconnectBleDialog;

public final class DeviceManagementActivity extends app.ui.base.BaseActivity {
    /**
     * Assigned only in bindViewModel, so initData and the disconnect dialog's confirm rely on
     * bindViewModel having run before them.
     */
    public app.update.devicemanage.DeviceManageViewModel deviceManageViewModel;
    /**
     * Written only when an update response carries a non-empty download url.
     */
    public com.velvalia.recorder_pen.data.model.CheckUpdateResBean updateInfo;
    /**
     * Passed to startActivityForResult in downloadOsFile and matched again in onActivityResult.
     */
    public static final int osUpgradeRequestCode = 1;
    public static final com.velvalia.recorder_pen.ui.device_management.DeviceManagementActivity.Companion companion = new Companion();
    
    @java.lang.Override
    public void initData() {
        // The loading indicator stays up until the battery LiveData emits, because
        // onBatteryInfoChange hides it and the update handler does not.
        showLoading();
        deviceManageViewModel.fetchBatteryStatus();
        deviceManageViewModel.fetchUpdateInfo();
    }
    
    @java.lang.Override
    public void initView() {
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        Button btnDisconnect = (Button) findViewById(R.id.btn_disConnect_ble);
        CardView cdDeviceInfo = (CardView) findViewById(R.id.cd_device_info);
        CardView cdStorageManagement = (CardView) findViewById(R.id.cd_storage_management);
        tvTitle.setText(getString(R.string.device_management));
        // The dialog is built fresh on every click, so no state carries over between clicks.
        btnDisconnect.setOnClickListener(view -> showDisconnectDialog());
        cdDeviceInfo.setOnClickListener(new DeviceInfoClickListener(this));
        cdStorageManagement.setOnClickListener(new StorageManagementClickListener(this));
    }
    
    @java.lang.Override
    public void onCreate(@org.jetbrains.annotations.Nullable
    android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_management);
        // Paired with the unregister in onDestroy; without it the default bus would keep a
        // reference to the destroyed activity and keep delivering events to it.
        EventBus.getDefault().register(this);
    }
    
    @java.lang.Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    
    /**
     * MAIN thread mode lets finish() run on the UI thread even when the event is posted from a
     * Bluetooth thread.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public final void onMessageEvent(@org.jetbrains.annotations.NotNull
    com.velvalia.recorder_pen.data.model.BleEvent event) {
        Logger.d(getTAG(), new Object[]{"-------\u8bbe\u5907\u7ba1\u7406\u754c\u9762,event" + event});
        BLEEVENTTYPE eventType = event.getEventType();
        // Only DISCONNECTED acts, by closing the screen; every other event type is just logged
        // above.
        switch (eventType) {
            case DISCONNECTED:
                finish();
                break;
            default:
                break;
        }
    }
    
    @java.lang.Override
    public void onActivityResult(int requestCode, int resultCode, @org.jetbrains.annotations.Nullable
    android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and RESULT_OK must match, so a cancelled upgrade shows nothing.
        if (requestCode == osUpgradeRequestCode && resultCode == RESULT_OK) {
            Serializable serializableExtra;
            if (data != null) {
                serializableExtra = data.getSerializableExtra("KEY_DOWNLOAD_INFO");
            } else {
                serializableExtra = null;
            }
            // The instanceof test also rejects null; the key is the same one downloadOsFile uses
            // when it sends the bean.
            if (serializableExtra != null && serializableExtra instanceof CheckUpdateResBean) {
                showUpdateSuccessDialog((CheckUpdateResBean) serializableExtra);
            }
        }
    }
    
    private final void showDisconnectDialog() {
        DisconnectBleDialog dialog = new DisconnectBleDialog(this);
        dialog.setTitle("\u53d6\u6d88\u5f55\u97f3\u540e,\u65e0\u6cd5\u8fdb\u884c\u5f55\u97f3\u8f6c\u5199,\u786e\u8ba4\u53d6\u6d88\u5417?");
        dialog.setTitleStyle(16, getResources().getColor(R.color.color_333333), true);
        // The dialog is dismissed first, then the checkbox state from isDeleteFilesChecked is
        // passed to the ViewModel's disconnect.
        dialog.setConfirmClickListener(view -> {
            dialog.dismiss();
            deviceManageViewModel.disconnect(dialog.isDeleteFilesChecked());
        });
        dialog.setConfirmText("\u786e\u5b9a");
        dialog.setLaterText("\u53d6\u6d88");
        dialog.show();
    }
    
    private final void showNewVersionDialog(com.velvalia.recorder_pen.data.model.CheckUpdateResBean checkUpdateResBean) {
        CommonDialog dialog = new CommonDialog(this);
        dialog.setTitle("\u53d1\u73b0\u65b0\u56fa\u4ef6");
        CheckUpdateResBean.DataDTO data = checkUpdateResBean.getData();
        // This dialog shows the integer appVersionCode, whereas the success dialog shows
        // getAppVersion.
        int appVersionCode = data.getAppVersionCode();
        CheckUpdateResBean.DataDTO data1 = checkUpdateResBean.getData();
        dialog.setMessage("\u56fa\u4ef6\u7248\u672c:" + appVersionCode + "\n\n\u66f4\u65b0\u8981\u70b9:\n"
                + data1.getDescription());
        dialog.setCancelText("\u4ee5\u540e\u518d\u8bf4");
        dialog.setConfirmText("\u9a6c\u4e0a\u5347\u7ea7");
        // Confirm hands the same response bean to downloadOsFile, which carries it to the upgrade
        // screen.
        dialog.setOnConfirmClickListener(view -> downloadOsFile(checkUpdateResBean));
        dialog.show();
    }
    
    private final void showUpdateSuccessDialog(com.velvalia.recorder_pen.data.model.CheckUpdateResBean data) {
        CommonDialog dialog = new CommonDialog(this);
        dialog.setTitle("\u606d\u559c!\u56fa\u4ef6\u5347\u7ea7\u6210\u529f");
        CheckUpdateResBean.DataDTO updateData = data.getData();
        dialog.setMessage("\u56fa\u4ef6\u7248\u672c:" + updateData.getAppVersion());
        // 4 == View.INVISIBLE: only the confirm button is shown
        dialog.setCancelVisibility(4);
        dialog.setConfirmText("\u6211\u77e5\u9053\u4e86");
        dialog.setCancelText("");
        dialog.setOnConfirmClickListener(view -> dialog.dismiss());
        dialog.show();
    }
    
    private final void onCheckUpdateLiveDataChange(Result<? extends com.velvalia.recorder_pen.data.model.CheckUpdateResBean> t) {
        // Four result kinds are handled; only Success can open a dialog, and the others are only
        // logged.
        if (t instanceof Result.Subscribe) {
            Logger.d(new Object[]{getTAG(), "Result.Subscribe"});
        } else if (t instanceof Result.Success) {
            Logger.d(new Object[]{getTAG(), t.toString()});
            Result.Success<? extends CheckUpdateResBean> success = (Result.Success<? extends CheckUpdateResBean>) t;
            CheckUpdateResBean.DataDTO data = success.getData().getData();
            // TextUtils.isEmpty treats null as empty too, so a url of null or "" logs an error and
            // returns with updateInfo unchanged and no dialog.
            if (TextUtils.isEmpty(data.getUrl())) {
                Logger.e(getTAG(),
                        new Object[]{"\u56fa\u4ef6\u4e0b\u8f7d\u94fe\u63a5\u4e3a\u7a7a,\u8054\u7cfb\u670d\u52a1\u5668"});
                return;
            }
            // Set only after the url check, so updateInfo never holds a response without a
            // download link.
            updateInfo = success.getData();
            showNewVersionDialog(success.getData());
        } else if (t instanceof Result.Error) {
            Logger.e(getTAG(), new Object[]{t.toString()});
        } else if (t instanceof Result.Failure) {
            // Failure logs the error object it wraps, while Error logs the whole result's
            // toString.
            Logger.e(getTAG(), new Object[]{((Result.Failure) t).getError()});
        }
    }
    
    private final void onBatteryInfoChange(Result<? extends com.torsatec.penblesdk.entity.bean.blepkg.response.BattStatusRsp> it) {
        // This runs for every emission, including Subscribe, so the first battery result of any
        // kind clears the loading set in initData.
        hideLoading();
        if (it instanceof Result.Success) {
            updateBatteryUI((BattStatusRsp) ((Result.Success<? extends BattStatusRsp>) it).getData());
        } else if (it instanceof Result.Failure) {
            Logger.e(getTAG(), new Object[]{"\u83b7\u53d6\u5f55\u97f3\u7b14\u7535\u91cf\u5931\u8d25:" + it});
            // The toast text is the wrapped exception's message.
            ToastUtils.showShort(this, ((Result.Failure) it).getError().getMessage());
        }
    }
    
    private final void updateBatteryUI(com.torsatec.penblesdk.entity.bean.blepkg.response.BattStatusRsp data) {
        CircleProgress progress = (CircleProgress) findViewById(R.id.cp_battery_usage);
        // The level from the battery response goes straight to the progress view without any
        // scaling here.
        progress.setValue(data.getLevel());
    }
    
    private final void downloadOsFile(com.velvalia.recorder_pen.data.model.CheckUpdateResBean checkUpdateResBean) {
        Intent intent = new Intent(this, OSUpgradeActivity.class);
        // The bean goes in as a Serializable extra, and onActivityResult reads the same key back
        // from the returned intent.
        intent.putExtra("KEY_DOWNLOAD_INFO", checkUpdateResBean);
        startActivityForResult(intent, osUpgradeRequestCode);
    }
    
    @java.lang.Override
    public void bindViewModel() {
        // The factory builds the ViewModel, and ViewModelProviders scopes it to this activity so
        // it outlives configuration changes.
        deviceManageViewModel = ViewModelProviders.of(this, new DeviceManageViewModelFactory()).get(DeviceManageViewModel.class);
        // The observers are bound to this activity's lifecycle, so results are delivered only
        // while it is started and they detach on destroy.
        deviceManageViewModel.getBatteryStatus().observe(this, this::onBatteryInfoChange);
        // The Bluetooth status observer receives this activity so it can act on the screen.
        deviceManageViewModel.getBluetoothStatus().observe(this, new BluetoothStatusObserver(this));
        deviceManageViewModel.getUpdateResult().observe(this, this::onCheckUpdateLiveDataChange);
    }
    
    /**
     * These static methods forward to the private instance methods of the given activity, letting
     * code outside the class call them.
     */
    public static void onBatteryInfoChange(DeviceManagementActivity a, Result<? extends BattStatusRsp> r) { a.onBatteryInfoChange(r); }
    public static void onCheckUpdateLiveDataChange(DeviceManagementActivity a, Result<? extends CheckUpdateResBean> r) { a.onCheckUpdateLiveDataChange(r); }
    public static void showDisconnectDialog(DeviceManagementActivity a) { a.showDisconnectDialog(); }
    public static void downloadOsFile(DeviceManagementActivity a, CheckUpdateResBean b) { a.downloadOsFile(b); }

    /**
     * Has no members; the static companion field holds its single instance.
     */
    public static final class Companion {
        
        public Companion() {
            super();
        }
    }
}
