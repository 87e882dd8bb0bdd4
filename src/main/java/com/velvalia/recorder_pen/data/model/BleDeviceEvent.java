package com.velvalia.recorder_pen.data.model;

import com.torsatec.penblesdk.entity.BleDevice;

/** EventBus event: the user picked a pen to connect. */
public final class BleDeviceEvent {
    public final BleDevice bleDevice;
    /**
     * CustomCaptureActivity posts this with a null message; readers must allow null.
     */
    public final String message;

    public BleDeviceEvent(BleDevice bleDevice, String message) {
        this.bleDevice = bleDevice;
        this.message = message;
    }

    public BleDevice getBleDevice() {
        return bleDevice;
    }

}
