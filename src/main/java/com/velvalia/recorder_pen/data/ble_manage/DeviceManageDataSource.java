package com.velvalia.recorder_pen.data.ble_manage;

/** Data source of the device management screen (its calls go through the pen managers). */
public final class DeviceManageDataSource {
}
