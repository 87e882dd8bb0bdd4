package com.velvalia.recorder_pen.data.search_device;

/** Data source of the pen search screen (the search itself runs through PenConnectManager). */
public final class SearchDeviceDataSource {
}
