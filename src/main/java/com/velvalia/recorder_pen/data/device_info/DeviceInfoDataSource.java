package com.velvalia.recorder_pen.data.device_info;

/** Data source of the device info screen (its calls go through the pen managers). */
public final class DeviceInfoDataSource {
}
