package com.velvalia.recorder_pen.data.device_info;

/** Repository of the device info screen. */
public final class DeviceInfoRepository {
    /**
     * Fixed at construction; the same source for the repository's whole life.
     */
    public final DeviceInfoDataSource dataSource;

    public DeviceInfoRepository(DeviceInfoDataSource dataSource) {
        this.dataSource = dataSource;
    }
}
