package com.velvalia.recorder_pen.data.search_device;

/** Repository of the pen search screen. */
public final class SearchDeviceRepository {
    public final SearchDeviceDataSource dataSource;

    public SearchDeviceRepository(SearchDeviceDataSource dataSource) {
        this.dataSource = dataSource;
    }
}
