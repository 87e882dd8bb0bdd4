package com.velvalia.recorder_pen.data.storage_manage;

/** Data source of the storage screen (its calls go through the pen managers). */
public final class StorageManageDataSource {
}
