package com.velvalia.recorder_pen.data.model;

import com.torsatec.penblesdk.entity.BleDevice;
import com.torsatec.penblesdk.entity.BluetoothStatus;
import com.torsatec.penblesdk.entity.bean.blepkg.response.GetStateRsp;
import com.torsatec.penblesdk.entity.bean.blepkg.response.RecordStartRsp;
import com.torsatec.penblesdk.entity.bean.blepkg.response.RecordStopRsp;

import app.pen.sync.PenDeviceListener;

/** A PenDeviceListener that ignores every event; screens override the ones they need. */
public class SimplePenConnectListener implements PenDeviceListener {
    @Override public void bleStateChange(BluetoothStatus status) { }

    @Override public void scanResult(BleDevice device) { }

    @Override public void scanFail() { }

    /**
     * Empty defaults: a screen that overrides nothing gets no connect-failure or connection-loss
     * notice.
     */
    @Override public void bleConnectFail() { }

    @Override public void deviceConnectLoss() { }

    @Override public void needDeviceEnsureConnect(long time) { }

    @Override public void recordStartPress(RecordStartRsp response) { }

    @Override public void recordStopPress(RecordStopRsp response) { }

    /**
     * Every default does nothing, so an override never needs to call super.
     */
    @Override public void usbModeEnable() { }

    @Override public void deviceState(GetStateRsp state) { }
}
