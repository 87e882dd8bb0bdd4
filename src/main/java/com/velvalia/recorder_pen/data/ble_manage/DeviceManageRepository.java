package com.velvalia.recorder_pen.data.ble_manage;

/** Repository of the device management screen. */
public final class DeviceManageRepository {
    /**
     * Fixed at construction; the same source for the repository's whole life.
     */
    public final DeviceManageDataSource dataSource;

    public DeviceManageRepository(DeviceManageDataSource dataSource) {
        this.dataSource = dataSource;
    }
}
