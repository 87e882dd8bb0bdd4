package app.update.devicemanage;

import c.v.da;

import com.velvalia.recorder_pen.data.Result;
import com.velvalia.recorder_pen.data.ble_manage.DeviceManageRepository;
import com.velvalia.recorder_pen.data.model.CheckUpdateResBean;
import com.velvalia.recorder_pen.data.model.SimplePenConnectListener;
import com.torsatec.penblesdk.entity.BluetoothStatus;
import com.torsatec.penblesdk.entity.bean.blepkg.response.BattStatusRsp;

import app.pen.sync.PenConnectManager;
import app.pen.sync.RecordController;
import app.ui.base.BaseViewModel;

import k.l.b.Intrinsics;

import l.b.Oa;
import l.b.l_2;
import l.b.ua;

import p.e.a.NotNull;

/**
 * Manages disconnect, battery and update checks for the connected pen; it registers itself as the
 * connection listener when built.
 */
public final class DeviceManageViewModel extends BaseViewModel {

    public final DeviceManageRepository repository;
    public final int deviceType;
    @NotNull
    public final da<Result<BattStatusRsp>> batteryStatus;
    @NotNull
    public final da<Result<CheckUpdateResBean>> updateResult;
    @NotNull
    public final da<BluetoothStatus> bluetoothStatus;
    @NotNull
    public final SimplePenConnectListener connectListener;

    public DeviceManageViewModel(@NotNull DeviceManageRepository deviceManageRepository) {
        Intrinsics.f(deviceManageRepository, "deviceManageRepository");
        this.repository = deviceManageRepository;
        // deviceType is fixed at 1 for every instance.
        this.deviceType = 1;
        batteryStatus = new da<>();
        updateResult = new da<>();
        bluetoothStatus = new da<>();
        connectListener = new DeviceManageConnectListener(this);

        // Setting the listener replaces whatever listener was set before, so the most recently
        // built view model receives state changes.
        PenConnectManager.Companion.getInstance().init();
        PenConnectManager.Companion.getInstance().setListener(connectListener);
    }

    public static final int getDeviceType(DeviceManageViewModel viewModel) {
        return viewModel.deviceType;
    }

    /**
     * Records are released before disconnecting only when asked; otherwise they stay in
     * RecordController.
     */
    public final void disconnect(boolean removeRecords) {
        if (removeRecords) {
            RecordController.Companion.getInstance().release();
        }
        PenConnectManager.Companion.getInstance().disconnect();
    }

    public final void fetchBatteryStatus() {
        // Launched with no dispatcher, unlike fetchUpdateInfo, so the flag value differs (3 rather
        // than 2).
        l_2.b(Oa.a, null, null, new FetchBatteryStatusCoroutine(this, null), 3, null);
    }

    @NotNull
    public final da<Result<BattStatusRsp>> getBatteryStatus() {
        return this.batteryStatus;
    }

    public final void fetchUpdateInfo() {
        // Runs on the dispatcher from ua.c(); results arrive through updateResult.
        l_2.b(Oa.a, ua.c(), null, new FetchUpdateInfoCoroutine(this, null), 2, null);
    }

    @NotNull
    public final da<BluetoothStatus> getBluetoothStatus() {
        return bluetoothStatus;
    }

    @NotNull
    public final da<Result<CheckUpdateResBean>> getUpdateResult() {
        return updateResult;
    }

    @NotNull
    public final SimplePenConnectListener getConnectListener() {
        return this.connectListener;
    }
}
